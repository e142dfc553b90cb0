package com.garlelio.seripro.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.garlelio.seripro.api.MovieCreditsRepository;
import com.garlelio.seripro.pojo.moviedetail.newpojo.Movie;
import com.garlelio.seripro.utils.Resource;

import java.util.List;

/**
 * Keeps the application only to hand it to the credits repository when credits are loaded.
 */
public class MovieSearchViewModel extends AndroidViewModel {
    Application application;

    public MovieSearchViewModel(@NonNull Application application) {
        super(application);
        this.application = application;

    }

    private MutableLiveData<Resource<List<Movie>>> movies;

    /**
     * Null until loadCredits runs; each load swaps in a new holder, so observers must re-read
     * it after every call.
     */
    public LiveData<Resource<List<Movie>>> getMovies() {
        return movies;
    }

    public void loadCredits(String creditsType, String profileId) {
        movies = new MovieCreditsRepository().getInstance().fetchCastMovies(creditsType, profileId, application);
        // report the loading state until the request delivers a result
        movies.setValue(Resource.loading(null));
    }
}

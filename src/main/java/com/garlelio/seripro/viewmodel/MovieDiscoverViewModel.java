/*
 * Extends AndroidViewModel so the Application can be passed into the repository along with the
 * category, sub-category, page, time window and genre of a discover query.
 */
package com.garlelio.seripro.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.garlelio.seripro.api.DiscoverRepository;
import com.garlelio.seripro.pojo.moviedetail.newpojo.Movie;
import com.garlelio.seripro.utils.Resource;

import java.util.List;

public class MovieDiscoverViewModel extends AndroidViewModel {
    /**
     * This is kept only to feed loadDiscoveredMovies; the Application outlives any activity, so
     * holding it here does not keep a screen alive.
     */
    private Application application;
    public MovieDiscoverViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
    }
    private MutableLiveData<Resource<List<Movie>>> discoveredMovies;

    public LiveData<Resource<List<Movie>>> getDiscoveredMovies() {
        return discoveredMovies;
    }
    /**
     * pageNumber is a primitive int, so a caller passing a null Integer fails at this call before
     * the repository is reached.
     */
    public void loadDiscoveredMovies(String category, String subCategory, int pageNumber,String windowTime,String genre) {
        discoveredMovies = new DiscoverRepository().createLoader().loadDiscoverMovies(application,category, subCategory, pageNumber,windowTime, genre);
    }
}

/*
 * Loads one person's cast credits, filters them through the shared metadata filter, and publishes
 * them as a LiveData of Resource. The Application is needed only so the filter can read stored
 * preferences. Three outcomes publish a value: success with a non-empty list, no result, or a
 * classified network error. A non-2xx reply publishes none. getInstance returns a new repository
 * on every call.
 */
package com.garlelio.seripro.api;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.garlelio.seripro.pojo.PopularPeople.Movies.CastMovies;
import com.garlelio.seripro.pojo.moviedetail.newpojo.Movie;
import com.garlelio.seripro.utils.ApiClients;
import com.garlelio.seripro.utils.AppLog;
import com.garlelio.seripro.utils.MovieService;
import com.garlelio.seripro.utils.Resource;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MovieCreditsRepository {
    MovieCreditsRepository instance;

    public MovieCreditsRepository getInstance() {
        instance = new MovieCreditsRepository();
        return instance;
    }

    /**
     * creditsType is "movie_credits" or "tv_credits". An empty list, once filtered, is reported
     * as no result.
     */
    public MutableLiveData<Resource<List<Movie>>> fetchCastMovies(String creditsType, String profileId, Application application) {
        MutableLiveData<Resource<List<Movie>>> liveData = new MutableLiveData<>();
        MovieService service = new ApiClients().getTmdbV3Retrofit().create(MovieService.class);
        // profileId and creditsType are passed as given; the reply is read as CastMovies either
        // way.
        Call<CastMovies> call = service.getPersonCredits(profileId, creditsType, "YOUR_TMDB_API_KEY");

        AppLog.logCall(call);

        call.enqueue(new Callback<CastMovies>() {

            @Override
            public void onResponse(Call<CastMovies> call, Response<CastMovies> response) {
                if(response.isSuccessful()){
                    // Only the cast list is used. The filter may remove every title: for example,
                    // a person whose two credits both have a filtered language gets noResult
                    // instead of an empty success.
                    List<Movie> movies = DiscoverRepository.filterMovies(application, response.body().getCast());
                    if(movies.isEmpty()){
                        // noResult carries null, not the empty list.
                        liveData.setValue(Resource.noResult(null));
                    }else{
                        liveData.setValue(Resource.success(movies));
                    }
                }
            }

            @Override
            public void onFailure(Call<CastMovies> call, Throwable t) {
                // The timeout check precedes IOException, so timeouts count as server errors. Any
                // other throwable publishes nothing.
                if(t instanceof SocketTimeoutException){
                    liveData.setValue(Resource.serverError(t.getMessage(),null));
                }else if(t instanceof IOException){
                    liveData.setValue(Resource.internetError(t.getMessage(),null));
                }
            }
        });

        return liveData;
    }
}

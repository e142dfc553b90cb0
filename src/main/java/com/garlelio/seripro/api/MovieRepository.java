/*
 * Fetches one title's detail from the TMDB v3 API and publishes the outcome as a Resource inside a
 * MutableLiveData. loadMovie builds the Retrofit service, enqueues the call and returns the
 * LiveData at once, still without a value, so callers can observe it. The callback later sets
 * success, serverError or internetError.
 */
package com.garlelio.seripro.api;

import androidx.lifecycle.MutableLiveData;

import com.garlelio.seripro.pojo.moviedetail.newpojo.Movie;
import com.garlelio.seripro.utils.ApiClients;
import com.garlelio.seripro.utils.MovieService;
import com.garlelio.seripro.utils.Resource;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MovieRepository {
    MovieRepository instance;

    /**
     * Builds a fresh repository, stores it in this object's instance field and returns it; the
     * returned object's own instance field stays null.
     */
    public MovieRepository createLoader() {
        instance = new MovieRepository();
        return instance;
    }

    public MutableLiveData<Resource<Movie>> loadMovie(String mediaType, String id) {
        MutableLiveData<Resource<Movie>> liveData = new MutableLiveData<>();
        MovieService service = new ApiClients().getTmdbV3Retrofit().create(MovieService.class);
        // The comma-separated list names the extra sections asked for in the same reply as the
        // detail.
        Call<Movie> call = service.getMovieDetail(mediaType, id, "YOUR_TMDB_API_KEY",
                "videos,credits,recommendations,similar,release_dates,external_ids");

        call.enqueue(new Callback<Movie>() {

            @Override
            public void onResponse(Call<Movie> call, Response<Movie> response) {
                // Only a 2xx reply publishes a value. Retrofit on Android delivers this callback
                // on the main thread, where setValue is allowed.
                if(response.isSuccessful()){
                    liveData.setValue(Resource.success(response.body()));
                }
            }

            @Override
            public void onFailure(Call<Movie> call, Throwable t) {
                // Timeout is tested first because SocketTimeoutException is itself an IOException
                // and would otherwise be reported as an internet error.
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

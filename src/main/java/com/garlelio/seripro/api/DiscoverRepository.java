/*
 * Loads one page of titles for browsing and filters it against the stored metadata before
 * publishing. loadDiscoverMovies picks one of three endpoints, enqueues the call and returns a
 * LiveData. That LiveData later holds either a success with the filtered list or a classified
 * network error. filterMovies is static and package-visible, and MovieCreditsRepository applies it
 * too, so both lists leave out the same titles. createLoader returns a new repository on every
 * call.
 */
package com.garlelio.seripro.api;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.garlelio.seripro.pojo.MovieItem;
import com.garlelio.seripro.pojo.moviedetail.MetaData;
import com.garlelio.seripro.pojo.moviedetail.newpojo.Movie;
import com.garlelio.seripro.utils.ApiClients;
import com.garlelio.seripro.utils.AppLog;
import com.garlelio.seripro.utils.MovieService;
import com.garlelio.seripro.utils.PreferenceStore;
import com.garlelio.seripro.utils.Resource;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiscoverRepository {
    DiscoverRepository instance;

    public DiscoverRepository createLoader() {
        instance = new DiscoverRepository();
        return instance;
    }

    /**
     * "trending" asks the trending list for windowTime, a genre asks discover, and anything else
     * asks the category list named by subCategory.
     */
    public MutableLiveData<Resource<List<Movie>>> loadDiscoverMovies(Application application, String category, String subCategory, int page, String windowTime, String genre) {
        MutableLiveData<Resource<List<Movie>>> liveData = new MutableLiveData<>();
        MovieService service = new ApiClients().getTmdbV3Retrofit().create(MovieService.class);
        Call<MovieItem> call;
        // This check comes first, so "trending" wins even when a genre is given. equalsIgnoreCase
        // also matches "Trending" and returns false rather than throwing when subCategory is null.
        if("trending".equalsIgnoreCase(subCategory)){
            call = service.getTrendingMovies(category, "trending", windowTime, "YOUR_TMDB_API_KEY", page, null);
        } else if(genre != null){
            call = service.discoverMovies("discover", category, genre, "YOUR_TMDB_API_KEY", page);
        } else {
            call = service.getCategoryMovies(category, subCategory, "YOUR_TMDB_API_KEY", page, null);
        }

        AppLog.logCall(call);

        call.enqueue(new Callback<MovieItem>() {

            @Override
            public void onResponse(Call<MovieItem> call, Response<MovieItem> response) {
                if(response.isSuccessful()){
                    // The stored metadata is read again for each page, so a metadata change
                    // applies from the next page loaded.
                    liveData.setValue(Resource.success(filterMovies(application, response.body().getResults())));
                }
            }

            @Override
            public void onFailure(Call<MovieItem> call, Throwable t) {
                if(t instanceof SocketTimeoutException){
                    liveData.setValue(Resource.serverError(t.getMessage(),null));
                }else if(t instanceof IOException){
                    liveData.setValue(Resource.internetError(t.getMessage(),null));
                }
            }
        });

        return liveData;
    }

    /**
     * Leaves out the titles the stored "METADATA" filters, by original language or by id, as the
     * person screen does. Without metadata or with a missing filter list nothing is left out.
     */
    static List<Movie> filterMovies(Application application, List<Movie> movies) {
        MetaData metaData = new Gson().fromJson(new PreferenceStore<String>(application).get("METADATA", ""), MetaData.class);
        // All three lists must be present; a single null list turns off every filter. For example,
        // a language list with no TV id list removes nothing.
        if (metaData == null || metaData.getFilterLanguage() == null || metaData.getFilteredTmdbMovieId() == null || metaData.getFilteredTmdbTvId() == null) {
            return movies;
        }
        List<Movie> filteredMovies = new ArrayList<>();
        for (Movie movie : movies) {
            // A title is kept only if neither its language nor its id is in any list. The id is
            // matched against both the movie and TV id lists, so a movie whose id appears only
            // among the filtered TV ids is dropped too.
            if (!metaData.getFilterLanguage().contains(movie.getOriginalLanguage())
                    && !metaData.getFilteredTmdbMovieId().contains(movie.getId())
                    && !metaData.getFilteredTmdbTvId().contains(movie.getId())) {
                filteredMovies.add(movie);
            }
        }
        // Returns a new list in the input order and leaves the input unchanged.
        return filteredMovies;
    }
}

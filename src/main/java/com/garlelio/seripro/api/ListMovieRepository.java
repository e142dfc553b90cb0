/*
 * Loads one page of a list's titles through the v4 client and publishes it as a LiveData of
 * Resource. The LiveData is returned before the request ends and is set once on success or on a
 * classified network failure. getInstance returns a new repository on every call.
 */
package com.garlelio.seripro.api;

import androidx.lifecycle.MutableLiveData;

import com.garlelio.seripro.pojo.List.ListMovie;
import com.garlelio.seripro.utils.ApiClients;
import com.garlelio.seripro.utils.MovieService;
import com.garlelio.seripro.utils.Resource;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListMovieRepository {
    ListMovieRepository instance;

    public ListMovieRepository getInstance() {
        instance = new ListMovieRepository();
        return instance;
    }

    /**
     * The page is passed to the request as given, so the caller chooses which page to load. Each
     * page gets its own LiveData.
     */
    public MutableLiveData<Resource<ListMovie>> fetchListMovies(String listId, Integer page) {
        MutableLiveData<Resource<ListMovie>> liveData = new MutableLiveData<>();
        MovieService service = new ApiClients().getTmdbV4Retrofit().create(MovieService.class);
        // This request carries both the bearer token and the API key.
        Call<ListMovie> call = service.getList("Bearer YOUR_TMDB_READ_ACCESS_TOKEN", listId, "YOUR_TMDB_API_KEY", page);

        call.enqueue(new Callback<ListMovie>() {

            @Override
            public void onResponse(Call<ListMovie> call, Response<ListMovie> response) {
                // Only a 2xx reply publishes a value.
                if(response.isSuccessful()){
                    liveData.setValue(Resource.success(response.body()));
                }
            }

            @Override
            public void onFailure(Call<ListMovie> call, Throwable t) {
                // The timeout check must come first, since a timeout is an IOException too. Other
                // throwables set nothing.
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

/*
 * Fetches one collection by id and publishes the outcome through a LiveData of Resource that
 * starts empty. The LiveData is returned before the request completes and is set once when it
 * ends. getInstance returns a new repository on every call.
 */
package com.garlelio.seripro.api;

import androidx.lifecycle.MutableLiveData;

import com.garlelio.seripro.pojo.moviedetail.collection.Collection;
import com.garlelio.seripro.utils.ApiClients;
import com.garlelio.seripro.utils.MovieService;
import com.garlelio.seripro.utils.Resource;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CollectionRepository {
    CollectionRepository instance;

    public CollectionRepository getInstance() {
        instance = new CollectionRepository();
        return instance;
    }

    /**
     * Each call makes its own LiveData, so observers of an earlier call never see later fetches.
     */
    public MutableLiveData<Resource<Collection>> fetchCollection(String collectionId) {
        MutableLiveData<Resource<Collection>> liveData = new MutableLiveData<>();
        MovieService service = new ApiClients().getTmdbV3Retrofit().create(MovieService.class);
        Call<Collection> call = service.getCollection(collectionId, "YOUR_TMDB_API_KEY");

        call.enqueue(new Callback<Collection>() {

            @Override
            public void onResponse(Call<Collection> call, Response<Collection> response) {
                // A non-2xx reply sets no value, so an observer receives nothing for it.
                if(response.isSuccessful()){
                    liveData.setValue(Resource.success(response.body()));
                }
            }

            @Override
            public void onFailure(Call<Collection> call, Throwable t) {
                // SocketTimeoutException is itself an IOException, so it must be tested first to
                // be reported as a server error. Other throwables, such as a parse error, set no
                // value.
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

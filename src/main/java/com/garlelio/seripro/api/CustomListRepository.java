/*
 * Fetches one custom list through the v4 client with a bearer token and publishes it as a LiveData
 * of Resource. The LiveData is returned at once and set when the request ends. getInstance returns
 * a new repository on every call.
 */
package com.garlelio.seripro.api;

import androidx.lifecycle.MutableLiveData;

import com.garlelio.seripro.pojo.List.CustomList;
import com.garlelio.seripro.utils.ApiClients;
import com.garlelio.seripro.utils.MovieService;
import com.garlelio.seripro.utils.Resource;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomListRepository {
    CustomListRepository instance;

    public CustomListRepository getInstance() {
        instance = new CustomListRepository();
        return instance;
    }

    public MutableLiveData<Resource<CustomList>> fetchCustomList(String listId) {
        MutableLiveData<Resource<CustomList>> liveData = new MutableLiveData<>();
        MovieService service = new ApiClients().getTmdbV4Retrofit().create(MovieService.class);
        // The last argument asks for page "1", so only the first page of the list's entries is
        // loaded here.
        Call<CustomList> call = service.getCustomLists("Bearer YOUR_TMDB_READ_ACCESS_TOKEN", listId, "1");

        call.enqueue(new Callback<CustomList>() {

            @Override
            public void onResponse(Call<CustomList> call, Response<CustomList> response) {
                // Only a 2xx reply publishes a value; other status codes leave the LiveData unset.
                if(response.isSuccessful()){
                    liveData.setValue(Resource.success(response.body()));
                }
            }

            @Override
            public void onFailure(Call<CustomList> call, Throwable t) {
                // The timeout test must come before the IOException test, since a timeout is also
                // an IOException. Any other throwable publishes nothing.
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

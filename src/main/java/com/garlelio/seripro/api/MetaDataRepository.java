/*
 * Loads the app's metadata document through the backend client and publishes it as a LiveData of
 * Resource. Unlike the other repositories, a non-2xx reply also publishes a value, an error tagged
 * "servererror", so observers always hear of it. MetaData is also the type that filterMovies
 * parses from stored preferences. getInstance returns a new repository on every call.
 */
package com.garlelio.seripro.api;

import androidx.lifecycle.MutableLiveData;

import com.garlelio.seripro.pojo.moviedetail.MetaData;
import com.garlelio.seripro.utils.ApiClients;
import com.garlelio.seripro.utils.AppLog;
import com.garlelio.seripro.utils.MovieService;
import com.garlelio.seripro.utils.Resource;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MetaDataRepository {
    MetaDataRepository instance;

    public MetaDataRepository getInstance() {
        instance = new MetaDataRepository();
        return instance;
    }

    public MutableLiveData<Resource<MetaData>> fetchMetaData() {
        MutableLiveData<Resource<MetaData>> liveData = new MutableLiveData<>();
        MovieService service = new ApiClients().getBackendRetrofit().create(MovieService.class);
        Call<MetaData> call = service.getMetaDataByUrl(
                ApiClients.baseUrl("https://backend.example/api/series2019/metadata.json"));

        AppLog.logCall(call);

        call.enqueue(new Callback<MetaData>() {

            @Override
            public void onResponse(Call<MetaData> call, Response<MetaData> response) {
                if(response.isSuccessful()){
                    liveData.setValue(Resource.success(response.body()));
                }else{
                    // Retrofit's body() is null for a non-2xx reply, so this error carries no
                    // data. Its message is the fixed tag, not the HTTP reason phrase.
                    liveData.setValue(Resource.error("servererror",response.body()));
                }
            }

            @Override
            public void onFailure(Call<MetaData> call, Throwable t) {
                // Timeouts are checked before the wider IOException. A parse failure publishes
                // nothing.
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

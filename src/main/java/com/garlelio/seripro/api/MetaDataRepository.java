package com.garlelio.seripro.api;

import androidx.lifecycle.MutableLiveData;

import com.garlelio.seripro.pojo.moviedetail.MetaData;
import com.garlelio.seripro.utils.ApiClients;
import com.garlelio.seripro.utils.Log2;
import com.garlelio.seripro.utils.MovieService;
import com.garlelio.seripro.utils.Result2;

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

    public MutableLiveData<Result2<MetaData>> fetchMetaData() {
        MutableLiveData<Result2<MetaData>> liveData = new MutableLiveData<>();
        ApiClients apiClients = new ApiClients();
        MovieService service = apiClients.getBackendRetrofit().create(MovieService.class);
        Call<MetaData> call = service.getMetaDataByUrl(
                ApiClients.baseUrl("https://backend.example/api/series2019/metadata.json"));

        Log2.logCall(call);

        call.enqueue(new Callback<MetaData>() {

            @Override
            public void onResponse(Call<MetaData> call, Response<MetaData> response) {
                if(response.isSuccessful()){
                    liveData.setValue(Result2.success(response.body()));
                }else{
                    liveData.setValue(Result2.error("servererror",response.body()));
                }
            }

            @Override
            public void onFailure(Call<MetaData> call, Throwable t) {
                if(t instanceof SocketTimeoutException){
                    liveData.setValue(Result2.serverError(t.getMessage(),null));
                }else if(t instanceof IOException){
                    liveData.setValue(Result2.internetError(t.getMessage(),null));
                }
            }
        });

        return liveData;
    }
}

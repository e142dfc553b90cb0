package com.garlelio.seripro.api;

import androidx.lifecycle.MutableLiveData;

import com.garlelio.seripro.pojo.moviedetail.OMDB;
import com.garlelio.seripro.utils.ApiClients;
import com.garlelio.seripro.utils.MovieService;
import com.garlelio.seripro.utils.Result2;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OmdbRepository {
    OmdbRepository instance;

    public OmdbRepository createLoader() {
        instance = new OmdbRepository();
        return instance;
    }

    public MutableLiveData<Result2<OMDB>> loadRatings(String imdbId) {
        MutableLiveData<Result2<OMDB>> liveData = new MutableLiveData<>();
        ApiClients apiClients = new ApiClients();
        MovieService service = apiClients.getOmdbRetrofit().create(MovieService.class);
        Call<OMDB> call = service.getOmdbDetail(imdbId, "YOUR_OMDB_API_KEY");

        call.enqueue(new Callback<OMDB>() {

            @Override
            public void onResponse(Call<OMDB> call, Response<OMDB> response) {
                if(response.isSuccessful()){
                    liveData.setValue(Result2.success(response.body()));
                }
            }

            @Override
            public void onFailure(Call<OMDB> call, Throwable t) {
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

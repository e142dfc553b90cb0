/*
 * Fetches a stream record for a movie or an episode from the backend API and exposes the outcome
 * as a LiveData Resource. fetchLocalStream returns an empty holder at once and fills it
 * asynchronously when the Retrofit call completes.
 */
package com.garlelio.seripro.api;

import androidx.lifecycle.MutableLiveData;

import com.garlelio.seripro.pojo.Streaming.LocalStream;
import com.garlelio.seripro.utils.ApiClients;
import com.garlelio.seripro.utils.AppLog;
import com.garlelio.seripro.utils.MovieService;
import com.garlelio.seripro.utils.Resource;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocalStreamRepository {
    LocalStreamRepository instance;

    /**
     * Stores the new repository in this object's instance field and returns it; the returned
     * object's own instance field stays null.
     */
    public LocalStreamRepository newInstance() {
        instance = new LocalStreamRepository();
        return instance;
    }

    public MutableLiveData<Resource<LocalStream>> fetchLocalStream(String mediaType, String idType, String id, String season, String episode) {
        MutableLiveData<Resource<LocalStream>> liveData = new MutableLiveData<>();
        MovieService service = new ApiClients().getBackendRetrofit().create(MovieService.class);

        Call<LocalStream> call;
        // For movies, season and episode are ignored. Any other mediaType, for example "tv", goes
        // to getEpisodeStream with both. A null mediaType throws NullPointerException here, before
        // any request.
        if(mediaType.equalsIgnoreCase("movie")){
            call = service.getLocalStream(mediaType,idType,id);
        } else {
            call = service.getEpisodeStream(mediaType,idType,id,season,episode);
        }

        AppLog.logCall(call);

        call.enqueue(new Callback<LocalStream>() {

            @Override
            public void onResponse(Call<LocalStream> call, Response<LocalStream> response) {
                if(response.isSuccessful()){
                    liveData.setValue(Resource.success(response.body()));
                }else{
                    // On this branch the payload still comes from response.body(), labelled
                    // "servererror".
                    liveData.setValue(Resource.error("servererror",response.body()));
                }
            }

            @Override
            public void onFailure(Call<LocalStream> call, Throwable t) {
                // The timeout check must come first because SocketTimeoutException is itself an
                // IOException and would otherwise be reported as an internet error. Other
                // throwables leave the holder unset.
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

package com.garlelio.seripro.api;

import androidx.lifecycle.o;

import com.garlelio.seripro.pojo.Streaming.LocalStream;
import com.garlelio.seripro.utils.ApiClients;
import com.garlelio.seripro.utils.Log2;
import com.garlelio.seripro.utils.MovieService;
import com.garlelio.seripro.utils.Result2;

import java.io.IOException;
import java.net.SocketTimeoutException;

import j.d_2;
import j.f_2;
import j.t;

public class LocalStreamRepository {
    LocalStreamRepository instance;

    public LocalStreamRepository newInstance() {
        instance = new LocalStreamRepository();
        return instance;
    }

    /**
     * A null mediaType throws NullPointerException at the type check.
     */
    public o<Result2<LocalStream>> fetchLocalStream(String mediaType, String id, String key, String season, String episode) {
        o<Result2<LocalStream>> liveData = new o<>();
        ApiClients apiClients = new ApiClients();
        MovieService service = apiClients.getStreamingRetrofit().b(MovieService.class);

        d_2<LocalStream> call;
        // Matching ignores case. Only "movie" skips season and episode. Any other type sends both
        // to the TV endpoint.
        if(mediaType.equalsIgnoreCase("movie")){
            call = service.getMovieStream(mediaType,id,key);
        } else {
            call = service.getTvStream(mediaType,id,key,season,episode);
        }

        Log2.logCall(call);

        call.D0(new f_2<LocalStream>() {

            @Override
            public void a(d_2<LocalStream> call, t<LocalStream> response) {
                if(response.d()){
                    liveData.h(Result2.success(response.a()));
                }else{
                    // On this branch the payload still comes from response.a(), labelled
                    // "servererror".
                    liveData.h(Result2.error("servererror",response.a()));
                }
            }

            @Override
            public void b(d_2<LocalStream> call, Throwable t) {
                // Must come before the IOException check, since a timeout is also an IOException.
                if(t instanceof SocketTimeoutException){
                    liveData.h(Result2.serverError(t.getMessage(),null));
                }else if(t instanceof IOException){
                    liveData.h(Result2.internetError(t.getMessage(),null));
                }
            }
        });

        return liveData;
    }


}

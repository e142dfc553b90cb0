package com.garlelio.seripro.api;

import androidx.lifecycle.MutableLiveData;

import com.garlelio.seripro.pojo.Streaming.OpenSubtitle;
import com.garlelio.seripro.utils.ApiClients;
import com.garlelio.seripro.utils.Log2;
import com.garlelio.seripro.utils.MovieService;
import com.garlelio.seripro.utils.Result2;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubtitleRepository {
    SubtitleRepository instance;

    public SubtitleRepository createLoader() {
        instance = new SubtitleRepository();
        return instance;
    }

    /**
     * Movies come without season and episode; an episode is searched by both. The search takes
     * the numeric IMDb id, so the "tt" prefix is dropped. Subtitles are asked in English.
     */
    public MutableLiveData<Result2<List<OpenSubtitle>>> loadSubtitles(String imdbId, String season, String episode) {
        MutableLiveData<Result2<List<OpenSubtitle>>> liveData = new MutableLiveData<>();
        ApiClients apiClients = new ApiClients();
        MovieService service = apiClients.getOpenSubtitlesRetrofit().create(MovieService.class);
        Call<List<OpenSubtitle>> call;
        if(season == null || episode == null){
            call = service.searchOpenSubtitles(imdbId.replace("tt",""),"eng");
        } else {
            call = service.searchEpisodeSubtitles(imdbId.replace("tt",""),"eng",season,episode);
        }

        Log2.logCall(call);

        call.enqueue(new Callback<List<OpenSubtitle>>() {

            @Override
            public void onResponse(Call<List<OpenSubtitle>> call, Response<List<OpenSubtitle>> response) {
                if(response.isSuccessful()){
                    if(response.body().isEmpty()){
                        liveData.setValue(Result2.noResult(null));
                    }else{
                        liveData.setValue(Result2.success(response.body()));
                    }
                }
            }

            @Override
            public void onFailure(Call<List<OpenSubtitle>> call, Throwable t) {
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

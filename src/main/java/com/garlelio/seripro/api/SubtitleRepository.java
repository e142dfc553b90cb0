/*
 * Searches subtitles for a movie or one episode and publishes the result list as a Resource in a
 * MutableLiveData, which is returned before the request completes. loadSubtitles picks one of two
 * search calls depending on whether season and episode are given, then logs and enqueues it. The
 * callback turns a 2xx reply into success or noResult, and a failed network call into serverError
 * or internetError.
 */
package com.garlelio.seripro.api;

import androidx.lifecycle.MutableLiveData;

import com.garlelio.seripro.pojo.Streaming.OpenSubtitle;
import com.garlelio.seripro.utils.ApiClients;
import com.garlelio.seripro.utils.AppLog;
import com.garlelio.seripro.utils.MovieService;
import com.garlelio.seripro.utils.Resource;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubtitleRepository {
    SubtitleRepository instance;

    /**
     * Each call stores a new repository in this object's field and returns it; the returned
     * object's own field stays null.
     */
    public SubtitleRepository createLoader() {
        instance = new SubtitleRepository();
        return instance;
    }

    /**
     * Movies come without season and episode; an episode is searched by both. The search takes
     * the numeric IMDb id, so the "tt" prefix is dropped. Subtitles are asked in English.
     */
    public MutableLiveData<Resource<List<OpenSubtitle>>> loadSubtitles(String imdbId, String season, String episode) {
        MutableLiveData<Resource<List<OpenSubtitle>>> liveData = new MutableLiveData<>();
        MovieService service = new ApiClients().getOpenSubtitlesRetrofit().create(MovieService.class);
        Call<List<OpenSubtitle>> call;
        // The episode search needs both values non-null. If either is null the movie search runs,
        // and any season or episode given is ignored.
        if(season == null || episode == null){
            // replace removes every "tt", not just a leading one; for example "tt1234567" becomes
            // "1234567".
            call = service.searchOpenSubtitles(imdbId.replace("tt",""),"eng");
        } else {
            call = service.searchEpisodeSubtitles(imdbId.replace("tt",""),"eng",season,episode);
        }

        AppLog.logCall(call);

        call.enqueue(new Callback<List<OpenSubtitle>>() {

            @Override
            public void onResponse(Call<List<OpenSubtitle>> call, Response<List<OpenSubtitle>> response) {
                if(response.isSuccessful()){
                    // An empty list becomes noResult with null data, so observers can tell
                    // "nothing found" apart from a list to show.
                    if(response.body().isEmpty()){
                        liveData.setValue(Resource.noResult(null));
                    }else{
                        liveData.setValue(Resource.success(response.body()));
                    }
                }
            }

            @Override
            public void onFailure(Call<List<OpenSubtitle>> call, Throwable t) {
                // Timeout is tested before IOException, its supertype. Other Throwables set no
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

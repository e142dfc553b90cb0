package com.garlelio.seripro.api;

import androidx.lifecycle.MutableLiveData;

import com.garlelio.seripro.pojo.tvdetail.Season;
import com.garlelio.seripro.utils.ApiClients;
import com.garlelio.seripro.utils.MovieService;
import com.garlelio.seripro.utils.Result2;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeasonRepository {
    SeasonRepository instance;

    public SeasonRepository newInstance() {
        instance = new SeasonRepository();
        return instance;
    }

    /**
     * Returns the holder at once. It gets a value later on the d() branch or on a timeout or IO
     * failure.
     */
    public MutableLiveData<Result2<Season>> fetchSeason(String id, String seasonNumber) {
        MutableLiveData<Result2<Season>> liveData = new MutableLiveData<>();
        ApiClients apiClients = new ApiClients();
        MovieService service = apiClients.getTmdbV3Retrofit().create(MovieService.class);
        Call<Season> call = service.getTvSeason(
                id, seasonNumber,"YOUR_TMDB_API_KEY");

        call.enqueue(new Callback<Season>() {

            @Override
            public void onResponse(Call<Season> call, Response<Season> response) {
                // When d() is false nothing is set, so observers receive no value for that
                // response.
                if(response.isSuccessful()){
                    liveData.setValue(Result2.success(response.body()));
                }
            }

            @Override
            public void onFailure(Call<Season> call, Throwable t) {
                // Checked before IOException because SocketTimeoutException is a subclass of it.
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

package com.garlelio.seripro.api;

import androidx.lifecycle.MutableLiveData;

import com.garlelio.seripro.pojo.tvdetail.Season;
import com.garlelio.seripro.utils.ApiClients;
import com.garlelio.seripro.utils.MovieService;
import com.garlelio.seripro.utils.Resource;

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
     * Returns the holder at once. It gets a value later on the isSuccessful() branch or on a
     * timeout or IO failure.
     */
    public MutableLiveData<Resource<Season>> fetchSeason(String id, String seasonNumber) {
        MutableLiveData<Resource<Season>> liveData = new MutableLiveData<>();
        MovieService service = new ApiClients().getTmdbV3Retrofit().create(MovieService.class);
        Call<Season> call = service.getTvSeason(
                id, seasonNumber,"YOUR_TMDB_API_KEY");

        call.enqueue(new Callback<Season>() {

            @Override
            public void onResponse(Call<Season> call, Response<Season> response) {
                // When isSuccessful() is false nothing is set, so observers receive no value for
                // that response.
                if(response.isSuccessful()){
                    liveData.setValue(Resource.success(response.body()));
                }
            }

            @Override
            public void onFailure(Call<Season> call, Throwable t) {
                // Checked before IOException because SocketTimeoutException is a subclass of it.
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

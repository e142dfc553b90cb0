package com.garlelio.seripro.api;

import androidx.lifecycle.o;

import com.garlelio.seripro.pojo.tvdetail.Season;
import com.garlelio.seripro.utils.ApiClients;
import com.garlelio.seripro.utils.MovieService;
import com.garlelio.seripro.utils.Result2;

import java.io.IOException;
import java.net.SocketTimeoutException;

import j.d_2;
import j.f_2;
import j.t;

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
    public o<Result2<Season>> fetchSeason(String id, String seasonNumber) {
        o<Result2<Season>> liveData = new o<>();
        ApiClients apiClients = new ApiClients();
        MovieService service = apiClients.getTmdbV3Retrofit().b(MovieService.class);
        d_2<Season> call = service.getSeasonDetail(
                id, seasonNumber,"YOUR_TMDB_API_KEY");

        call.D0(new f_2<Season>() {

            @Override
            public void a(d_2<Season> call, t<Season> response) {
                // When d() is false nothing is set, so observers receive no value for that
                // response.
                if(response.d()){
                    liveData.h(Result2.success(response.a()));
                }
            }

            @Override
            public void b(d_2<Season> call, Throwable t) {
                // Checked before IOException because SocketTimeoutException is a subclass of it.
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

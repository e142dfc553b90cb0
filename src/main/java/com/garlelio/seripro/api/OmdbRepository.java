/*
 * Loads the OMDb record for an IMDb id and publishes it as a Resource in a MutableLiveData, which
 * loadRatings returns before the request finishes. The Retrofit callback later sets success for a
 * 2xx reply, or an error state for a failed network call.
 */
package com.garlelio.seripro.api;

import androidx.lifecycle.MutableLiveData;

import com.garlelio.seripro.pojo.moviedetail.OMDB;
import com.garlelio.seripro.utils.ApiClients;
import com.garlelio.seripro.utils.MovieService;
import com.garlelio.seripro.utils.Resource;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OmdbRepository {
    OmdbRepository instance;

    /**
     * Each call stores a new repository in this object's field and returns it; the returned
     * object's own field is left null.
     */
    public OmdbRepository createLoader() {
        instance = new OmdbRepository();
        return instance;
    }

    public MutableLiveData<Resource<OMDB>> loadRatings(String imdbId) {
        MutableLiveData<Resource<OMDB>> liveData = new MutableLiveData<>();
        MovieService service = new ApiClients().getOmdbRetrofit().create(MovieService.class);
        Call<OMDB> call = service.getOmdbDetail(imdbId, "YOUR_OMDB_API_KEY");

        call.enqueue(new Callback<OMDB>() {

            @Override
            public void onResponse(Call<OMDB> call, Response<OMDB> response) {
                // Observers see a value here only for a 2xx reply, with the parsed body as its
                // data.
                if(response.isSuccessful()){
                    liveData.setValue(Resource.success(response.body()));
                }
            }

            @Override
            public void onFailure(Call<OMDB> call, Throwable t) {
                // Checked before IOException, its supertype. Any other Throwable leaves the
                // LiveData unchanged.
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

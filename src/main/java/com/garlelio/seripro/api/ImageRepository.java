/*
 * Loads the image set of one title and publishes it as a LiveData of Resource. The LiveData is
 * returned before the request ends and is set once on success or on a classified network failure.
 * createLoader returns a new repository on every call.
 */
package com.garlelio.seripro.api;

import androidx.lifecycle.MutableLiveData;

import com.garlelio.seripro.pojo.Image.Image;
import com.garlelio.seripro.utils.ApiClients;
import com.garlelio.seripro.utils.MovieService;
import com.garlelio.seripro.utils.Resource;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImageRepository {
    ImageRepository instance;

    public ImageRepository createLoader() {
        instance = new ImageRepository();
        return instance;
    }

    /**
     * mediaType and id together choose the title. A fresh LiveData is returned for each call.
     */
    public MutableLiveData<Resource<Image>> loadImages(String id, String mediaType) {
        MutableLiveData<Resource<Image>> liveData = new MutableLiveData<>();
        MovieService service = new ApiClients().getTmdbV3Retrofit().create(MovieService.class);
        Call<Image> call = service.getMediaImages(mediaType, id, "YOUR_TMDB_API_KEY");

        call.enqueue(new Callback<Image>() {

            @Override
            public void onResponse(Call<Image> call, Response<Image> response) {
                // A non-2xx reply sets no value.
                if(response.isSuccessful()){
                    liveData.setValue(Resource.success(response.body()));
                }
            }

            @Override
            public void onFailure(Call<Image> call, Throwable t) {
                // The timeout case precedes the wider IOException case, so a timeout is reported
                // as a server error. Anything else publishes nothing.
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

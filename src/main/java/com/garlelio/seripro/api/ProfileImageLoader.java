/*
 * Fetches the image list of one TMDB person and hands it to a ProfileImageCallback. Construction
 * fixes the context, profile id and callback. fetchProfileImage then creates the Retrofit service,
 * logs the call and enqueues it. Success goes to the callback, and timeouts or refused connections
 * become dialogs on the stored context.
 */
package com.garlelio.seripro.api;

import android.content.Context;

import com.garlelio.seripro.listener.ProfileImageCallback;
import com.garlelio.seripro.pojo.PopularPeople.Info.ProfileImage;
import com.garlelio.seripro.utils.ApiClients;
import com.garlelio.seripro.utils.DialogHelper;
import com.garlelio.seripro.utils.AppLog;
import com.garlelio.seripro.utils.MovieService;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileImageLoader {

    /**
     * Used only to host the failure dialogs once the asynchronous request ends.
     */
    private Context context;
    private String profileId;
    ProfileImageCallback callback;

    public ProfileImageLoader(Context context, String profileId, ProfileImageCallback callback) {
        this.context = context;
        this.profileId = profileId;
        this.callback = callback;
    }

    public void fetchProfileImage() {
        MovieService service = new ApiClients().getTmdbV3Retrofit().create(MovieService.class);
        // Exceptions thrown while building or enqueuing the call are printed. Exceptions inside
        // the callbacks are outside this try, because those run later.
        try {
            Call<ProfileImage> call = service.getPersonImages(profileId, "YOUR_TMDB_API_KEY");
            AppLog.logCall(call);

            call.enqueue(new Callback<ProfileImage>() {

                @Override
                public void onResponse(Call<ProfileImage> call, Response<ProfileImage> response) {
                    // Only a 2xx reply reaches onProfileImageLoaded.
                    if(response.isSuccessful()){
                        callback.onProfileImageLoaded(response.body());
                    }
                }

                @Override
                public void onFailure(Call<ProfileImage> call, Throwable t) {
                    // SocketTimeoutException maps to the server dialog and ConnectException to the
                    // no-internet dialog. Other failures are silent, and the callback is not told.
                    if(t instanceof SocketTimeoutException){
                        DialogHelper.showServerUnreachableDialog(context);
                    } else if (t instanceof ConnectException) {
                        DialogHelper.showNoInternetDialog(context);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

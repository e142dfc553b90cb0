/*
 * Fetches a person's TMDB detail for one profile id and passes it to a ProfileDetailCallback. The
 * context, id and callback are fixed at construction. fetchProfileDetail builds the Retrofit
 * service, logs the call and enqueues it. Network failures are shown as dialogs on the stored
 * context and never reach the callback.
 */
package com.garlelio.seripro.api;

import android.content.Context;

import com.garlelio.seripro.listener.ProfileDetailCallback;
import com.garlelio.seripro.pojo.PopularPeople.Info.ProfileDetail;
import com.garlelio.seripro.utils.ApiClients;
import com.garlelio.seripro.utils.DialogHelper;
import com.garlelio.seripro.utils.AppLog;
import com.garlelio.seripro.utils.MovieService;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileDetailLoader {

    /**
     * Kept only for the failure dialogs, which run when the request ends, possibly long after
     * construction.
     */
    private Context context;
    private String profileId;
    ProfileDetailCallback callback;

    public ProfileDetailLoader(Context context, String profileId, ProfileDetailCallback callback) {
        this.context = context;
        this.profileId = profileId;
        this.callback = callback;
    }

    public void fetchProfileDetail() {
        MovieService service = new ApiClients().getTmdbV3Retrofit().create(MovieService.class);
        // The try covers only building, logging and enqueuing the call; the callbacks run later,
        // outside it.
        try {
            Call<ProfileDetail> call = service.getPersonDetail(profileId, "YOUR_TMDB_API_KEY");
            AppLog.logCall(call);

            call.enqueue(new Callback<ProfileDetail>() {

                @Override
                public void onResponse(Call<ProfileDetail> call, Response<ProfileDetail> response) {
                    // The callback hears only about a 2xx reply and gets its parsed body.
                    if(response.isSuccessful()){
                        callback.onProfileDetailLoaded(response.body());
                    }
                }

                @Override
                public void onFailure(Call<ProfileDetail> call, Throwable t) {
                    // A timeout shows the server dialog and a ConnectException the no-internet
                    // dialog. Any other failure shows nothing and leaves the callback uncalled.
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

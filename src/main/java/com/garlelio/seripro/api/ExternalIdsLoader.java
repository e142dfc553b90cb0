/*
 * Fetches the external ids of one person by profile id and hands them to an ExternalIdsCallback.
 * fetchExternalIds builds a fresh v3 service, then logs and enqueues one call. The callback is
 * reached only with a successful body. Timeouts and refused connections show a dialog through the
 * stored context. Other failures and non-2xx replies end without any callback.
 */
package com.garlelio.seripro.api;

import android.content.Context;

import com.garlelio.seripro.listener.ExternalIdsCallback;
import com.garlelio.seripro.pojo.PopularPeople.ExternalIds;
import com.garlelio.seripro.utils.ApiClients;
import com.garlelio.seripro.utils.DialogHelper;
import com.garlelio.seripro.utils.AppLog;
import com.garlelio.seripro.utils.MovieService;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExternalIdsLoader {

    private Context context;
    private String profileId;
    ExternalIdsCallback callback;

    /**
     * The context is used only by the failure dialogs.
     */
    public ExternalIdsLoader(Context context, String profileId, ExternalIdsCallback callback) {
        this.context = context;
        this.profileId = profileId;
        this.callback = callback;
    }

    public void fetchExternalIds() {
        MovieService service = new ApiClients().getTmdbV3Retrofit().create(MovieService.class);
        try {
            Call<ExternalIds> call = service.getPersonExternalIds(profileId, "YOUR_TMDB_API_KEY");
            AppLog.logCall(call);

            call.enqueue(new Callback<ExternalIds>() {

                @Override
                public void onResponse(Call<ExternalIds> call, Response<ExternalIds> response) {
                    // Non-2xx replies end here with no callback.
                    if(response.isSuccessful()){
                        callback.onExternalIdsLoaded(response.body());
                    }
                }

                @Override
                public void onFailure(Call<ExternalIds> call, Throwable t) {
                    // Only these two failure types are shown to the user; any other throwable ends
                    // silently.
                    if(t instanceof SocketTimeoutException){
                        DialogHelper.showServerUnreachableDialog(context);
                    } else if (t instanceof ConnectException) {
                        DialogHelper.showNoInternetDialog(context);
                    }
                }
            });
        } catch (Exception e) {
            // Catches only errors raised while creating or enqueuing the call. Errors from the
            // request itself arrive in onFailure instead.
            e.printStackTrace();
        }
    }
}

/*
 * Requests a fresh request token from the TMDB v3 API and passes its string to an ErrorCallback.
 * load creates the Retrofit service, logs and enqueues the call. The result arrives later on the
 * callback. A timeout or connection failure is shown as a dialog on the stored context instead.
 */
package com.garlelio.seripro.api;

import android.content.Context;

import com.garlelio.seripro.listener.ErrorCallback;
import com.garlelio.seripro.pojo.Token;
import com.garlelio.seripro.utils.ApiClients;
import com.garlelio.seripro.utils.DialogHelper;
import com.garlelio.seripro.utils.AppLog;
import com.garlelio.seripro.utils.MovieService;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks a new request token; MainActivity receives it through onRequestTokenLoaded and opens the sign-in page with it.
 */
public class RequestTokenLoader {

    /**
     * Needed only for the failure dialogs, which can appear well after load returns.
     */
    private Context context;
    ErrorCallback callback;

    public RequestTokenLoader(Context context, ErrorCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void load() {
        MovieService service = new ApiClients().getTmdbV3Retrofit().create(MovieService.class);
        // Only building and enqueuing the call are inside this try; the callback methods run
        // afterwards and are not covered.
        try {
            Call<Token> call = service.newRequestToken("YOUR_TMDB_API_KEY");
            AppLog.logCall(call);

            call.enqueue(new Callback<Token>() {

                @Override
                public void onResponse(Call<Token> call, Response<Token> response) {
                    if(response.isSuccessful()){
                        // Only the token string is passed on, and only for a 2xx reply.
                        callback.onRequestTokenLoaded(response.body().getRequestToken());
                    }
                }

                @Override
                public void onFailure(Call<Token> call, Throwable t) {
                    // The timeout check and the ConnectException check pick different dialogs. Any
                    // other failure shows nothing and calls nothing.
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

/*
 * Requests a v4 request token, authorised with a bearer read access token, and passes its string
 * to a SessionCallback through onRequestTokenReceived. requestToken builds the v4 Retrofit
 * service, logs and enqueues the call. Timeouts and connection failures show dialogs on the stored
 * context instead of reaching the callback.
 */
package com.garlelio.seripro.api;

import android.content.Context;

import com.garlelio.seripro.listener.SessionCallback;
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
 * Asks a v4 request token with the app's read access token; the user approves it on the access page.
 */
public class SessionTokenValidator {

    /**
     * Kept for the dialogs shown when the request fails, after requestToken has returned.
     */
    private Context context;
    SessionCallback callback;

    public SessionTokenValidator(Context context, SessionCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void requestToken() {
        MovieService service = new ApiClients().getTmdbV4Retrofit().create(MovieService.class);
        try {
            // The argument is the complete Authorization value, "Bearer " prefix included.
            Call<Token> call = service.requestToken("Bearer YOUR_TMDB_READ_ACCESS_TOKEN");
            AppLog.logCall(call);

            call.enqueue(new Callback<Token>() {

                @Override
                public void onResponse(Call<Token> call, Response<Token> response) {
                    if(response.isSuccessful()){
                        // A 2xx reply passes only the token string from the body to the callback.
                        callback.onRequestTokenReceived(response.body().getRequestToken());
                    }
                }

                @Override
                public void onFailure(Call<Token> call, Throwable t) {
                    // A timeout shows the server dialog and a ConnectException the no-internet
                    // dialog. Other failures produce no dialog and no callback.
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

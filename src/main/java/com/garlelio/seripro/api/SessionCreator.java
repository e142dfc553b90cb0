/*
 * Sends the stored v4 request token to the TMDB v4 API, authorised with a bearer read access
 * token, and passes the returned account id to a SessionCallback. Construction fixes the context,
 * token and callback. createSession builds the v4 Retrofit service, logs and enqueues the call.
 * Failures surface only as dialogs.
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
 * Trades the approved v4 request token for the access token and hands on its account id.
 */
public class SessionCreator {

    private Context context;
    /**
     * The request token sent with the access token request; it is set once in the constructor.
     */
    private String token;
    SessionCallback callback;

    public SessionCreator(Context context, String token, SessionCallback callback) {
        this.context = context;
        this.token = token;
        this.callback = callback;
    }

    public void createSession() {
        // The v4 client is used here, unlike the v3 loaders that pass an API key.
        MovieService service = new ApiClients().getTmdbV4Retrofit().create(MovieService.class);
        try {
            // The first argument is the full Authorization value, including the "Bearer " prefix.
            Call<Token> call = service.requestAccessToken("Bearer YOUR_TMDB_READ_ACCESS_TOKEN", token);
            AppLog.logCall(call);

            call.enqueue(new Callback<Token>() {

                @Override
                public void onResponse(Call<Token> call, Response<Token> response) {
                    if(response.isSuccessful()){
                        // Only the account id from the reply is forwarded, and only for a 2xx
                        // reply.
                        callback.onAccountIdReceived(response.body().getAccountId());
                    }
                }

                @Override
                public void onFailure(Call<Token> call, Throwable t) {
                    // Timeout gives the server dialog and ConnectException the no-internet dialog.
                    // Other failures leave the callback uncalled.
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

/*
 * Creates a TMDB v3 session from the stored request token and gives the resulting Session to a
 * SessionCallback. loadSession builds the v3 service, logs the call and enqueues it with the API
 * key and token. A 2xx reply goes to onSessionCreated, while timeouts and refused connections
 * become dialogs on the stored context.
 */
package com.garlelio.seripro.api;

import android.content.Context;

import com.garlelio.seripro.listener.SessionCallback;
import com.garlelio.seripro.pojo.Session;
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
 * Turns the request token approved on the "allow" page into a session.
 */
public class SessionLoader {

    private Context context;
    /**
     * The request token sent to createSession; it is fixed at construction.
     */
    private String token;
    SessionCallback callback;

    /**
     * The token comes last here, unlike SessionCreator where it comes before the callback.
     */
    public SessionLoader(Context context, SessionCallback callback, String token) {
        this.context = context;
        this.token = token;
        this.callback = callback;
    }

    public void loadSession() {
        MovieService service = new ApiClients().getTmdbV3Retrofit().create(MovieService.class);
        // The try wraps only call creation and enqueue; the callbacks run later, outside it.
        try {
            Call<Session> call = service.createSession("YOUR_TMDB_API_KEY", token);
            AppLog.logCall(call);

            call.enqueue(new Callback<Session>() {

                @Override
                public void onResponse(Call<Session> call, Response<Session> response) {
                    if(response.isSuccessful()){
                        // The whole parsed Session is passed on, only for a 2xx reply.
                        callback.onSessionCreated(response.body());
                    }
                }

                @Override
                public void onFailure(Call<Session> call, Throwable t) {
                    // Only these two failure types show a dialog; anything else ends the request
                    // without notice.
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

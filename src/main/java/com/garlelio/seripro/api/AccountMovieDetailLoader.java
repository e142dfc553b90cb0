/*
 * Asks the v3 account-states endpoint about one title and reports through one of two callbacks,
 * depending on which reply shape could be parsed. loadDetail is the entry point. loadAlternative
 * runs only from the failure path of loadDetail, so at most one of callback and
 * alternativeCallback fires per load. A non-2xx reply reaches neither callback. Timeouts and
 * refused connections show a dialog instead.
 */
package com.garlelio.seripro.api;

import android.content.Context;

import com.garlelio.seripro.listener.AccountMovieAlternativeCallback;
import com.garlelio.seripro.listener.AccountMovieDetailCallback;
import com.garlelio.seripro.pojo.AccountDetail.AccountMovieDetail;
import com.garlelio.seripro.pojo.AccountDetail.AccountMovieDetailAlternative;
import com.garlelio.seripro.utils.ApiClients;
import com.garlelio.seripro.utils.DialogHelper;
import com.garlelio.seripro.utils.AppLog;
import com.garlelio.seripro.utils.MovieService;
import com.google.gson.JsonSyntaxException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the account states of one title. "rated" comes as false or as {"value": n}; when the
 * boolean form cannot be read, the same states are asked again in the alternative form.
 */
public class AccountMovieDetailLoader {

    private Context context;
    private String mediaType;
    AccountMovieDetailCallback callback;
    AccountMovieAlternativeCallback alternativeCallback;
    private String mediaId;
    private String sessionId;

    /**
     * mediaType and mediaId select the title, and sessionId selects whose states are read.
     * alternativeCallback is used only when the first reply fails to parse, but it must be
     * non-null by then.
     */
    public AccountMovieDetailLoader(Context context, String mediaType, AccountMovieDetailCallback callback, AccountMovieAlternativeCallback alternativeCallback, String mediaId, String sessionId) {
        this.context = context;
        this.mediaType = mediaType;
        this.callback = callback;
        this.alternativeCallback = alternativeCallback;
        this.mediaId = mediaId;
        this.sessionId = sessionId;
    }

    public void loadDetail() {
        MovieService service = new ApiClients().getTmdbV3Retrofit().create(MovieService.class);
        try {
            Call<AccountMovieDetail> call = service.getAccountStates(mediaType, mediaId, "YOUR_TMDB_API_KEY", sessionId);
            AppLog.logCall(call);

            call.enqueue(new Callback<AccountMovieDetail>() {

                @Override
                public void onResponse(Call<AccountMovieDetail> call, Response<AccountMovieDetail> response) {
                    // Only a 2xx reply reaches the callback; other status codes end here with
                    // nothing reported.
                    if(response.isSuccessful()){
                        callback.onMovieDetailLoaded(response.body());
                    }
                }

                @Override
                public void onFailure(Call<AccountMovieDetail> call, Throwable t) {
                    // A Gson parse error arrives in onFailure, not onResponse, because Retrofit
                    // converts the body before reporting success. For example, a reply with
                    // "rated": {"value": 7.5} cannot fill the boolean form, throws
                    // JsonSyntaxException and so triggers loadAlternative.
                    if(t instanceof SocketTimeoutException){
                        DialogHelper.showServerUnreachableDialog(context);
                    } else if (t instanceof ConnectException) {
                        DialogHelper.showNoInternetDialog(context);
                    } else if (t instanceof JsonSyntaxException) {
                        // Sends a second full request rather than reparsing, because the failed
                        // body is not available here.
                        loadAlternative();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same request as loadDetail but parses into the alternative model. It has no
     * further fallback, so a parse failure or a non-2xx reply here ends without any callback.
     */
    private void loadAlternative() {
        MovieService service = new ApiClients().getTmdbV3Retrofit().create(MovieService.class);
        try {
            Call<AccountMovieDetailAlternative> call = service.getAccountStatesAlternative(mediaType, mediaId, "YOUR_TMDB_API_KEY", sessionId);
            AppLog.logCall(call);

            call.enqueue(new Callback<AccountMovieDetailAlternative>() {

                @Override
                public void onResponse(Call<AccountMovieDetailAlternative> call, Response<AccountMovieDetailAlternative> response) {
                    if(response.isSuccessful()){
                        alternativeCallback.onAlternativeLoaded(response.body());
                    }
                }

                @Override
                public void onFailure(Call<AccountMovieDetailAlternative> call, Throwable t) {
                    // Only timeouts and refused connections are surfaced, as dialogs.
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

/*
 * Sends favourite and watchlist changes for the session's account through the TMDB v3 Retrofit
 * client and reports a successful reply through UserPostCallback. Each public method builds a
 * fresh MovieService, reads the session id from PreferenceStore, builds one Retrofit call, logs it
 * through AppLog and enqueues it. The reply arrives asynchronously on an anonymous Callback. A
 * successful body is stored in the response field before the callback fires, so the field holds
 * the last successful reply of whichever method ran. Timeouts and refused connections show a
 * dialog on the stored context instead of reaching the callback.
 */
package com.garlelio.seripro.api;

import android.content.Context;

import com.garlelio.seripro.listener.UserPostCallback;
import com.garlelio.seripro.pojo.AccountDetail.FavouriteDeleteRequest;
import com.garlelio.seripro.pojo.AccountDetail.UserPostResponse;
import com.garlelio.seripro.pojo.AccountDetail.WatchlistDeleteRequest;
import com.garlelio.seripro.utils.ApiClients;
import com.garlelio.seripro.utils.DialogHelper;
import com.garlelio.seripro.utils.AppLog;
import com.garlelio.seripro.utils.MovieService;
import com.garlelio.seripro.utils.PreferenceStore;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each constructor fills only the fields one operation reads: the FavouriteDeleteRequest form
 * serves deleteFavourite, the WatchlistDeleteRequest form serves deleteWatchlist, and the
 * mediaType/mediaId/flag form serves setMediaState. Calling a method on an instance built with another
 * constructor passes null for the fields that method needs.
 */
public class AccountStateSubmitter {

    /**
     * Null until a successful reply arrives; each later success on this instance overwrites it.
     */
    public UserPostResponse response;

    private Context context;
    UserPostCallback callback;
    String mediaType;
    private String listType;
    FavouriteDeleteRequest request;
    WatchlistDeleteRequest watchrequest;
    private  String mediaId;
    /**
     * Passed as the last argument of addToFavourites or addToWatchlist by setMediaState.
     */
    private boolean flag;

    public AccountStateSubmitter(Context context, String listType, FavouriteDeleteRequest request, UserPostCallback callback) {
        this.context = context;
        this.listType = listType;
        this.request = request;
        this.callback = callback;

    }
    public AccountStateSubmitter(Context context, String listType, WatchlistDeleteRequest request, UserPostCallback callback) {
        this.context = context;
        this.listType = listType;
        this.watchrequest = request;
        this.callback = callback;

    }
    /**
     * flag is unboxed into a primitive field, so passing a null Boolean throws
     * NullPointerException here, before any request is built.
     */
    public AccountStateSubmitter(Context context,String mediaType, String listType, String mediaId, Boolean flag,  UserPostCallback callback) {
        this.context = context;
        this.listType = listType;
        this.mediaId = mediaId;
        this.callback = callback;
        this.mediaType = mediaType;
        this.flag = flag;
    }

    public void deleteFavourite() {
        // The service and the session lookup sit outside the try, so an exception from them
        // reaches the caller instead of being printed.
        MovieService service = new ApiClients().getTmdbV3Retrofit().create(MovieService.class);
        PreferenceStore<String> store = new PreferenceStore<>(context);
        // The session is read when the method runs, not at construction, so a session saved after
        // the instance was built is still used.
        String sessionId = store.get("SESSION_ID","");
        // The try only covers building, logging and enqueueing the call; network errors arrive
        // later in onFailure, not here.
        try {
            Call<UserPostResponse> call = service.removeFavourite(
                    "123",
                    listType, "YOUR_TMDB_API_KEY", sessionId,request);
            AppLog.logCall(call);

            call.enqueue(new Callback<UserPostResponse>() {

                @Override
                public void onResponse(Call<UserPostResponse> call, Response<UserPostResponse> response) {
                    // The callback runs only on the isSuccessful() branch and gets the listType given
                    // to the constructor. No other outcome calls it.
                    if(response.isSuccessful()){
                        AccountStateSubmitter.this.response = response.body();
                        callback.onPostResponse(AccountStateSubmitter.this.response,listType);
                    }
                }

                @Override
                public void onFailure(Call<UserPostResponse> call, Throwable t) {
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
    /**
     * Same flow as deleteFavourite, but sends watchrequest to removeFromWatchlist, so it needs the
     * WatchlistDeleteRequest constructor.
     */
    public void deleteWatchlist() {
        MovieService service = new ApiClients().getTmdbV3Retrofit().create(MovieService.class);
        PreferenceStore<String> store = new PreferenceStore<>(context);
        String sessionId = store.get("SESSION_ID","");
        try {
            Call<UserPostResponse> call = service.removeFromWatchlist(
                    "123",
                    listType, "YOUR_TMDB_API_KEY", sessionId,watchrequest);
            AppLog.logCall(call);

            call.enqueue(new Callback<UserPostResponse>() {

                @Override
                public void onResponse(Call<UserPostResponse> call, Response<UserPostResponse> response) {
                    if(response.isSuccessful()){
                        AccountStateSubmitter.this.response = response.body();
                        callback.onPostResponse(AccountStateSubmitter.this.response,listType);
                    }
                }

                @Override
                public void onFailure(Call<UserPostResponse> call, Throwable t) {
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

    /**
     * Takes the same listType as the request's type, then picks the endpoint from it.
     */
    public void setMediaState() {
        MovieService service = new ApiClients().getTmdbV3Retrofit().create(MovieService.class);
        PreferenceStore<String> store = new PreferenceStore<>(context);
        String sessionId = store.get("SESSION_ID","");
        try {
            // call is assigned on both branches below. A null listType throws NullPointerException
            // on the equalsIgnoreCase check, which the surrounding catch prints and swallows.
            Call<UserPostResponse> call;
            // Matching ignores case. Any value other than "favorite" goes to addToWatchlist.
            if(listType.equalsIgnoreCase("favorite")) {
                // Both endpoints receive the same argument list, including listType itself, so
                // only the endpoint differs between the branches.
                call = service.addToFavourites(
                        "123",
                        listType, "YOUR_TMDB_API_KEY", sessionId,mediaType,mediaId,flag);
            } else {
                call = service.addToWatchlist(
                        "123",
                        listType, "YOUR_TMDB_API_KEY", sessionId,mediaType,mediaId,flag);

            }
            AppLog.logCall(call);

            call.enqueue(new Callback<UserPostResponse>() {

                @Override
                public void onResponse(Call<UserPostResponse> call, Response<UserPostResponse> response) {
                    if(response.isSuccessful()){
                        AccountStateSubmitter.this.response = response.body();
                        // The same listType that chose the endpoint is handed back with the reply.
                        callback.onPostResponse(AccountStateSubmitter.this.response,listType);

                    }
                }

                @Override
                public void onFailure(Call<UserPostResponse> call, Throwable t) {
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

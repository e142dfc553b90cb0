/*
 * Posts the session user's rating for one media item through the TMDB v3 Retrofit client and hands
 * a successful reply to UserRatingCallback. postRating reads the session id, builds the call with
 * the values given to the constructor, logs it and enqueues it. The reply is stored in the public
 * rating field before the callback runs. Timeouts and refused connections show a dialog instead.
 */
package com.garlelio.seripro.api;

import android.content.Context;

import com.garlelio.seripro.listener.UserRatingCallback;
import com.garlelio.seripro.pojo.AccountDetail.UserRating;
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

public class RatingSubmitter {

    /**
     * Null until a successful reply arrives; each later success overwrites it.
     */
    public UserRating rating;

    private Context context;
    UserRatingCallback callback;
    private String mediaId;
    String mediaType;
    private  String ratingValue;

    /**
     * The rating is kept as a string and passed to postRating unchanged.
     */
    public RatingSubmitter(Context context,String mediaType, String mediaId, String ratingValue, UserRatingCallback callback) {
        this.context = context;
        this.mediaId = mediaId;
        this.callback = callback;
        this.mediaType = mediaType;
        this.ratingValue = ratingValue;
    }

    public void postRating() {
                // Creating the service sits outside the try, so its exceptions reach the caller.
                // Exceptions while building or enqueueing the call are printed and swallowed.
                MovieService service = new ApiClients().getTmdbV3Retrofit().create(MovieService.class);
            try {
            PreferenceStore<String> store = new PreferenceStore<>(context);
            String sessionId = store.get("SESSION_ID","");

            Call<UserRating> call = service.postRating(

                    mediaType, mediaId, "YOUR_TMDB_API_KEY", sessionId,ratingValue
            );
            AppLog.logCall(call);

            call.enqueue(new Callback<UserRating>() {

                @Override
                public void onResponse(Call<UserRating> call, Response<UserRating> response) {
                    // An unsuccessful status reaches neither the field nor the callback, and
                    // neither does any failure other than the two handled below.
                    if(response.isSuccessful()){
                        rating = response.body();
                        callback.onUserRatingLoaded(rating);
                    }
                }

                @Override
                public void onFailure(Call<UserRating> call, Throwable t) {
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

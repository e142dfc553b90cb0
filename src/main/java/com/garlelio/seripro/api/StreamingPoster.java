/*
 * Reports a streaming status for one media item to the backend API without waiting for a result.
 * postStreaming builds and enqueues the call with the constructor's values, and the caller gets no
 * result back. The context is used only to show a dialog when the request times out or cannot
 * connect.
 */
package com.garlelio.seripro.api;

import android.content.Context;

import com.garlelio.seripro.pojo.Streaming.StreamingPostResponse;
import com.garlelio.seripro.utils.ApiClients;
import com.garlelio.seripro.utils.DialogHelper;
import com.garlelio.seripro.utils.AppLog;
import com.garlelio.seripro.utils.MovieService;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StreamingPoster {

    private Context context;
    private String mediaType;
    private String status;
    private String mediaId;

    /**
     * The constructor takes mediaType, mediaId and status in the order updateStreamingStatus expects.
     */
    public StreamingPoster(Context context, String mediaType, String mediaId, String status) {
        this.mediaType = mediaType;
        this.context = context;
        this.status = status;
        this.mediaId = mediaId;
    }

    public void postStreaming() {
        // Uses the backend Retrofit client, not the TMDB one, and sends no session id.
        MovieService service = new ApiClients().getBackendRetrofit().create(MovieService.class);
        try {
            Call<StreamingPostResponse> call = service.updateStreamingStatus(mediaType,mediaId,status);
            AppLog.logCall(call);
            call.enqueue(new Callback<StreamingPostResponse>() {

                @Override
                public void onResponse(Call<StreamingPostResponse> call, Response<StreamingPostResponse> response) {
                    // Nothing reaches the caller on this branch, whatever the result of isSuccessful().
                    response.isSuccessful();
                }

                @Override
                public void onFailure(Call<StreamingPostResponse> call, Throwable t) {
                    if(t instanceof SocketTimeoutException){
                        DialogHelper.showServerUnreachableDialog(context);

                    } else if (t instanceof ConnectException) {
                        DialogHelper.showNoInternetDialog(context);

                    }
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while building or enqueueing the call land here; they are
            // printed and not rethrown.
            e.printStackTrace();
        }
    }

}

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

/**
 * Sends a streaming entry to the streaming host, not to the TMDB v3 client.
 */
public class StreamingPoster {

    private Context context;
    private String mediaId;
    private String key;
    private String type;

    /**
     * The constructor takes type before key, in the order sendStreaming expects.
     */
    public StreamingPoster(Context context, String mediaId, String type, String key) {
        this.mediaId = mediaId;
        this.context = context;
        this.key = key;
        this.type = type;
    }

    public void postStreaming() {
        MovieService service = new ApiClients().getBackendRetrofit().create(MovieService.class);
        try {
            Call<StreamingPostResponse> call = service.updateStreamingStatus(mediaId,type,key);
            AppLog.logCall(call);
            call.enqueue(new Callback<StreamingPostResponse>() {

                @Override
                public void onResponse(Call<StreamingPostResponse> call, Response<StreamingPostResponse> response) {
                    // Nothing reaches the caller on this branch, whatever the result of d().
                    response.isSuccessful();
                }

                @Override
                public void onFailure(Call<StreamingPostResponse> call, Throwable t) {
                    // Only a timeout or a refused connection shows a dialog.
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

package com.garlelio.seripro.api;

import android.content.Context;

import com.garlelio.seripro.pojo.Streaming.StreamingPostResponse;
import com.garlelio.seripro.utils.ApiClients;
import com.garlelio.seripro.utils.DialogHelper;
import com.garlelio.seripro.utils.Log2;
import com.garlelio.seripro.utils.MovieService;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import j.d_2;
import j.f_2;
import j.t;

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
        MovieService service = new ApiClients().getStreamingRetrofit().b(MovieService.class);
        try {
            d_2<StreamingPostResponse> call = service.sendStreaming(mediaId,type,key);
            Log2.logCall(call);
            call.D0(new f_2<StreamingPostResponse>() {

                @Override
                public void a(d_2<StreamingPostResponse> call, t<StreamingPostResponse> response) {
                    // Nothing reaches the caller on this branch, whatever the result of d().
                    response.d();
                }

                @Override
                public void b(d_2<StreamingPostResponse> call, Throwable t) {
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

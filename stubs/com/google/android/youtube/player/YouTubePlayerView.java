// Stand-in for the YouTube Android Player API's com.google.android.youtube.player.YouTubePlayerView:
// a plain FrameLayout that initialises at once; its player hands the video id on to whatever plays
// YouTube links (an ACTION_VIEW intent for https://www.youtube.com/watch?v=ID).
package com.google.android.youtube.player;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // The callback comes at once and developerKey is ignored, whereas the real view connects
        // to the YouTube service and reports back later.
        listener.onInitializationSuccess(this, new Player(), false);
    }

    private class Player implements YouTubePlayer {
        @Override
        public void loadVideo(String videoId) {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.youtube.com/watch?v=" + videoId)));
        }

        @Override
        public void setFullscreen(boolean fullscreen) {
            setSystemUiVisibility(fullscreen ? SYSTEM_UI_FLAG_FULLSCREEN : 0);
        }
    }
}

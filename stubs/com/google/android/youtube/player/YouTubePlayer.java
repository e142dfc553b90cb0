// Stand-in for the YouTube Android Player API's com.google.android.youtube.player.YouTubePlayer.
package com.google.android.youtube.player;

/**
 * Only two methods are declared here, whereas the real interface has many more, such as play and
 * pause.
 */
public interface YouTubePlayer {

    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    void loadVideo(String videoId);

    void setFullscreen(boolean fullscreen);
}

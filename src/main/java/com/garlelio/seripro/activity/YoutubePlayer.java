/*
 * Plays one YouTube video full screen: onCreate() reads the id from the "youtubeid" extra and
 * initializes the player view with this activity as listener, and the success callback then loads
 * that id.
 */
package com.garlelio.seripro.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.garlelio.seripro.R;

public class YoutubePlayer extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    public YoutubePlayer() {
    }

    private YouTubePlayerView youtubeView;
    String videoId;

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // Only errors the user can resolve get a dialog (request code 1); other failures leave the
        // screen without any message.
        if (result.isUserRecoverableError()) {
            result.getErrorDialog(this, 1).show();
        }

    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // A restored player keeps its own video and position, so the id is loaded only on a fresh
        // start.
        if (!wasRestored) {
            player.loadVideo(videoId);
            player.setFullscreen(true);


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.youtube_player);
        videoId = getIntent().getStringExtra("youtubeid");
        youtubeView = findViewById(R.id.youtube_view);
        youtubeView.initialize("YOUR_YOUTUBE_API_KEY", this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


}

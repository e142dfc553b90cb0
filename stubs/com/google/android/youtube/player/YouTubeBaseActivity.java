// Stand-in for the YouTube Android Player API's com.google.android.youtube.player.YouTubeBaseActivity.
package com.google.android.youtube.player;

import android.app.Activity;

/**
 * The body is empty here, whereas the real activity ties its YouTubePlayerView instances to its
 * own lifecycle.
 */
public class YouTubeBaseActivity extends Activity {
}

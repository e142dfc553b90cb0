// Stand-in for the YouTube Android Player API's YouTubeInitializationResult; the stand-in player
// view always initialises, so the only result is SUCCESS.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Only SUCCESS exists here; the real enum also has failure values.
 */
public enum YouTubeInitializationResult {
    SUCCESS;

    public boolean isUserRecoverableError() {
        return false;
    }

    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity).setMessage(name()).create();
    }
}

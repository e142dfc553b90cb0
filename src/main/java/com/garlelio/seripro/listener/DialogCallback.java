package com.garlelio.seripro.listener;

import android.app.Dialog;

/**
 * Hands over the rating chosen when the rate dialog's Submit is tapped, with that dialog.
 */
public interface DialogCallback {
    void onRatingSubmitted(String rating, Dialog dialog);
}

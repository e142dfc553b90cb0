package com.garlelio.seripro.listener;

import android.app.Dialog;

/**
 * Hands over a created Dialog together with the tag that identifies it.
 */
public interface DialogCallback {
    void onDialogCreated(String tag, Dialog dialog);
}

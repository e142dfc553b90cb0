package com.garlelio.seripro.listener;

/**
 * The stream-online alert was skipped, or its OK was tapped; either way the load may start.
 */
public interface LoadingCallback {
    void onDialogSkipped();
    void onDialogConfirmed();
}

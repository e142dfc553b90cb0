package com.garlelio.seripro.listener;

/**
 * Two notifications that mark the start and the end of a load.
 */
public interface LoadingCallback {
    void onLoadingStarted();
    void onLoadingFinished();
}

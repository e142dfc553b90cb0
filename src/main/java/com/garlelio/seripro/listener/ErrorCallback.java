package com.garlelio.seripro.listener;

/**
 * Receives a failure only as a plain error message string.
 */
public interface ErrorCallback {
    void onError(String error);
}

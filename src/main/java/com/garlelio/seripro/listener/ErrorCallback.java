package com.garlelio.seripro.listener;

/**
 * Receives the request token that RequestTokenLoader asked for.
 */
public interface ErrorCallback {
    void onRequestTokenLoaded(String requestToken);
}

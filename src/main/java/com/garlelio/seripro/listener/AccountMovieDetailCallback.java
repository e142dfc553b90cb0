/*
 * Receives a loaded account movie detail; no failure path is declared.
 */
package com.garlelio.seripro.listener;

import com.garlelio.seripro.pojo.AccountDetail.AccountMovieDetail;

public interface AccountMovieDetailCallback {
    void onMovieDetailLoaded(AccountMovieDetail result);
}

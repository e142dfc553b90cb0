/*
 * Receives one loaded alternative account movie detail response; no failure path is declared.
 */
package com.garlelio.seripro.listener;

import com.garlelio.seripro.pojo.AccountDetail.AccountMovieDetailAlternative;

public interface AccountMovieAlternativeCallback {
    void onAlternativeLoaded(AccountMovieDetailAlternative response);
}

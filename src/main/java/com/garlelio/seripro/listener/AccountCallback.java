/*
 * Reports either a loaded account or a failure described by a string.
 */
package com.garlelio.seripro.listener;

import com.garlelio.seripro.pojo.AccountDetail.Account;

public interface AccountCallback {
    void onAccountLoaded(Account result);
    void onFailure(String error);
}

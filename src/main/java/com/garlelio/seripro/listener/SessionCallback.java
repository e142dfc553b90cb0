/*
 * Three independent notifications: a created session, a request token string, and an account ID
 * string.
 */
package com.garlelio.seripro.listener;

import com.garlelio.seripro.pojo.Session;

public interface SessionCallback {
    void onSessionCreated(Session session);
    void onRequestTokenReceived(String requestToken);
    void onAccountIdReceived(String accountId);
}

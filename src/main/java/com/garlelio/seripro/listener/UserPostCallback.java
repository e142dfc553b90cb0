package com.garlelio.seripro.listener;

import com.garlelio.seripro.pojo.AccountDetail.UserPostResponse;

/**
 * Delivers a post response together with a watchlist_flag string.
 */
public interface UserPostCallback {
    void onPostResponse(UserPostResponse result, String watchlist_flag);
}

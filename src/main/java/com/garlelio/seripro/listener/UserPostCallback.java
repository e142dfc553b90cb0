package com.garlelio.seripro.listener;

import com.garlelio.seripro.pojo.AccountDetail.UserPostResponse;

/**
 * Delivers a post response together with the list it was posted to ("favorite" or "watchlist").
 */
public interface UserPostCallback {
    void onPostResponse(UserPostResponse result, String listType);
}

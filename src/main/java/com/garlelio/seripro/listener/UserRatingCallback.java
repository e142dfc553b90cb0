/*
 * Receives the loaded user rating as one result object.
 */
package com.garlelio.seripro.listener;

import com.garlelio.seripro.pojo.AccountDetail.UserRating;

public interface UserRatingCallback {
    void onUserRatingLoaded(UserRating result);
}

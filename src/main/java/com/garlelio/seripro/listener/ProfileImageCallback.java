/*
 * Receives one loaded profile image result as a single object.
 */
package com.garlelio.seripro.listener;

import com.garlelio.seripro.pojo.PopularPeople.Info.ProfileImage;

public interface ProfileImageCallback {
    void onProfileImageLoaded(ProfileImage result);
}

/*
 * Receives one loaded profile detail as a single result object.
 */
package com.garlelio.seripro.listener;

import com.garlelio.seripro.pojo.PopularPeople.Info.ProfileDetail;

public interface ProfileDetailCallback {
    void onProfileDetailLoaded(ProfileDetail result);
}

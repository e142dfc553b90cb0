/*
 * Wraps a person's "profiles" array of image entries. getProfiles returns null rather than an
 * empty list when the key is missing.
 */
package com.garlelio.seripro.pojo.PopularPeople.Info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProfileImage implements Serializable {

    @Expose
    @SerializedName("profiles")
    private List<Profile> profiles = null;

    public List<Profile> getProfiles() {
        return profiles;
    }
}

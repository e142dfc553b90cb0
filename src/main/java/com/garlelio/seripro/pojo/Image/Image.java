/*
 * Splits an image listing into "backdrops" and "posters", each a list of Profile entries that
 * carry only a file path. Either list is null, not empty, when its key is missing.
 */
package com.garlelio.seripro.pojo.Image;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.garlelio.seripro.pojo.PopularPeople.Info.Profile;

import java.io.Serializable;
import java.util.List;

public class Image implements Serializable {

    @Expose
    @SerializedName("backdrops")
    private List<Profile> backdrops = null;

    @Expose
    @SerializedName("posters")
    private List<Profile> posters = null;

    public List<Profile> getBackdrops() {
        return backdrops;
    }

    public List<Profile> getPosters() {
        return posters;
    }
}

/*
 * Groups release entries under one country: the iso_3166_1 code plus the ReleaseDate items from
 * release_dates. A missing list stays null rather than empty, so check it before iterating.
 */
package com.garlelio.seripro.pojo.moviedetail.newpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ReleaseResult implements Serializable {

    @Expose
    @SerializedName("iso_3166_1")
    private String iso31661;

    @Expose
    @SerializedName("release_dates")
    private List<ReleaseDate> releaseDates = null;

    public String getIso31661() {
        return iso31661;
    }

    public List<ReleaseDate> getReleaseDates() {
        return releaseDates;
    }
}

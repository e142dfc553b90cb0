/*
 * Wraps the results array of a videos object as VideoResult items; the list is null, not empty,
 * when the key is missing.
 */
package com.garlelio.seripro.pojo.moviedetail.newpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Videos implements Serializable {

    @Expose
    @SerializedName("results")
    private List<VideoResult> results = null;

    public List<VideoResult> getResults() {
        return results;
    }
}

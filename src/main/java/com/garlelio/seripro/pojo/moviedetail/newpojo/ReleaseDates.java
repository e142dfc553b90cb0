/*
 * Gson model wrapping the JSON key "results" as a list of ReleaseResult entries; the list stays
 * null when the key is absent, and the getter returns it uncopied.
 */
package com.garlelio.seripro.pojo.moviedetail.newpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ReleaseDates implements Serializable
{

    @Expose
    @SerializedName("results")
    private List<ReleaseResult> results = null;

    public List<ReleaseResult> getResults() {
        return results;
    }

    public void setResults(List<ReleaseResult> results) {
        this.results = results;
    }

}

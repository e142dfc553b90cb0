/*
 * Movie uses this type for both recommendations and similar: the results array becomes Movie
 * items, or stays null when missing.
 */
package com.garlelio.seripro.pojo.moviedetail.newpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Recommendations implements Serializable {

    @Expose
    @SerializedName("results")
    private List<Movie> results = null;

    public List<Movie> getResults() {
        return results;
    }
}

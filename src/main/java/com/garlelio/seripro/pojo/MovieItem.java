/*
 * Carries only the "results" array of Movie objects. The getter returns the stored list itself, so
 * changes made to it show up in this object.
 */
package com.garlelio.seripro.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.garlelio.seripro.pojo.moviedetail.newpojo.Movie;

import java.io.Serializable;
import java.util.List;

public class MovieItem implements Serializable {

    @Expose
    @SerializedName("results")
    private List<Movie> results = null;

    public List<Movie> getResults() {
        return results;
    }
}

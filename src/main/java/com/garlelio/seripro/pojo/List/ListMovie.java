/*
 * Holds one page of Movie results plus the "total_pages" count as a boxed Integer. Both getters
 * return null when their keys are missing, so a paging loop must check before unboxing.
 */
package com.garlelio.seripro.pojo.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.garlelio.seripro.pojo.moviedetail.newpojo.Movie;

import java.io.Serializable;
import java.util.List;

public class ListMovie implements Serializable {

    @Expose
    @SerializedName("results")
    private List<Movie> results = null;

    @Expose
    @SerializedName("total_pages")
    private Integer totalPages;

    public List<Movie> getResults() {
        return results;
    }

    public Integer getTotalPages() {
        return totalPages;
    }
}

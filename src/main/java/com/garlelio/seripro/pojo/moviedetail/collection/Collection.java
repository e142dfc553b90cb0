/*
 * Describes a collection with its id, name, overview, backdrop path and its "parts" as Movie
 * objects. parts stays null when its key is missing, and the id is a boxed Integer that may be
 * null. The simple name matches java.util.Collection, so a file that needs both must use one fully
 * qualified name.
 */
package com.garlelio.seripro.pojo.moviedetail.collection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.garlelio.seripro.pojo.moviedetail.newpojo.Movie;

import java.io.Serializable;
import java.util.List;

public class Collection implements Serializable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("overview")
    private String overview;

    @Expose
    @SerializedName("backdrop_path")
    private String backdropPath;

    @Expose
    @SerializedName("parts")
    private List<Movie> parts = null;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOverview() {
        return overview;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public List<Movie> getParts() {
        return parts;
    }
}

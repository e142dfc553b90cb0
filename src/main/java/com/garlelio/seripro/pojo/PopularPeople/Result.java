/*
 * Describes one person in a people listing: a boxed Integer id, a name, a profile image path and a
 * "known_for" list of Movie objects. Gson fills each field from its key, and each one, knownFor
 * included, stays null when that key is absent.
 */
package com.garlelio.seripro.pojo.PopularPeople;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.garlelio.seripro.pojo.moviedetail.newpojo.Movie;

import java.io.Serializable;
import java.util.List;

public class Result implements Serializable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("profile_path")
    private String profilePath;

    @Expose
    @SerializedName("known_for")
    private List<Movie> knownFor = null;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProfilePath() {
        return profilePath;
    }

    public List<Movie> getKnownFor() {
        return knownFor;
    }
}

/*
 * Reads a person's "cast" array into the same Movie type used by the other listings. The list is
 * null if the key is absent.
 */
package com.garlelio.seripro.pojo.PopularPeople.Movies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.garlelio.seripro.pojo.moviedetail.newpojo.Movie;

import java.io.Serializable;
import java.util.List;

public class CastMovies implements Serializable {

    @Expose
    @SerializedName("cast")
    private List<Movie> cast = null;

    public List<Movie> getCast() {
        return cast;
    }
}

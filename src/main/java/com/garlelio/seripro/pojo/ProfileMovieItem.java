/*
 * Maps a JSON object with movie_number and movie_type keys to two String fields. The number stays
 * a String, so any numeric use must parse it and handle text that isn't digits.
 */
package com.garlelio.seripro.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProfileMovieItem implements Serializable {
    @Expose
    @SerializedName("movie_number")
    private String movieNumber;

    @Expose
    @SerializedName("movie_type")
    private String movieType;

    public String getMovieNumber() {
        return movieNumber;
    }

    public String getMovieType() {
        return movieType;
    }

    public void setMovieNumber(String movieNumber) {
        this.movieNumber = movieNumber;
    }

    public void setMovieType(String movieType) {
        this.movieType = movieType;
    }
}

/*
 * Carries the cast and crew arrays of a credits reply as lists that Gson fills; a missing key
 * leaves its list null, so callers check before iterating.
 */
package com.garlelio.seripro.pojo.moviedetail.newpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Credits implements Serializable {

    @Expose
    @SerializedName("cast")
    private List<Cast> cast = null;

    @Expose
    @SerializedName("crew")
    private List<Crew> crew = null;

    public List<Cast> getCast() {
        return cast;
    }

    public List<Crew> getCrew() {
        return crew;
    }
}

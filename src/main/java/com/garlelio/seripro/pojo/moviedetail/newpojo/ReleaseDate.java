/*
 * One release entry: a type number and a date string, both read by Gson without parsing and null
 * when their key is missing.
 */
package com.garlelio.seripro.pojo.moviedetail.newpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReleaseDate implements Serializable {

    @Expose
    @SerializedName("type")
    private Integer type;

    @Expose
    @SerializedName("release_date")
    private String releaseDate;

    public Integer getType() {
        return type;
    }

    public String getReleaseDate() {
        return releaseDate;
    }
}

/*
 * Holds only the "id" and "backdrop_path" of a collection reference. The id is a boxed Integer and
 * may be null.
 */
package com.garlelio.seripro.pojo.moviedetail.newpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BelongsToCollection implements Serializable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("backdrop_path")
    private String backdropPath;

    public Integer getId() {
        return id;
    }

    public String getBackdropPath() {
        return backdropPath;
    }
}

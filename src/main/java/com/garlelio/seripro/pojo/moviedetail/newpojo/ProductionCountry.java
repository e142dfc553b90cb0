/*
 * A production country holding only its ISO 3166-1 code from the iso_3166_1 key, kept as raw text
 * and null when absent.
 */
package com.garlelio.seripro.pojo.moviedetail.newpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductionCountry implements Serializable {

    @Expose
    @SerializedName("iso_3166_1")
    private String iso31661;

    public String getIso31661() {
        return iso31661;
    }
}

/*
 * Gson model that holds five nested objects read from the JSON keys default, high, maxres, medium
 * and standard, with a plain getter and setter for each; a key missing from the JSON leaves its
 * field null.
 */
package com.garlelio.seripro.pojo.Trailer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Thumbnails implements Serializable {

    @Expose
    @SerializedName("default")
    private Default _default;
    @Expose
    @SerializedName("high")
    private High high;
    @Expose
    @SerializedName("maxres")
    private Maxres maxres;
    @Expose
    @SerializedName("medium")
    private Medium medium;
    @Expose
    @SerializedName("standard")
    private Standard standard;

    public Default getDefault() {
        return _default;
    }

    public void setDefault(Default _default) {
        this._default = _default;
    }

    public High getHigh() {
        return high;
    }

    public void setHigh(High high) {
        this.high = high;
    }

    public Maxres getMaxres() {
        return maxres;
    }

    public void setMaxres(Maxres maxres) {
        this.maxres = maxres;
    }

    public Medium getMedium() {
        return medium;
    }

    public void setMedium(Medium medium) {
        this.medium = medium;
    }

    public Standard getStandard() {
        return standard;
    }

    public void setStandard(Standard standard) {
        this.standard = standard;
    }

}

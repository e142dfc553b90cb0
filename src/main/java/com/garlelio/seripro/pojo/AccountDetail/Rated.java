/*
 * Gson holder for the "value" key kept as a String; it is null when the key is missing.
 */
package com.garlelio.seripro.pojo.AccountDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Rated implements Serializable {

    @Expose
    @SerializedName("value")
    private String value;

    public String getValue() {
        return value;
    }
}

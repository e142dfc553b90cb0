/*
 * Gson holder for a single string read from the "hash" key; it stays null when that key is absent.
 */
package com.garlelio.seripro.pojo.AccountDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Gravatar implements Serializable {

    @Expose
    @SerializedName("hash")
    private String hash;

    public String getHash() {
        return hash;
    }
}

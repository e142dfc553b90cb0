/*
 * One video entry with its key and display name as Gson reads them; nothing here turns the key
 * into a link, so callers build that.
 */
package com.garlelio.seripro.pojo.moviedetail.newpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoResult implements Serializable {

    @Expose
    @SerializedName("key")
    private String key;

    @Expose
    @SerializedName("name")
    private String name;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}

/*
 * A network entry with its name and logo path as sent; nothing here adds a base address to the
 * path, and either value is null when absent.
 */
package com.garlelio.seripro.pojo.tvdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Network implements Serializable {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("logo_path")
    private String logoPath;

    public String getName() {
        return name;
    }

    public String getLogoPath() {
        return logoPath;
    }
}

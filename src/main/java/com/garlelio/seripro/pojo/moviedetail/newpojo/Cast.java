/*
 * Describes one cast member with a person id, a name, the "character" played and a profile image
 * path. Each of the four is null when its key is absent, and the path is stored as the JSON gives
 * it.
 */
package com.garlelio.seripro.pojo.moviedetail.newpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Cast implements Serializable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("character")
    private String character;

    @Expose
    @SerializedName("profile_path")
    private String profilePath;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCharacter() {
        return character;
    }

    public String getProfilePath() {
        return profilePath;
    }
}

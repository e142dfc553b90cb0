/*
 * Holds a user account record read from JSON. Each field carries a Gson SerializedName naming its
 * JSON key, and the nested Avatar is itself Serializable, so the record can go through Java
 * serialization as long as Avatar's Gravatar field can too.
 */
package com.garlelio.seripro.pojo.AccountDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Account implements Serializable {
    @Expose
    @SerializedName("avatar")
    private Avatar avatar;

    @Expose
    @SerializedName("id")
    private Integer id;

    /**
     * The JSON keys keep underscores that the Java names drop, so the field can be renamed freely,
     * but the SerializedName value must match the payload exactly.
     */
    @Expose
    @SerializedName("iso_639_1")
    private String iso6391;

    @Expose
    @SerializedName("iso_3166_1")
    private String iso31661;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * This is a Boolean wrapper, so a missing include_adult key leaves it null, and unboxing
     * getIncludeAdult() into a primitive boolean then throws NullPointerException.
     */
    @Expose
    @SerializedName("include_adult")
    private Boolean includeAdult;

    @Expose
    @SerializedName("username")
    private String username;

    public Avatar getAvatar() {
        return avatar;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getIncludeAdult() {
        return includeAdult;
    }

    public String getIso31661() {
        return iso31661;
    }

    public String getIso6391() {
        return iso6391;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public void setAvatar(Avatar avatar) {
        this.avatar = avatar;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIncludeAdult(Boolean includeAdult) {
        this.includeAdult = includeAdult;
    }

    public void setIso31661(String iso31661) {
        this.iso31661 = iso31661;
    }

    public void setIso6391(String iso6391) {
        this.iso6391 = iso6391;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}

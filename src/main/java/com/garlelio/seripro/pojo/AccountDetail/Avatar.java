/*
 * Wraps the JSON avatar object, which maps only the gravatar key; Account reaches it through
 * getAvatar().getGravatar(), and either step may return null.
 */
package com.garlelio.seripro.pojo.AccountDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Avatar implements Serializable {
    @Expose
    @SerializedName("gravatar")
    private Gravatar gravatar;

    public Gravatar getGravatar() {
        return gravatar;
    }

    public void setGravatar(Gravatar gravatar) {
        this.gravatar = gravatar;
    }
}

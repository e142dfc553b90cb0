/*
 * Holds a session reply made of a "success" flag and a "session_id" string. success is a boxed
 * Boolean, so a missing key gives null, not false.
 */
package com.garlelio.seripro.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Session implements Serializable {

    @Expose
    @SerializedName("success")
    private Boolean success;

    @Expose
    @SerializedName("session_id")
    private String sessionId;

    public Boolean getSuccess() {
        return success;
    }

    public String getSessionId() {
        return sessionId;
    }
}

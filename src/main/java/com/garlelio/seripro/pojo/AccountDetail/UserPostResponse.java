/*
 * Reads only the "status_message" key from a response, and Gson skips every other key in the JSON.
 */
package com.garlelio.seripro.pojo.AccountDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserPostResponse implements Serializable {

    @Expose
    @SerializedName("status_message")
    private String statusMessage;

    public String getStatusMessage() {
        return statusMessage;
    }
}

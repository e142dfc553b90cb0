/*
 * Holds the fields of a token response: success flag, status message, request token, access token,
 * account id and expiry. Gson leaves null any field whose key is absent, so one class can bind
 * responses that carry only some of these keys.
 */
package com.garlelio.seripro.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Token implements Serializable {
    /**
     * Test this with Boolean.TRUE.equals(getSuccess()) rather than by unboxing, because a missing
     * success key yields null.
     */
    @Expose
    @SerializedName("success")
    private Boolean success;

    /**
     * The expiry is kept as the raw payload string and nothing here parses it, so comparing it
     * with a time requires the caller to parse the format first.
     */
    @Expose
    @SerializedName("expires_at")
    private String expiresAt;

    @Expose
    @SerializedName("request_token")
    private String requestToken;

    @Expose
    @SerializedName("status_message")
    private String statusMessage;

    @Expose
    @SerializedName("access_token")
    private String accessToken;

    @Expose
    @SerializedName("account_id")
    private String accountId;

    public String getAccountId() {
        return accountId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getExpiresAt() {
        return expiresAt;
    }

    public String getRequestToken() {
        return requestToken;
    }

    public Boolean getSuccess() {
        return success;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setExpiresAt(String expiresAt) {
        this.expiresAt = expiresAt;
    }

    public void setRequestToken(String requestToken) {
        this.requestToken = requestToken;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}

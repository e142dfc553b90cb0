/*
 * Collects a person's external identifiers from the "imdb_id", "facebook_id", "instagram_id" and
 * "twitter_id" keys, each as a String. Any id that the response leaves out or sends as JSON null
 * stays null, so check each one before using it.
 */
package com.garlelio.seripro.pojo.PopularPeople;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExternalIds implements Serializable {

    @Expose
    @SerializedName("imdb_id")
    private String imdbId;

    @Expose
    @SerializedName("facebook_id")
    private String facebookId;

    @Expose
    @SerializedName("instagram_id")
    private String instagramId;

    @Expose
    @SerializedName("twitter_id")
    private String twitterId;

    public String getImdbId() {
        return imdbId;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public String getInstagramId() {
        return instagramId;
    }

    public String getTwitterId() {
        return twitterId;
    }
}

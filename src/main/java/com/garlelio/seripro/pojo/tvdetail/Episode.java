/*
 * Gson model for one JSON object with scalar fields, a crew list and a guest-star list, exposed
 * through plain getters and setters. Several values that look numeric are held as strings, and
 * every numeric field is boxed, so null marks an absent key.
 */
package com.garlelio.seripro.pojo.tvdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Episode implements Serializable {

    @Expose
    @SerializedName("air_date")
    private String airDate;

    /**
     * Null, not empty, when "crew" is absent, and the same holds for guest_stars; check before
     * iterating.
     */
    @Expose
    @SerializedName("crew")
    private List<Crew> crew = null;

    /**
     * A String, not a number: sorting episodes on it as text puts "10" before "9", so parse it
     * with Integer.parseInt before comparing; the same holds for season_number.
     */
    @Expose
    @SerializedName("episode_number")
    private String episodeNumber;

    @Expose
    @SerializedName("guest_stars")
    private List<GuestStar> guestStars = null;

    /**
     * Kept as a String too; an equality check against an int id needs String.valueOf or parsing
     * first.
     */
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("overview")
    private String overview;

    @Expose
    @SerializedName("season_number")
    private String seasonNumber;

    @Expose
    @SerializedName("still_path")
    private String stillPath;

    /**
     * Double and Integer are boxed, so a missing vote_average or vote_count throws
     * NullPointerException when unboxed to double or int.
     */
    @Expose
    @SerializedName("vote_average")
    private Double voteAverage;

    @Expose
    @SerializedName("vote_count")
    private Integer voteCount;


    public String getAirDate() {
        return airDate;
    }

    public List<Crew> getCrew() {
        return crew;
    }

    public String getEpisodeNumber() {
        return episodeNumber;
    }

    public List<GuestStar> getGuestStars() {
        return guestStars;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOverview() {
        return overview;
    }

    public String getSeasonNumber() {
        return seasonNumber;
    }

    public String getStillPath() {
        return stillPath;
    }

    public Double getVoteAverage() {
        return voteAverage;
    }

    public Integer getVoteCount() {
        return voteCount;
    }

    public void setAirDate(String airDate) {
        this.airDate = airDate;
    }

    public void setCrew(List<Crew> crew) {
        this.crew = crew;
    }

    public void setEpisodeNumber(String episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public void setGuestStars(List<GuestStar> guestStars) {
        this.guestStars = guestStars;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    public void setSeasonNumber(String seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public void setStillPath(String stillPath) {
        this.stillPath = stillPath;
    }

    public void setVoteAverage(Double voteAverage) {
        this.voteAverage = voteAverage;
    }

    public void setVoteCount(Integer voteCount) {
        this.voteCount = voteCount;
    }


}

/*
 * One season as Gson reads it, held in Movie's seasons list. episodes is filled only when the
 * reply has an episodes array and is null otherwise, while episodeCount comes from its own key, so
 * the two need not agree.
 */
package com.garlelio.seripro.pojo.tvdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Season implements Serializable {

    /**
     * A String, so a JSON number arrives as text; sort numerically after parsing, since as text
     * "10" comes before "2".
     */
    @Expose
    @SerializedName("season_number")
    private String seasonNumber;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("overview")
    private String overview;

    @Expose
    @SerializedName("poster_path")
    private String posterPath;

    @Expose
    @SerializedName("air_date")
    private String airDate;

    @Expose
    @SerializedName("episode_count")
    private Integer episodeCount;

    @Expose
    @SerializedName("episodes")
    private List<Episode> episodes = null;

    public String getSeasonNumber() {
        return seasonNumber;
    }

    public String getName() {
        return name;
    }

    public String getOverview() {
        return overview;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getAirDate() {
        return airDate;
    }

    public Integer getEpisodeCount() {
        return episodeCount;
    }

    public List<Episode> getEpisodes() {
        return episodes;
    }
}

/*
 * Maps a JSON object holding an id and three true/false flags: favorite, rated and watchlist.
 */
package com.garlelio.seripro.pojo.AccountDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountMovieDetail implements Serializable {
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("favorite")
    private Boolean favorite;

    /**
     * Here rated binds only to a JSON boolean, so Gson fails when the payload sends an object
     * under rated. AccountMovieDetailAlternative maps the same key to a Rated object instead.
     */
    @Expose
    @SerializedName("rated")
    private Boolean rated;

    @Expose
    @SerializedName("watchlist")
    private Boolean watchlist;

    public Boolean getFavorite() {
        return favorite;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getRated() {
        return rated;
    }

    public Boolean getWatchlist() {
        return watchlist;
    }

    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setRated(Boolean rated) {
        this.rated = rated;
    }

    public void setWatchlist(Boolean watchlist) {
        this.watchlist = watchlist;
    }
}

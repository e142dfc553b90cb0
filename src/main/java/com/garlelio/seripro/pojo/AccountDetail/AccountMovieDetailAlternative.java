/*
 * Has the same id, favorite and watchlist keys as AccountMovieDetail, but rated binds to a Rated
 * object rather than a Boolean, so this class fits payloads where rated is a nested object.
 */
package com.garlelio.seripro.pojo.AccountDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountMovieDetailAlternative implements Serializable {
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("favorite")
    @Expose
    private Boolean favorite;

    /**
     * This is null when the key is missing or JSON null, so callers must check it before reading
     * anything from Rated.
     */
    @SerializedName("rated")
    @Expose
    private Rated rated;

    @SerializedName("watchlist")
    @Expose
    private Boolean watchlist;

    public Boolean getFavorite() {
        return favorite;
    }

    public Integer getId() {
        return id;
    }

    public Rated getRated() {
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

    public void setRated(Rated rated) {
        this.rated = rated;
    }

    public void setWatchlist(Boolean watchlist) {
        this.watchlist = watchlist;
    }
}

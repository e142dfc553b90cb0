package com.garlelio.seripro.pojo.AccountDetail;

import java.io.Serializable;

/**
 * Has the same shape as FavouriteDeleteRequest with a watchlist flag instead; the flag is a
 * primitive, so it is always true or false and never null.
 */
public class WatchlistDeleteRequest implements Serializable {
    public WatchlistDeleteRequest(String media_type, String media_id, boolean watchlist) {
        this.media_type = media_type;
        this.media_id = media_id;
        this.watchlist = watchlist;
    }

    public String media_type;
    public String media_id;
    public boolean watchlist;
}

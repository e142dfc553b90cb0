/*
 * Bundles a media type, media id and favorite flag into one request object, and its public
 * snake_case field names are the keys a field-name-based serializer writes.
 */
package com.garlelio.seripro.pojo.AccountDetail;

import java.io.Serializable;

public class FavouriteDeleteRequest implements Serializable {
    public FavouriteDeleteRequest(String media_type, String media_id, boolean favorite) {
        this.media_type = media_type;
        this.media_id = media_id;
        this.favorite = favorite;
    }

    public String media_type;
    public String media_id;
    public boolean favorite;
}

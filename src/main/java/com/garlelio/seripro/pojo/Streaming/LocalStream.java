/*
 * Models a streaming reply with an "error" flag and a nested "message" object holding an id, a url
 * and two flags. All flags are boxed Booleans and are null when absent.
 */
package com.garlelio.seripro.pojo.Streaming;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LocalStream implements Serializable {

    @Expose
    @SerializedName("error")
    private Boolean error;

    @Expose
    @SerializedName("message")
    private Message message;

    public Boolean getError() {
        return error;
    }

    public Message getMessage() {
        return message;
    }

    /**
     * Static, so Gson can build a Message without an enclosing LocalStream instance.
     */
    public static class Message implements Serializable {
        @Expose
        @SerializedName("id")
        private String id;

        @Expose
        @SerializedName("url")
        private String url;

        /**
         * The key string is matched letter for letter, so changing its spelling would stop Gson
         * from filling this field.
         */
        @Expose
        @SerializedName("is_avaliable")
        private Boolean isAvaliable;

        @Expose
        @SerializedName("is_spider")
        private Boolean isSpider;

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public Boolean getIsAvaliable() {
            return isAvaliable;
        }

        public Boolean getIsSpider() {
            return isSpider;
        }
    }
}

/*
 * Turns a relative image path, or a video ID for "youtube", into a full image URL by prefixing a
 * fixed base chosen by a case-insensitive type.
 */
package com.garlelio.seripro.utils;

public class ImageUrls {


    public static String buildImageUrl(String imageUrl, String type) {
        if (type.equalsIgnoreCase("poster")) {
            imageUrl = "http://image.tmdb.org/t/p/w300_and_h450_bestv2" + imageUrl;
        } else if (type.equalsIgnoreCase("backdrop")) {
            imageUrl = "https://image.tmdb.org/t/p/w780" + imageUrl;
        } else if (type.equalsIgnoreCase("movie-list")) {
            imageUrl = "https://image.tmdb.org/t/p/w500" + imageUrl;
        } else if (type.equalsIgnoreCase("cast")) {
            imageUrl = "http://image.tmdb.org/t/p/w276_and_h350_bestv2" + imageUrl;
        } else if (type.equalsIgnoreCase("youtube")) {
            imageUrl = "https://i1.ytimg.com/vi/" + imageUrl + "/hqdefault.jpg";
        } else {
            // An unknown type returns null, and a null type throws before any branch matches.
            return null;
        }
        return imageUrl;
    }
}

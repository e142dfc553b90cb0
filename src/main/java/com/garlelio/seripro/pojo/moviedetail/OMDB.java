/*
 * Holds one OMDb record as Gson reads it. The keys are capitalized, as in "Title" and "Released",
 * except the camel-case "imdbRating" and "imdbVotes", so each @SerializedName must match the JSON
 * case exactly. Every value, the rating and vote count included, stays a String, so reading can
 * never fail on number parsing and the text can be shown as received. Ratings is a list of source
 * and value pairs.
 */
package com.garlelio.seripro.pojo.moviedetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OMDB implements Serializable {

    /**
     * This list is null, not empty, when the response has no "Ratings" key.
     */
    @Expose
    @SerializedName("Ratings")
    private List<Rating> ratings = null;

    @Expose
    @SerializedName("Title")
    private String title;

    @Expose
    @SerializedName("Year")
    private String year;

    @Expose
    @SerializedName("Released")
    private String released;

    @Expose
    @SerializedName("Runtime")
    private String runtime;

    @Expose
    @SerializedName("Genre")
    private String genre;

    @Expose
    @SerializedName("Director")
    private String director;

    @Expose
    @SerializedName("Writer")
    private String writer;

    @Expose
    @SerializedName("Actors")
    private String actors;

    @Expose
    @SerializedName("Plot")
    private String plot;

    @Expose
    @SerializedName("Awards")
    private String awards;

    /**
     * Kept as text, so callers that compare or sort ratings must parse the value themselves and
     * handle text that is not a number.
     */
    @Expose
    @SerializedName("imdbRating")
    private String imdbRating;

    @Expose
    @SerializedName("imdbVotes")
    private String imdbVotes;

    public List<Rating> getRatings() {
        return ratings;
    }

    public String getTitle() {
        return title;
    }

    public String getYear() {
        return year;
    }

    public String getReleased() {
        return released;
    }

    public String getRuntime() {
        return runtime;
    }

    public String getGenre() {
        return genre;
    }

    public String getDirector() {
        return director;
    }

    public String getWriter() {
        return writer;
    }

    public String getActors() {
        return actors;
    }

    public String getPlot() {
        return plot;
    }

    public String getAwards() {
        return awards;
    }

    public String getImdbRating() {
        return imdbRating;
    }

    public String getImdbVotes() {
        return imdbVotes;
    }

    /**
     * One entry of the Ratings array. Value stays as text, and no common format across sources is
     * enforced here.
     */
    public static class Rating implements Serializable {
        @Expose
        @SerializedName("Source")
        private String source;

        @Expose
        @SerializedName("Value")
        private String value;

        public String getSource() {
            return source;
        }

        public String getValue() {
            return value;
        }
    }
}

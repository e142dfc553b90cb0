/*
 * Gson builds this object graph straight from a reply: nested keys become this package's types
 * plus Network, Season and ExternalIds from other packages, and every getter returns the stored
 * reference. Because Movie is Serializable, each nested type must be Serializable too, or writing
 * a Movie fails with NotSerializableException. Pairs such as title and name, release_date and
 * first_air_date, or runtime and episode_run_time hold parallel values, and nothing here picks
 * one, so callers fall back from one to the other.
 */
package com.garlelio.seripro.pojo.moviedetail.newpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.garlelio.seripro.pojo.PopularPeople.ExternalIds;
import com.garlelio.seripro.pojo.tvdetail.Network;
import com.garlelio.seripro.pojo.tvdetail.Season;

import java.io.Serializable;
import java.util.List;

/**
 * One class for movies, series and every list item: the keys a reply lacks stay null.
 */
public class Movie implements Serializable {

    /**
     * Kept as a String: Gson also accepts a JSON number here and stores its digits, e.g. 550
     * becomes "550", so ids are compared as text.
     */
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("imdb_id")
    private String imdbId;

    /**
     * Either title or name may be the one filled for a given reply, so a display label needs a
     * fallback between them.
     */
    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("original_title")
    private String originalTitle;

    @Expose
    @SerializedName("original_name")
    private String originalName;

    @Expose
    @SerializedName("original_language")
    private String originalLanguage;

    @Expose
    @SerializedName("media_type")
    private String mediaType;

    @Expose
    @SerializedName("poster_path")
    private String posterPath;

    @Expose
    @SerializedName("backdrop_path")
    private String backdropPath;

    /**
     * Dates stay as the raw strings sent; nothing is parsed here, so an empty or malformed date
     * reaches callers unchanged.
     */
    @Expose
    @SerializedName("release_date")
    private String releaseDate;

    @Expose
    @SerializedName("first_air_date")
    private String firstAirDate;

    @Expose
    @SerializedName("overview")
    private String overview;

    @Expose
    @SerializedName("homepage")
    private String homepage;

    /**
     * Boxed numbers are null when their key is missing, and unboxing them into double or int then
     * throws NullPointerException.
     */
    @Expose
    @SerializedName("vote_average")
    private Double voteAverage;

    @Expose
    @SerializedName("vote_count")
    private Integer voteCount;

    /**
     * A String, so a numeric rating is kept as its text and must be parsed before any arithmetic.
     */
    @Expose
    @SerializedName("rating")
    private String rating;

    @Expose
    @SerializedName("runtime")
    private Integer runtime;

    /**
     * Double rather than Integer, so amounts above Integer.MAX_VALUE, e.g. 3000000000, still parse
     * instead of making Gson reject the whole reply.
     */
    @Expose
    @SerializedName("budget")
    private Double budget;

    @Expose
    @SerializedName("revenue")
    private Double revenue;

    /**
     * List fields are null, not empty, when their key is absent; the explicit null is the same as
     * the default.
     */
    @Expose
    @SerializedName("episode_run_time")
    private List<Integer> episodeRunTime = null;

    @Expose
    @SerializedName("languages")
    private List<String> languages = null;

    @Expose
    @SerializedName("genres")
    private List<Genre> genres = null;

    @Expose
    @SerializedName("spoken_languages")
    private List<SpokenLanguage> spokenLanguages = null;

    @Expose
    @SerializedName("production_countries")
    private List<ProductionCountry> productionCountries = null;

    @Expose
    @SerializedName("production_companies")
    private List<ProductionCompany> productionCompanies = null;

    @Expose
    @SerializedName("created_by")
    private List<CreatedBy> createdBy = null;

    @Expose
    @SerializedName("networks")
    private List<Network> networks = null;

    @Expose
    @SerializedName("seasons")
    private List<Season> seasons = null;

    @Expose
    @SerializedName("external_ids")
    private ExternalIds externalIds;

    @Expose
    @SerializedName("belongs_to_collection")
    private BelongsToCollection belongsToCollection;

    @Expose
    @SerializedName("credits")
    private Credits credits;

    @Expose
    @SerializedName("videos")
    private Videos videos;

    /**
     * recommendations and similar share one type whose results are Movie again, so the graph can
     * nest and serialization walks every level.
     */
    @Expose
    @SerializedName("recommendations")
    private Recommendations recommendations;

    @Expose
    @SerializedName("similar")
    private Recommendations similar;

    @Expose
    @SerializedName("release_dates")
    private ReleaseDates releaseDates;

    /**
     * Getters return the live references, so changing a returned list changes this object too.
     */
    public String getId() {
        return id;
    }

    public String getImdbId() {
        return imdbId;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getOriginalTitle() {
        return originalTitle;
    }

    public String getOriginalName() {
        return originalName;
    }

    public String getOriginalLanguage() {
        return originalLanguage;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getFirstAirDate() {
        return firstAirDate;
    }

    public String getOverview() {
        return overview;
    }

    public String getHomepage() {
        return homepage;
    }

    public Double getVoteAverage() {
        return voteAverage;
    }

    public Integer getVoteCount() {
        return voteCount;
    }

    public String getRating() {
        return rating;
    }

    public Integer getRuntime() {
        return runtime;
    }

    public Double getBudget() {
        return budget;
    }

    public Double getRevenue() {
        return revenue;
    }

    public List<Integer> getEpisodeRunTime() {
        return episodeRunTime;
    }

    public List<String> getLanguages() {
        return languages;
    }

    public List<Genre> getGenres() {
        return genres;
    }

    public List<SpokenLanguage> getSpokenLanguages() {
        return spokenLanguages;
    }

    public List<ProductionCountry> getProductionCountries() {
        return productionCountries;
    }

    public List<ProductionCompany> getProductionCompanies() {
        return productionCompanies;
    }

    public List<CreatedBy> getCreatedBy() {
        return createdBy;
    }

    public List<Network> getNetworks() {
        return networks;
    }

    public List<Season> getSeasons() {
        return seasons;
    }

    public ExternalIds getExternalIds() {
        return externalIds;
    }

    public BelongsToCollection getBelongsToCollection() {
        return belongsToCollection;
    }

    public Credits getCredits() {
        return credits;
    }

    public Videos getVideos() {
        return videos;
    }

    public Recommendations getRecommendations() {
        return recommendations;
    }

    public Recommendations getSimilar() {
        return similar;
    }

    public ReleaseDates getReleaseDates() {
        return releaseDates;
    }
}

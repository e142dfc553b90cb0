/*
 * Gson model for a JSON object of settings and flags, plus three nested entry types read from its
 * array keys. Gson fills the fields through their @SerializedName keys; @Expose matters only when
 * the Gson instance excludes fields that lack it, and here every field carries it. The public
 * setters let the same object be built by hand as well as parsed. Every field is a boxed type, a
 * String or a list, so each stays null when its key is absent from the JSON.
 */
package com.garlelio.seripro.pojo.moviedetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MetaData implements Serializable {


    /**
     * Boxed Integer: a caller that unboxes it to int gets a NullPointerException when
     * "ads_frequency_timer" was missing.
     */
    @Expose
    @SerializedName("ads_frequency_timer")
    private Integer adsFrequencyTimer;

    /**
     * Boolean rather than boolean, so null means the key was absent; Boolean.TRUE.equals(...)
     * treats that null as false without unboxing.
     */
    @Expose
    @SerializedName("available")
    private Boolean available;

    /**
     * The explicit null is the default a reference field gets anyway; Gson replaces it only when
     * the key is present, and an empty JSON array yields an empty list rather than null.
     */
    @Expose
    @SerializedName("embeded_intercept")
    private List<EmbededIntercept> embededIntercept = null;

    /**
     * The field name differs from the key "filtered_language"; renaming the field is harmless, but
     * changing the annotation string changes which JSON key is read.
     */
    @Expose
    @SerializedName("filtered_language")
    private List<String> filterLanguage = null;

    /**
     * If the JSON array holds numbers, Gson reads each as its decimal text, so callers compare
     * these ids as strings, not numbers.
     */
    @Expose
    @SerializedName("filtered_tmdb_movie_id")
    private List<String> filteredTmdbMovieId = null;

    @Expose
    @SerializedName("filtered_tmdb_tv_id")
    private List<String> filteredTmdbTvId = null;

    /**
     * Read independently of maintenance_message; nothing in this class links the flag to the
     * message, so a caller must check both.
     */
    @Expose
    @SerializedName("maintenance")
    private Boolean maintenance;

    @Expose
    @SerializedName("maintenance_message")
    private String maintenanceMessage;

    @Expose
    @SerializedName("media_count")
    private Integer mediaCount;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("shouldOverrideUrlLoading")
    private List<String> shouldOverrideUrlLoading = null;

    /**
     * The key "streaming_link_format" maps to a field and type named with "List"; the element type
     * is the nested StreamingListFormat below.
     */
    @Expose
    @SerializedName("streaming_link_format")
    private List<StreamingListFormat> streamingListFormats = null;

    @Expose
    @SerializedName("url")
    private String url;

    /**
     * An array in the JSON, so version data arrives as a list of VersionCheck entries rather than
     * one object, and a caller picks the entry it needs.
     */
    @Expose
    @SerializedName("version_check")
    private List<VersionCheck> versionCheck = null;


    public Integer getAdsFrequencyTimer() {
        return adsFrequencyTimer;
    }

    public Boolean getAvailable() {
        return available;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by every other
     * holder of this MetaData.
     */
    public List<EmbededIntercept> getEmbededIntercept() {
        return embededIntercept;
    }

    public List<String> getFilterLanguage() {
        return filterLanguage;
    }

    public List<String> getFilteredTmdbMovieId() {
        return filteredTmdbMovieId;
    }

    public List<String> getFilteredTmdbTvId() {
        return filteredTmdbTvId;
    }

    public Boolean getMaintenance() {
        return maintenance;
    }

    public String getMaintenanceMessage() {
        return maintenanceMessage;
    }

    public Integer getMediaCount() {
        return mediaCount;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getShouldOverrideUrlLoading() {
        return shouldOverrideUrlLoading;
    }

    public List<StreamingListFormat> getStreamingListFormats() {
        return streamingListFormats;
    }

    public String getUrl() {
        return url;
    }

    public List<VersionCheck> getVersionCheck() {
        return versionCheck;
    }

    /**
     * Setters store the given reference as is, with no copy and no null check.
     */
    public void setAdsFrequencyTimer(Integer adsFrequencyTimer) {
        this.adsFrequencyTimer = adsFrequencyTimer;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    public void setEmbededIntercept(List<EmbededIntercept> embededIntercept) {
        this.embededIntercept = embededIntercept;
    }

    public void setFilterLanguage(List<String> filterLanguage) {
        this.filterLanguage = filterLanguage;
    }

    public void setFilteredTmdbMovieId(List<String> filteredTmdbMovieId) {
        this.filteredTmdbMovieId = filteredTmdbMovieId;
    }

    public void setFilteredTmdbTvId(List<String> filteredTmdbTvId) {
        this.filteredTmdbTvId = filteredTmdbTvId;
    }

    public void setMaintenance(Boolean maintenance) {
        this.maintenance = maintenance;
    }

    public void setMaintenanceMessage(String maintenanceMessage) {
        this.maintenanceMessage = maintenanceMessage;
    }

    public void setMediaCount(Integer mediaCount) {
        this.mediaCount = mediaCount;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setShouldOverrideUrlLoading(List<String> shouldOverrideUrlLoading) {
        this.shouldOverrideUrlLoading = shouldOverrideUrlLoading;
    }

    public void setStreamingListFormats(List<StreamingListFormat> streamingListFormats) {
        this.streamingListFormats = streamingListFormats;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersionCheck(List<VersionCheck> versionCheck) {
        this.versionCheck = versionCheck;
    }

    /**
     * Declared without static, so each VersionCheck belongs to an enclosing MetaData instance;
     * because MetaData is Serializable too, serializing a VersionCheck also writes that enclosing
     * object.
     */
    public class VersionCheck implements Serializable {

        @Expose
        @SerializedName("force_update")
        private Boolean forceUpdate;

        @Expose
        @SerializedName("movie_streaming")
        private Boolean movieStreaming;

        @Expose
        @SerializedName("notice")
        private Boolean notice;

        @Expose
        @SerializedName("notice_message")
        private String noticeMessage;

        @Expose
        @SerializedName("series_streaming")
        private Boolean seriesStreaming;

        @Expose
        @SerializedName("update_available")
        private Boolean updateAvailable;

        /**
         * An Integer, unlike the Boolean flags around it; a caller comparing it numerically must
         * handle null first.
         */
        @Expose
        @SerializedName("version")
        private Integer version;


        public Boolean getForceUpdate() {
            return forceUpdate;
        }

        public Boolean getMovieStreaming() {
            return movieStreaming;
        }

        public Boolean getNotice() {
            return notice;
        }

        public String getNoticeMessage() {
            return noticeMessage;
        }

        public Boolean getSeriesStreaming() {
            return seriesStreaming;
        }

        public Boolean getUpdateAvailable() {
            return updateAvailable;
        }

        public Integer getVersion() {
            return version;
        }

        public void setForceUpdate(Boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
        }

        public void setMovieStreaming(Boolean movieStreaming) {
            this.movieStreaming = movieStreaming;
        }

        public void setNotice(Boolean notice) {
            this.notice = notice;
        }

        public void setNoticeMessage(String noticeMessage) {
            this.noticeMessage = noticeMessage;
        }

        public void setSeriesStreaming(Boolean seriesStreaming) {
            this.seriesStreaming = seriesStreaming;
        }

        public void setUpdateAvailable(Boolean updateAvailable) {
            this.updateAvailable = updateAvailable;
        }

        public void setVersion(Integer version) {
            this.version = version;
        }
    }

    /**
     * Same non-static form as VersionCheck; its pattern and server keys also appear in
     * StreamingListFormat, but the two types are separate and not interchangeable.
     */
    public class EmbededIntercept implements Serializable {

        @Expose
        @SerializedName("pattern")
        private String pattern;

        @Expose
        @SerializedName("server")
        private String server;

        @Expose
        @SerializedName("streaming_type")
        private String streamingType;


        public String getPattern() {
            return pattern;
        }

        public String getServer() {
            return server;
        }

        public String getStreamingType() {
            return streamingType;
        }

        public void setPattern(String pattern) {
            this.pattern = pattern;
        }

        public void setServer(String server) {
            this.server = server;
        }

        public void setStreamingType(String streamingType) {
            this.streamingType = streamingType;
        }
    }

    /**
     * Carries a Boolean status where EmbededIntercept carries a streaming_type string; both share
     * the pattern and server string keys.
     */
    public class StreamingListFormat implements Serializable {

        @Expose
        @SerializedName("dom_storage")
        private Boolean domStorage;

        @Expose
        @SerializedName("external_player")
        private Boolean externalPlayer;

        @Expose
        @SerializedName("pattern")
        private String pattern;

        @Expose
        @SerializedName("server")
        private String server;

        @Expose
        @SerializedName("status")
        private Boolean status;


        public Boolean getDomStorage() {
            return domStorage;
        }

        public Boolean getExternalPlayer() {
            return externalPlayer;
        }

        public String getPattern() {
            return pattern;
        }

        public String getServer() {
            return server;
        }

        public Boolean getStatus() {
            return status;
        }

        public void setDomStorage(Boolean domStorage) {
            this.domStorage = domStorage;
        }

        public void setExternalPlayer(Boolean externalPlayer) {
            this.externalPlayer = externalPlayer;
        }

        public void setPattern(String pattern) {
            this.pattern = pattern;
        }

        public void setServer(String server) {
            this.server = server;
        }

        public void setStatus(Boolean status) {
            this.status = status;
        }
    }

}

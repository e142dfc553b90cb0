/*
 * Holds one JSON record as a flat Gson data object. Each private field is bound to a JSON key by
 * @SerializedName and is read or replaced through a plain getter and setter. Gson fills and reads
 * the fields directly by reflection, so the accessors play no part in parsing or writing. The
 * nested QueryparametersEntity holds the object found under the QueryParameters key, which gives
 * the record a two-level shape. No method checks or converts a value, so each field holds exactly
 * what was parsed or last set, and no call order is required.
 */
package com.garlelio.seripro.pojo.Streaming;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Has only the implicit no-argument constructor, which Gson can use. A key absent from the JSON
 * leaves its String field null, and querycached or score at 0. By default Gson skips unknown JSON
 * keys rather than failing.
 */
public class OpenSubtitle {

    /**
     * Each getter returns the field exactly as stored, with no trimming, parsing or default. A
     * null result means the key was absent, the JSON held null, or a setter was given null.
     */
    public String getIdmovie() {
        return idmovie;
    }

    public String getIdmovieimdb() {
        return idmovieimdb;
    }

    public String getIdsubmoviefile() {
        return idsubmoviefile;
    }

    public String getIdsubtitle() {
        return idsubtitle;
    }

    public String getIdsubtitlefile() {
        return idsubtitlefile;
    }

    public String getInfoformat() {
        return infoformat;
    }

    public String getInfoother() {
        return infoother;
    }

    public String getInforeleasegroup() {
        return inforeleasegroup;
    }

    public String getIso639() {
        return iso639;
    }

    public String getLanguagename() {
        return languagename;
    }

    public String getMatchedby() {
        return matchedby;
    }

    /**
     * Kept as a String like most fields here, so any numeric use needs the caller to parse the
     * text and to handle null and non-numeric input itself.
     */
    public String getMoviebytesize() {
        return moviebytesize;
    }

    public String getMoviefps() {
        return moviefps;
    }

    public String getMoviehash() {
        return moviehash;
    }

    public String getMovieimdbrating() {
        return movieimdbrating;
    }

    public String getMoviekind() {
        return moviekind;
    }

    public String getMoviename() {
        return moviename;
    }

    public String getMoviereleasename() {
        return moviereleasename;
    }

    public String getMovietimems() {
        return movietimems;
    }

    public String getMovieyear() {
        return movieyear;
    }

    /**
     * Because the field is a primitive int, a missing key reads as 0 and cannot be told apart from
     * an explicit 0 in the JSON.
     */
    public int getQuerycached() {
        return querycached;
    }

    public String getQuerynumber() {
        return querynumber;
    }

    /**
     * Returns the stored nested object itself, so changes made through its setters are seen by
     * this record. It is null when the QueryParameters key was missing or null.
     */
    public QueryparametersEntity getQueryparameters() {
        return queryparameters;
    }

    /**
     * Returns a primitive double, so a whole JSON number such as 3 reads back as 3.0, and a
     * missing key gives 0.0.
     */
    public double getScore() {
        return score;
    }

    public String getSeriesepisode() {
        return seriesepisode;
    }

    public String getSeriesimdbparent() {
        return seriesimdbparent;
    }

    public String getSeriesseason() {
        return seriesseason;
    }

    public String getSubactualcd() {
        return subactualcd;
    }

    public String getSubadddate() {
        return subadddate;
    }

    public String getSubauthorcomment() {
        return subauthorcomment;
    }

    public String getSubautotranslation() {
        return subautotranslation;
    }

    public String getSubbad() {
        return subbad;
    }

    public String getSubcomments() {
        return subcomments;
    }

    /**
     * The text is returned as received; nothing here checks its form, so a caller that opens it
     * must validate it first.
     */
    public String getSubdownloadlink() {
        return subdownloadlink;
    }

    public String getSubdownloadscnt() {
        return subdownloadscnt;
    }

    public String getSubencoding() {
        return subencoding;
    }

    public String getSubfeatured() {
        return subfeatured;
    }

    public String getSubfilename() {
        return subfilename;
    }

    public String getSubforeignpartsonly() {
        return subforeignpartsonly;
    }

    public String getSubformat() {
        return subformat;
    }

    public String getSubfromtrusted() {
        return subfromtrusted;
    }

    public String getSubhash() {
        return subhash;
    }

    public String getSubhd() {
        return subhd;
    }

    public String getSubhearingimpaired() {
        return subhearingimpaired;
    }

    /**
     * Distinct from QueryparametersEntity.getSublanguageid. This value comes from the top-level
     * SubLanguageID key, and the other comes from the nested sublanguageid key, so the two can
     * differ.
     */
    public String getSublanguageid() {
        return sublanguageid;
    }

    public String getSublastts() {
        return sublastts;
    }

    public String getSubrating() {
        return subrating;
    }

    public String getSubsize() {
        return subsize;
    }

    public String getSubsumcd() {
        return subsumcd;
    }

    public String getSubsumvotes() {
        return subsumvotes;
    }

    public String getSubtitleslink() {
        return subtitleslink;
    }

    public String getSubtranslator() {
        return subtranslator;
    }

    public String getSubtsgroup() {
        return subtsgroup;
    }

    public String getSubtsgrouphash() {
        return subtsgrouphash;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsernickname() {
        return usernickname;
    }

    public String getUserrank() {
        return userrank;
    }

    /**
     * Last getter. Like the others, it may return null when the ZipDownloadLink key was not
     * present in the parsed JSON.
     */
    public String getZipdownloadlink() {
        return zipdownloadlink;
    }

    public void setIdmovie(String idmovie) {
        this.idmovie = idmovie;
    }

    public void setIdmovieimdb(String idmovieimdb) {
        this.idmovieimdb = idmovieimdb;
    }

    public void setIdsubmoviefile(String idsubmoviefile) {
        this.idsubmoviefile = idsubmoviefile;
    }

    public void setIdsubtitle(String idsubtitle) {
        this.idsubtitle = idsubtitle;
    }

    public void setIdsubtitlefile(String idsubtitlefile) {
        this.idsubtitlefile = idsubtitlefile;
    }

    public void setInfoformat(String infoformat) {
        this.infoformat = infoformat;
    }

    public void setInfoother(String infoother) {
        this.infoother = infoother;
    }

    public void setInforeleasegroup(String inforeleasegroup) {
        this.inforeleasegroup = inforeleasegroup;
    }

    public void setIso639(String iso639) {
        this.iso639 = iso639;
    }

    public void setLanguagename(String languagename) {
        this.languagename = languagename;
    }

    public void setMatchedby(String matchedby) {
        this.matchedby = matchedby;
    }

    public void setMoviebytesize(String moviebytesize) {
        this.moviebytesize = moviebytesize;
    }

    public void setMoviefps(String moviefps) {
        this.moviefps = moviefps;
    }

    public void setMoviehash(String moviehash) {
        this.moviehash = moviehash;
    }

    public void setMovieimdbrating(String movieimdbrating) {
        this.movieimdbrating = movieimdbrating;
    }

    public void setMoviekind(String moviekind) {
        this.moviekind = moviekind;
    }

    public void setMoviename(String moviename) {
        this.moviename = moviename;
    }

    public void setMoviereleasename(String moviereleasename) {
        this.moviereleasename = moviereleasename;
    }

    public void setMovietimems(String movietimems) {
        this.movietimems = movietimems;
    }

    public void setMovieyear(String movieyear) {
        this.movieyear = movieyear;
    }

    /**
     * Takes a primitive, so null cannot be stored. Gson will write this field as a number even
     * when it is 0.
     */
    public void setQuerycached(int querycached) {
        this.querycached = querycached;
    }

    public void setQuerynumber(String querynumber) {
        this.querynumber = querynumber;
    }

    /**
     * Stores the reference it is given, so later changes to that object through its own setters
     * also show up in this record.
     */
    public void setQueryparameters(QueryparametersEntity queryparameters) {
        this.queryparameters = queryparameters;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setSeriesepisode(String seriesepisode) {
        this.seriesepisode = seriesepisode;
    }

    public void setSeriesimdbparent(String seriesimdbparent) {
        this.seriesimdbparent = seriesimdbparent;
    }

    public void setSeriesseason(String seriesseason) {
        this.seriesseason = seriesseason;
    }

    public void setSubactualcd(String subactualcd) {
        this.subactualcd = subactualcd;
    }

    public void setSubadddate(String subadddate) {
        this.subadddate = subadddate;
    }

    public void setSubauthorcomment(String subauthorcomment) {
        this.subauthorcomment = subauthorcomment;
    }

    public void setSubautotranslation(String subautotranslation) {
        this.subautotranslation = subautotranslation;
    }

    public void setSubbad(String subbad) {
        this.subbad = subbad;
    }

    public void setSubcomments(String subcomments) {
        this.subcomments = subcomments;
    }

    public void setSubdownloadlink(String subdownloadlink) {
        this.subdownloadlink = subdownloadlink;
    }

    public void setSubdownloadscnt(String subdownloadscnt) {
        this.subdownloadscnt = subdownloadscnt;
    }

    public void setSubencoding(String subencoding) {
        this.subencoding = subencoding;
    }

    public void setSubfeatured(String subfeatured) {
        this.subfeatured = subfeatured;
    }

    public void setSubfilename(String subfilename) {
        this.subfilename = subfilename;
    }

    public void setSubforeignpartsonly(String subforeignpartsonly) {
        this.subforeignpartsonly = subforeignpartsonly;
    }

    public void setSubformat(String subformat) {
        this.subformat = subformat;
    }

    public void setSubfromtrusted(String subfromtrusted) {
        this.subfromtrusted = subfromtrusted;
    }

    public void setSubhash(String subhash) {
        this.subhash = subhash;
    }

    public void setSubhd(String subhd) {
        this.subhd = subhd;
    }

    public void setSubhearingimpaired(String subhearingimpaired) {
        this.subhearingimpaired = subhearingimpaired;
    }

    /**
     * Changes only the top-level field. The sublanguageid inside the QueryparametersEntity is left
     * as it was.
     */
    public void setSublanguageid(String sublanguageid) {
        this.sublanguageid = sublanguageid;
    }

    public void setSublastts(String sublastts) {
        this.sublastts = sublastts;
    }

    public void setSubrating(String subrating) {
        this.subrating = subrating;
    }

    public void setSubsize(String subsize) {
        this.subsize = subsize;
    }

    public void setSubsumcd(String subsumcd) {
        this.subsumcd = subsumcd;
    }

    public void setSubsumvotes(String subsumvotes) {
        this.subsumvotes = subsumvotes;
    }

    public void setSubtitleslink(String subtitleslink) {
        this.subtitleslink = subtitleslink;
    }

    public void setSubtranslator(String subtranslator) {
        this.subtranslator = subtranslator;
    }

    public void setSubtsgroup(String subtsgroup) {
        this.subtsgroup = subtsgroup;
    }

    public void setSubtsgrouphash(String subtsgrouphash) {
        this.subtsgrouphash = subtsgrouphash;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsernickname(String usernickname) {
        this.usernickname = usernickname;
    }

    public void setUserrank(String userrank) {
        this.userrank = userrank;
    }

    /**
     * Last setter in the class. It replaces the stored text with no check, and accepts null.
     */
    public void setZipdownloadlink(String zipdownloadlink) {
        this.zipdownloadlink = zipdownloadlink;
    }

    @Expose
    @SerializedName("IDMovie")
    private String idmovie;
    @Expose
    @SerializedName("IDMovieImdb")
    private String idmovieimdb;
    @Expose
    @SerializedName("IDSubMovieFile")
    private String idsubmoviefile;
    @Expose
    @SerializedName("IDSubtitle")
    private String idsubtitle;
    @Expose
    @SerializedName("IDSubtitleFile")
    private String idsubtitlefile;
    @Expose
    @SerializedName("InfoFormat")
    private String infoformat;
    @Expose
    @SerializedName("InfoOther")
    private String infoother;
    @Expose
    @SerializedName("InfoReleaseGroup")
    private String inforeleasegroup;
    /**
     * Matching is case-sensitive, so the key must appear in the JSON spelled exactly as ISO639 for
     * this field to be filled.
     */
    @Expose
    @SerializedName("ISO639")
    private String iso639;
    @Expose
    @SerializedName("LanguageName")
    private String languagename;
    @Expose
    @SerializedName("MatchedBy")
    private String matchedby;
    @Expose
    @SerializedName("MovieByteSize")
    private String moviebytesize;
    @Expose
    @SerializedName("MovieFPS")
    private String moviefps;
    @Expose
    @SerializedName("MovieHash")
    private String moviehash;
    @Expose
    @SerializedName("MovieImdbRating")
    private String movieimdbrating;
    @Expose
    @SerializedName("MovieKind")
    private String moviekind;
    @Expose
    @SerializedName("MovieName")
    private String moviename;
    @Expose
    @SerializedName("MovieReleaseName")
    private String moviereleasename;
    @Expose
    @SerializedName("MovieTimeMS")
    private String movietimems;
    @Expose
    @SerializedName("MovieYear")
    private String movieyear;
    /**
     * Gson's int handling also accepts a quoted numeric string such as "1". Text that is not a
     * valid int makes parsing fail with a JsonSyntaxException instead of yielding 0.
     */
    @Expose
    @SerializedName("QueryCached")
    private int querycached;
    @Expose
    @SerializedName("QueryNumber")
    private String querynumber;
    /**
     * The JSON must hold an object, or null, under QueryParameters. Any other type there makes
     * Gson fail while parsing the whole record.
     */
    @Expose
    @SerializedName("QueryParameters")
    private QueryparametersEntity queryparameters;
    /**
     * The only floating-point field. A quoted numeric string is also parsed, while non-numeric
     * text makes deserialisation fail.
     */
    @Expose
    @SerializedName("Score")
    private double score;
    @Expose
    @SerializedName("SeriesEpisode")
    private String seriesepisode;
    @Expose
    @SerializedName("SeriesIMDBParent")
    private String seriesimdbparent;
    @Expose
    @SerializedName("SeriesSeason")
    private String seriesseason;
    @Expose
    @SerializedName("SubActualCD")
    private String subactualcd;
    @Expose
    @SerializedName("SubAddDate")
    private String subadddate;
    @Expose
    @SerializedName("SubAuthorComment")
    private String subauthorcomment;
    @Expose
    @SerializedName("SubAutoTranslation")
    private String subautotranslation;
    @Expose
    @SerializedName("SubBad")
    private String subbad;
    @Expose
    @SerializedName("SubComments")
    private String subcomments;
    @Expose
    @SerializedName("SubDownloadLink")
    private String subdownloadlink;
    @Expose
    @SerializedName("SubDownloadsCnt")
    private String subdownloadscnt;
    @Expose
    @SerializedName("SubEncoding")
    private String subencoding;
    @Expose
    @SerializedName("SubFeatured")
    private String subfeatured;
    @Expose
    @SerializedName("SubFileName")
    private String subfilename;
    @Expose
    @SerializedName("SubForeignPartsOnly")
    private String subforeignpartsonly;
    @Expose
    @SerializedName("SubFormat")
    private String subformat;
    @Expose
    @SerializedName("SubFromTrusted")
    private String subfromtrusted;
    @Expose
    @SerializedName("SubHash")
    private String subhash;
    /**
     * Stored as text whatever form the JSON uses, so a caller that tests it must compare against
     * the exact string received.
     */
    @Expose
    @SerializedName("SubHD")
    private String subhd;
    @Expose
    @SerializedName("SubHearingImpaired")
    private String subhearingimpaired;
    @Expose
    @SerializedName("SubLanguageID")
    private String sublanguageid;
    @Expose
    @SerializedName("SubLastTS")
    private String sublastts;
    @Expose
    @SerializedName("SubRating")
    private String subrating;
    @Expose
    @SerializedName("SubSize")
    private String subsize;
    @Expose
    @SerializedName("SubSumCD")
    private String subsumcd;
    @Expose
    @SerializedName("SubSumVotes")
    private String subsumvotes;
    /**
     * Like the other String fields, the value is kept exactly as received, so nothing here
     * normalises or checks it.
     */
    @Expose
    @SerializedName("SubtitlesLink")
    private String subtitleslink;
    @Expose
    @SerializedName("SubTranslator")
    private String subtranslator;
    @Expose
    @SerializedName("SubTSGroup")
    private String subtsgroup;
    @Expose
    @SerializedName("SubTSGroupHash")
    private String subtsgrouphash;
    @Expose
    @SerializedName("UserID")
    private String userid;
    @Expose
    @SerializedName("UserNickName")
    private String usernickname;
    @Expose
    @SerializedName("UserRank")
    private String userrank;
    /**
     * Last mapped field of the outer record. Gson follows no declared order when reading, so
     * moving a field or its accessors does not change parsing.
     */
    @Expose
    @SerializedName("ZipDownloadLink")
    private String zipdownloadlink;

    /**
     * Declared static, so Gson can build it through its implicit no-argument constructor without
     * an enclosing OpenSubtitle instance. Its JSON keys are lowercase, unlike the capitalised keys
     * of the outer record.
     */
    public static class QueryparametersEntity {

        /**
         * Returns the stored text with no check, and null when the nested object had no imdbid
         * key.
         */
        public String getImdbid() {
            return imdbid;
        }

        public String getSublanguageid() {
            return sublanguageid;
        }

        /**
         * Nested setters, like the outer ones, assign directly. The change reaches JSON only if
         * the owning record is serialised again.
         */
        public void setImdbid(String imdbid) {
            this.imdbid = imdbid;
        }

        public void setSublanguageid(String sublanguageid) {
            this.sublanguageid = sublanguageid;
        }

        /**
         * Bound to the lowercase key imdbid, so a key spelled differently, such as IMDBID, would
         * leave this field null.
         */
        @Expose
        @SerializedName("imdbid")
        private String imdbid;
        /**
         * Separate from the outer record's sublanguageid field even though both share a Java name.
         * Each is filled only from its own JSON key at its own level.
         */
        @Expose
        @SerializedName("sublanguageid")
        private String sublanguageid;
    }
}

/*
 * Declares the HTTP endpoints the app calls, as a Retrofit interface whose methods each return a
 * Call of a Gson-mapped type. Paths are relative, so each method only works through a Retrofit
 * whose base URL serves that path; the caller picks the client from ApiClients when it creates the
 * service. Curly-brace segments are filled from @Path arguments, @Query and @Field values are
 * appended, and a null @Query or @Field value is left out of the request. Every GET carries
 * @RateLimit and no POST does.
 */
package com.garlelio.seripro.utils;

import com.garlelio.seripro.pojo.AccountDetail.Account;
import com.garlelio.seripro.pojo.AccountDetail.AccountMovieDetail;
import com.garlelio.seripro.pojo.AccountDetail.AccountMovieDetailAlternative;
import com.garlelio.seripro.pojo.AccountDetail.FavouriteDeleteRequest;
import com.garlelio.seripro.pojo.AccountDetail.UserPostResponse;
import com.garlelio.seripro.pojo.AccountDetail.UserRating;
import com.garlelio.seripro.pojo.AccountDetail.WatchlistDeleteRequest;
import com.garlelio.seripro.pojo.Image.Image;
import com.garlelio.seripro.pojo.List.CustomList;
import com.garlelio.seripro.pojo.List.ListMovie;
import com.garlelio.seripro.pojo.MovieItem;
import com.garlelio.seripro.pojo.PopularPeople.ExternalIds;
import com.garlelio.seripro.pojo.PopularPeople.Info.ProfileDetail;
import com.garlelio.seripro.pojo.PopularPeople.Info.ProfileImage;
import com.garlelio.seripro.pojo.PopularPeople.Movies.CastMovies;
import com.garlelio.seripro.pojo.PopularPeople.PopularPeopleResults;
import com.garlelio.seripro.pojo.Session;
import com.garlelio.seripro.pojo.Streaming.LocalStream;
import com.garlelio.seripro.pojo.Streaming.OpenSubtitle;
import com.garlelio.seripro.pojo.Streaming.StreamingPostResponse;
import com.garlelio.seripro.pojo.Token;
import com.garlelio.seripro.pojo.moviedetail.MetaData;
import com.garlelio.seripro.pojo.moviedetail.OMDB;
import com.garlelio.seripro.pojo.moviedetail.collection.Collection;
import com.garlelio.seripro.pojo.moviedetail.newpojo.Movie;
import com.garlelio.seripro.pojo.tvdetail.Season;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.Call;

import java.util.List;

public interface MovieService {

    /**
     * Takes only the api_key; createSession below takes a request_token alongside it.
     */
    @RateLimit
    @GET("authentication/token/new")
    Call<Token>  newRequestToken(@Query("api_key") String api_key);

    @RateLimit
    @GET("authentication/session/new")
    Call<Session> createSession(
            @Query("api_key") String api_key,
            @Query("request_token") String request_token);

    @RateLimit
    @GET("{category}/{subCategory}")
    Call<MovieItem> getCategoryMovies(@Path("category") String category,
                             @Path("subCategory") String subCategory,
                             @Query("api_key") String api_key,
                             @Query("page") Integer page,
                             @Query("region") String region);


    /**
     * The template puts subCategory before category, the reverse of the parameter order: category
     * "movie", subCategory "trending" and window "week" give "trending/movie/week".
     */
    @RateLimit
    @GET("{subCategory}/{category}/{time_window}")
    Call<MovieItem> getTrendingMovies(@Path("category") String category,
                             @Path("subCategory") String subCategory,
                             @Path("time_window") String timeWindow,
                             @Query("api_key") String apiKey,
                             @Query("page") Integer page,
                             @Query("region") String region);

    @RateLimit
    @GET("search/{category}")
    Call<MovieItem> searchMedia(@Path("category") String category,
                      @Query("api_key") String api_key,
                      @Query("page") Integer page,
                      @Query("query") String query);

    /**
     * Both segments come from the caller, for example ("discover", "movie") for "discover/movie",
     * and the genre id is sent as with_genres.
     */
    @RateLimit
    @GET("{discover}/{movie}")
    Call<MovieItem> discoverMovies(@Path("discover") String discover,
                          @Path("movie") String movie,
                          @Query("with_genres") String genre_id,
                          @Query("api_key") String api_key,
                          @Query("page") Integer page);

    /**
     * append is inserted without percent-encoding, so the caller must encode any reserved
     * character itself.
     */
    @RateLimit
    @GET("{mediaType}/{movieId}")
    Call<Movie> getMovieDetail(@Path("mediaType") String mediaType,
                    @Path("movieId") String movieId,
                    @Query("api_key") String api_key,
                    @Query(value = "append_to_response", encoded = true) String append);

    @RateLimit
    @GET("{mediaType}/{movieId}/images")
    Call<Image> getMediaImages(@Path("mediaType") String mediaType,
                    @Path("movieId") String movieId,
                    @Query("api_key") String api_key);

    /**
     * Takes no api key; all three values become path segments, whereas getEpisodeStream below
     * sends id, season and episode as query parameters.
     */
    @RateLimit
    @GET("{mediaType}/{idType}/{id}")
    Call<LocalStream> getLocalStream(@Path("mediaType") String mediaType,
                          @Path("idType") String idType,
                          @Path("id") String id);

    @RateLimit
    @GET("{mediaType}/{idType}")
    Call<LocalStream> getEpisodeStream(@Path("mediaType") String mediaType,
                         @Path("idType") String idType,
                         @Query("id") String id,
                         @Query("season") String season,
                         @Query("episode") String episode);

    /**
     * Calls the same account_states path as getAccountStatesAlternative; the two differ only in
     * the class Gson maps the reply into.
     */
    @RateLimit
    @GET("{mediaType}/{movieId}/account_states")
    Call<AccountMovieDetail> getAccountStates(@Path("mediaType") String mediaType,
                                @Path("movieId") String movieId,
                                @Query("api_key") String api_key,
                                @Query("session_id") String session_id);

    /**
     * The leading slash makes the path absolute, so the request goes to the host root whatever
     * path the base URL has; the key parameter is named apikey here, not api_key.
     */
    @RateLimit
    @GET("/")
    Call<OMDB> getOmdbDetail(@Query("i") String imdb_id,
                              @Query("apikey") String api_key);

    @RateLimit
    @GET("{mediaType}/{movieId}/account_states")
    Call<AccountMovieDetailAlternative> getAccountStatesAlternative(@Path("mediaType") String mediaType,
                                @Path("movieId") String movieId,
                                @Query("api_key") String api_key,
                                @Query("session_id") String session_id);
    /**
     * Same parameters as getAccountMovies, but this path takes type before category and
     * getAccountMovies swaps them: with type "movies" and category "favorite" this one asks for
     * account/{account}/movies/favorite and that one for account/{account}/favorite/movies.
     */
    @RateLimit
    @GET("account/{account}/{type}/{category}")
    Call<MovieItem> getAccountMediaList(@Header("Authorization") String auth,
                              @Path("account") String account,
                              @Path("type") String type,
                              @Path("category") String category,
                              @Query("api_key") String api_key,
                              @Query("page") Integer page,
                              @Query("session_id") String session_id,
                              @Query("sort_by") String sort_by);

    @RateLimit
    @GET("account/{account}/{category}/{type}")
    Call<MovieItem>  getAccountMovies(@Header("Authorization") String auth,
                                     @Path("account") String account,
                                     @Path("type") String type,
                                     @Path("category") String category,
                                     @Query("api_key") String api_key,
                                     @Query("page") Integer page,
                                     @Query("session_id") String session_id,
                                     @Query("sort_by") String sort_by);

    /**
     * Each placeholder sits inside one path segment behind a literal prefix, so ("123", "eng")
     * becomes "search/imdbid-123/sublanguageid-eng"; the fixed X-User-Agent header goes with every
     * call.
     */
    @RateLimit
    @GET("search/imdbid-{imdbId}/sublanguageid-{languageId}")
    @Headers("X-User-Agent: movie app")
    Call<List<OpenSubtitle>> searchOpenSubtitles(@Path("imdbId") String imdbId,
                                              @Path("languageId") String languageId);

    @RateLimit
    @Headers("Cache-control: no-cache")
    @GET
    Call<MetaData> getMetaDataByUrl(@retrofit2.http.Url String url);

    /**
     * Authenticated by the Authorization header alone, with no api_key, and takes the page as a
     * String where the other paged calls take an Integer.
     */
    @RateLimit
    @GET("account/{listId}/lists")
    Call<CustomList> getCustomLists(@Header("Authorization") String auth,
                          @Path("listId") String listId,
                          @Query("page") String page);

    @RateLimit
    @GET("person/{profileId}/images")
    Call<ProfileImage> getPersonImages(@Path("profileId") String profileId,
                                    @Query("api_key") String key);

    @RateLimit
    @GET("person/{profileId}")
    Call<ProfileDetail> getPersonDetail(@Path("profileId") String profileId,
                                      @Query("api_key") String key);

    /**
     * Popular and searched people share one result type, so the same parsing handles both.
     */
    @RateLimit
    @GET("person/popular")
    Call<PopularPeopleResults> getPopularPeople(@Query("api_key") String apiKey,
                                             @Query("page") Integer page);

    @RateLimit
    @GET("search/person")
    Call<PopularPeopleResults> searchPeople(@Query("api_key") String apiKey,
                                             @Query("page") Integer page,
                                           @Query("query") String query);



    @RateLimit
    @GET("tv/{seriesId}/season/{seasonNo}")
    Call<Season> getTvSeason(@Path("seriesId") String seriesId,
                          @Path("seasonNo") String seasonNo,
                          @Query("api_key") String key);

    /**
     * Form-encoded: the rating goes in the body as the field value, while key and session stay in
     * the query.
     */
    @FormUrlEncoded
    @POST("{type}/{movieId}/rating")
    Call<UserRating> postRating(@Path("type") String type,
                                   @Path("movieId") String movieId,
                                   @Query("api_key") String key,
                                   @Query("session_id") String session_id,
                                    @Field("value") String value);

    /**
     * type decides the account sub-path; media_type, media_id and the watchlist flag go as form
     * fields, and a null flag is left out of the form.
     */
    @FormUrlEncoded
    @POST("account/{account}/{type}")
    Call<UserPostResponse> addToWatchlist(
            @Path("account") String account,
            @Path("type") String type,
            @Query("api_key") String key,
            @Query("session_id") String session_id,
            @Field("media_type") String media_type,
            @Field("media_id") String media_id,
            @Field("watchlist") Boolean watchlist
    );
    @POST("account/{account}/{type}")
    Call<UserPostResponse> removeFromWatchlist(
            @Path("account") String account,
            @Path("type") String type,
            @Query("api_key") String key,
            @Query("session_id") String session_id,
            @Body WatchlistDeleteRequest watchlistDeleteRequest
    );

    /**
     * The Boolean parameter is named watchlist but is sent as the form field favorite.
     */
    @FormUrlEncoded
    @POST("account/{account}/{type}")
    Call<UserPostResponse> addToFavourites(
            @Path("account") String account,
            @Path("type") String type,
            @Query("api_key") String key,
            @Query("session_id") String session_id,
            @Field("media_type") String media_type,
            @Field("media_id") String media_id,
            @Field("favorite") Boolean watchlist
    );
    @POST("account/{account}/{type}")
    Call<UserPostResponse> removeFavourite(
            @Path("account") String account,
            @Path("type") String type,
            @Query("api_key") String key,
            @Query("session_id") String session_id,
            @Body FavouriteDeleteRequest favouriteDeleteRequest
    );

    @RateLimit
    @GET("account")
    Call<Account> getAccount(
            @Query("api_key") String key,
            @Query("session_id") String session_id
    );

    /**
     * Form-encoded POST with the status as its only field and no api key or session.
     */
    @FormUrlEncoded
    @POST("{mediaType}/{mediaId}/update/status")
    Call<StreamingPostResponse> updateStreamingStatus(
            @Path("mediaType") String mediaType,
            @Path("mediaId") String mediaId,
            @Field("status") String status
    );

    @RateLimit
    @GET("person/{profileId}/external_ids")
    Call<ExternalIds> getPersonExternalIds(@Path("profileId") String profileId,
                                        @Query("api_key") String key);

    @RateLimit
    @GET("collection/{collectionId}")
    Call<Collection> getCollection(@Path("collectionId") String collectionId,
                                @Query("api_key") String key);

    /**
     * mediaType becomes the last path segment after the person id.
     */
    @RateLimit
    @GET("person/{profileId}/{mediaType}")
    Call<CastMovies> getPersonCredits(@Path("profileId") String profileId,
                                  @Path("mediaType") String mediaType,
                                  @Query("api_key") String key);

    /**
     * Sends no query or fields, only the Authorization header; requestAccessToken then posts a
     * request_token together with the same kind of header.
     */
    @POST("auth/request_token")
    Call<Token> requestToken(@Header("Authorization") String Authorization);

    @FormUrlEncoded
    @POST("auth/access_token")
    Call<Token>  requestAccessToken(
            @Header("Authorization") String Authorization,
            @Field("request_token") String request_token
    );

    /**
     * Combines the Authorization header with an api_key query.
     */
    @RateLimit
    @GET("list/{listId}")
    Call<ListMovie> getList(@Header("Authorization") String auth,
                          @Path("listId") String listId,
                          @Query("api_key") String key,
                          @Query("page") Integer page);

    /**
     * The template order differs from the parameter order: imdbId "123", language "eng", season
     * "2" and episode "5" give "search/episode-5/imdbid-123/season-2/sublanguageid-eng".
     */
    @RateLimit
    @GET("search/episode-{episodeNo}/imdbid-{imdbId}/season-{seasonNo}/sublanguageid-{languageId}")
    @Headers("X-User-Agent: movie app")
    Call<List<OpenSubtitle>> searchEpisodeSubtitles(@Path("imdbId") String imdbId,
                                                 @Path("languageId") String languageId,
                                                 @Path("seasonNo") String seasonNo,
                                                 @Path("episodeNo") String episodeNo);
}

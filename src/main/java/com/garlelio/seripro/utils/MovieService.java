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

import j.b0.a;
import j.b0.c_2;
import j.b0.e_2;
import j.b0.f_2;
import j.b0.i_2;
import j.b0.k_2;
import j.b0.o;
import j.b0.s;
import j.b0.t;
import j.d_2;

import java.util.List;

public interface MovieService {

    @RateLimit
    @f_2("authentication/token/new")
    d_2<Token>  newRequestToken(@t("api_key") String api_key);

    @RateLimit
    @f_2("authentication/session/new")
    d_2<Session> createSession(
            @t("api_key") String api_key,
            @t("request_token") String request_token);

    /**
     * For example, "movie" and "popular" build "movie/popular".
     */
    @RateLimit
    @f_2("{category}/{subCategory}")
    d_2<MovieItem> getCategoryMovies(@s("category") String category,
                             @s("subCategory") String subCategory,
                             @t("api_key") String api_key,
                             @t("page") Integer page,
                             @t("region") String region);


    /**
     * The path puts subCategory before category, which is the reverse of the parameter order.
     * "movie", "trending", "week" builds "trending/movie/week".
     */
    @RateLimit
    @f_2("{subCategory}/{category}/{time_window}")
    d_2<MovieItem> getTrendingMovies(@s("category") String category,
                             @s("subCategory") String subCategory,
                             @s("time_window") String timeWindow,
                             @t("api_key") String apiKey,
                             @t("page") Integer page,
                             @t("region") String region);

    @RateLimit
    @f_2("search/{category}")
    d_2<MovieItem> searchMedia(@s("category") String category,
                      @t("api_key") String api_key,
                      @t("page") Integer page,
                      @t("query") String query);

    @RateLimit
    @f_2("{discover}/{movie}")
    d_2<MovieItem> discoverMovies(@s("discover") String discover,
                          @s("movie") String movie,
                          @t("with_genres") String genre_id,
                          @t("api_key") String api_key,
                          @t("page") Integer page);

    /**
     * append is marked encoded, so the caller must pass it already encoded, for example
     * "videos,credits".
     */
    @RateLimit
    @f_2("{mediaType}/{movieId}")
    d_2<Movie> getMovieDetail(@s("mediaType") String mediaType,
                    @s("movieId") String movieId,
                    @t("api_key") String api_key,
                    @t(value = "append_to_response", encoded = true) String append);

    @RateLimit
    @f_2("{mediaType}/{movieId}/images")
    d_2<Image> getMediaImages(@s("mediaType") String mediaType,
                    @s("movieId") String movieId,
                    @t("api_key") String api_key);

    /**
     * Takes no api_key. All three parts are path segments.
     */
    @RateLimit
    @f_2("{mediaType}/{idType}/{id}")
    d_2<LocalStream> getLocalStream(@s("mediaType") String mediaType,
                          @s("idType") String idType,
                          @s("id") String id);

    @RateLimit
    @f_2("{mediaType}/{idType}")
    d_2<LocalStream> getEpisodeStream(@s("mediaType") String mediaType,
                         @s("idType") String idType,
                         @t("id") String id,
                         @t("season") String season,
                         @t("episode") String episode);

    @RateLimit
    @f_2("{mediaType}/{movieId}/account_states")
    d_2<AccountMovieDetail> getAccountStates(@s("mediaType") String mediaType,
                                @s("movieId") String movieId,
                                @t("api_key") String api_key,
                                @t("session_id") String session_id);

    @RateLimit
    @f_2("/")
    d_2<OMDB> getOmdbDetail(@t("i") String imdb_id,
                              @t("apikey") String api_key);

    /**
     * Same path and parameters as getAccountStates. Only the response type differs.
     */
    @RateLimit
    @f_2("{mediaType}/{movieId}/account_states")
    d_2<AccountMovieDetailAlternative> getAccountStatesAlternative(@s("mediaType") String mediaType,
                                @s("movieId") String movieId,
                                @t("api_key") String api_key,
                                @t("session_id") String session_id);
    /**
     * The path order is account/type/category, while getAccountMovies uses account/category/type.
     * Swapping callers between them swaps those two segments.
     */
    @RateLimit
    @f_2("account/{account}/{type}/{category}")
    d_2<MovieItem> getAccountMediaList(@i_2("Authorization") String auth,
                              @s("account") String account,
                              @s("type") String type,
                              @s("category") String category,
                              @t("api_key") String api_key,
                              @t("page") Integer page,
                              @t("session_id") String session_id,
                              @t("sort_by") String sort_by);

    @RateLimit
    @f_2("account/{account}/{category}/{type}")
    d_2<MovieItem>  getAccountMovies(@i_2("Authorization") String auth,
                                     @s("account") String account,
                                     @s("type") String type,
                                     @s("category") String category,
                                     @t("api_key") String api_key,
                                     @t("page") Integer page,
                                     @t("session_id") String session_id,
                                     @t("sort_by") String sort_by);

    /**
     * The ids are embedded in path segments, for example
     * "search/imdbid-1234567/sublanguageid-eng". The fixed X-User-Agent header goes with every
     * call.
     */
    @RateLimit
    @f_2("search/imdbid-{imdbId}/sublanguageid-{languageId}")
    @k_2("X-User-Agent: movie app")
    d_2<List<OpenSubtitle>> searchOpenSubtitles(@s("imdbId") String imdbId,
                                              @s("languageId") String languageId);

    /**
     * The caller supplies the full URL. The fixed header asks that no cached copy be returned.
     */
    @RateLimit
    @k_2("Cache-control: no-cache")
    @f_2
    d_2<MetaData> getMetaDataByUrl(@j.b0.y String url);

    /**
     * page is a String here, while the other paged calls use Integer.
     */
    @RateLimit
    @f_2("account/{listId}/lists")
    d_2<CustomList> getCustomLists(@i_2("Authorization") String auth,
                          @s("listId") String listId,
                          @t("page") String page);

    @RateLimit
    @f_2("person/{profileId}/images")
    d_2<ProfileImage> getPersonImages(@s("profileId") String profileId,
                                    @t("api_key") String key);

    @RateLimit
    @f_2("person/{profileId}")
    d_2<ProfileDetail> getPersonDetail(@s("profileId") String profileId,
                                      @t("api_key") String key);

    @RateLimit
    @f_2("person/popular")
    d_2<PopularPeopleResults> getPopularPeople(@t("api_key") String apiKey,
                                             @t("page") Integer page);

    @RateLimit
    @f_2("search/person")
    d_2<PopularPeopleResults> searchPeople(@t("api_key") String apiKey,
                                             @t("page") Integer page,
                                           @t("query") String query);



    @RateLimit
    @f_2("tv/{seriesId}/season/{seasonNo}")
    d_2<Season> getTvSeason(@s("seriesId") String seriesId,
                          @s("seasonNo") String seasonNo,
                          @t("api_key") String key);

    /**
     * The rating goes as the form field "value", written as a string.
     */
    @e_2
    @o("{type}/{movieId}/rating")
    d_2<UserRating> postRating(@s("type") String type,
                                   @s("movieId") String movieId,
                                   @t("api_key") String key,
                                   @t("session_id") String session_id,
                                    @c_2("value") String value);

    @e_2
    @o("account/{account}/{type}")
    d_2<UserPostResponse> addToWatchlist(
            @s("account") String account,
            @s("type") String type,
            @t("api_key") String key,
            @t("session_id") String session_id,
            @c_2("media_type") String media_type,
            @c_2("media_id") String media_id,
            @c_2("watchlist") Boolean watchlist
    );
    /**
     * Same path as addToWatchlist, but the request object is sent as the body instead of separate
     * fields.
     */
    @o("account/{account}/{type}")
    d_2<UserPostResponse> removeFromWatchlist(
            @s("account") String account,
            @s("type") String type,
            @t("api_key") String key,
            @t("session_id") String session_id,
            @a WatchlistDeleteRequest watchlistDeleteRequest
    );

    /**
     * The Boolean is sent as the favorite field.
     */
    @e_2
    @o("account/{account}/{type}")
    d_2<UserPostResponse> addToFavourites(
            @s("account") String account,
            @s("type") String type,
            @t("api_key") String key,
            @t("session_id") String session_id,
            @c_2("media_type") String media_type,
            @c_2("media_id") String media_id,
            @c_2("favorite") Boolean watchlist
    );
    /**
     * Same path as addToFavourites, with the request object sent as the body.
     */
    @o("account/{account}/{type}")
    d_2<UserPostResponse> removeFavourite(
            @s("account") String account,
            @s("type") String type,
            @t("api_key") String key,
            @t("session_id") String session_id,
            @a FavouriteDeleteRequest favouriteDeleteRequest
    );

    @RateLimit
    @f_2("account")
    d_2<Account> getAccount(
            @t("api_key") String key,
            @t("session_id") String session_id
    );

    @e_2
    @o("{mediaType}/{mediaId}/update/status")
    d_2<StreamingPostResponse> updateStreamingStatus(
            @s("mediaType") String mediaType,
            @s("mediaId") String mediaId,
            @c_2("status") String status
    );

    @RateLimit
    @f_2("person/{profileId}/external_ids")
    d_2<ExternalIds> getPersonExternalIds(@s("profileId") String profileId,
                                        @t("api_key") String key);

    @RateLimit
    @f_2("collection/{collectionId}")
    d_2<Collection> getCollection(@s("collectionId") String collectionId,
                                @t("api_key") String key);

    @RateLimit
    @f_2("person/{profileId}/{mediaType}")
    d_2<CastMovies> getPersonCredits(@s("profileId") String profileId,
                                  @s("mediaType") String mediaType,
                                  @t("api_key") String key);

    /**
     * Auth calls pass credentials only in the Authorization header.
     */
    @o("auth/request_token")
    d_2<Token> requestToken(@i_2("Authorization") String Authorization);

    @e_2
    @o("auth/access_token")
    d_2<Token>  requestAccessToken(
            @i_2("Authorization") String Authorization,
            @c_2("request_token") String request_token
    );

    @RateLimit
    @f_2("list/{listId}")
    d_2<ListMovie> getList(@i_2("Authorization") String auth,
                          @s("listId") String listId,
                          @t("api_key") String key,
                          @t("page") Integer page);

    /**
     * The path order is episode, imdbid, season, language, which differs from the parameter order.
     * ("1234567", "eng", "2", "5") builds
     * "search/episode-5/imdbid-1234567/season-2/sublanguageid-eng".
     */
    @RateLimit
    @f_2("search/episode-{episodeNo}/imdbid-{imdbId}/season-{seasonNo}/sublanguageid-{languageId}")
    @k_2("X-User-Agent: movie app")
    d_2<List<OpenSubtitle>> searchEpisodeSubtitles(@s("imdbId") String imdbId,
                                                 @s("languageId") String languageId,
                                                 @s("seasonNo") String seasonNo,
                                                 @s("episodeNo") String episodeNo);
}

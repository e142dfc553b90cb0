/*
 * Runs the account loaders and submitters against StubServer and waits for their callbacks. A
 * single Got implements every callback interface and keeps the last value each one delivered, and
 * the inherited await runs the main looper until the chosen field is non-null. signIn goes through
 * the token, approval and session steps and stores the session id under SESSION_ID, which the list
 * loaders then use. Got fields are never reset, so a step whose field an earlier step already
 * filled needs a fresh Got. Otherwise await would return the stale value at once.
 */
package com.garlelio.seripro.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.LinearLayout;

import com.garlelio.seripro.listener.AccountCallback;
import com.garlelio.seripro.listener.AccountMovieAlternativeCallback;
import com.garlelio.seripro.listener.AccountMovieDetailCallback;
import com.garlelio.seripro.listener.ErrorCallback;
import com.garlelio.seripro.listener.ExternalIdsCallback;
import com.garlelio.seripro.listener.MovieFetchCallback;
import com.garlelio.seripro.listener.MovieListCallback;
import com.garlelio.seripro.listener.ProfileDetailCallback;
import com.garlelio.seripro.listener.ProfileImageCallback;
import com.garlelio.seripro.listener.SessionCallback;
import com.garlelio.seripro.listener.UserPostCallback;
import com.garlelio.seripro.listener.UserRatingCallback;
import com.garlelio.seripro.pojo.AccountDetail.Account;
import com.garlelio.seripro.pojo.AccountDetail.AccountMovieDetail;
import com.garlelio.seripro.pojo.AccountDetail.AccountMovieDetailAlternative;
import com.garlelio.seripro.pojo.AccountDetail.FavouriteDeleteRequest;
import com.garlelio.seripro.pojo.AccountDetail.UserPostResponse;
import com.garlelio.seripro.pojo.AccountDetail.UserRating;
import com.garlelio.seripro.pojo.PopularPeople.ExternalIds;
import com.garlelio.seripro.pojo.PopularPeople.Info.ProfileDetail;
import com.garlelio.seripro.pojo.PopularPeople.Info.ProfileImage;
import com.garlelio.seripro.pojo.Session;
import com.garlelio.seripro.pojo.moviedetail.newpojo.Movie;
import com.garlelio.seripro.utils.PreferenceStore;
import com.garlelio.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

/** Sign-in, the account's lists and marks, search and a person, through the loaders and submitters. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends ServerTest {

    /** Takes whatever the loaders hand back. */
    static class Got implements ErrorCallback, SessionCallback, AccountCallback, UserPostCallback, UserRatingCallback,
            MovieFetchCallback, AccountMovieDetailCallback, AccountMovieAlternativeCallback, MovieListCallback,
            ProfileDetailCallback, ProfileImageCallback, ExternalIdsCallback {
        /**
         * Every field starts null, and await treats null as "not delivered yet". Empty and refused
         * are boxed Booleans for that reason: a primitive false would end the wait before any
         * callback ran.
         */
        String token, requestToken, accountId, failure, marked;
        Session session;
        Account account;
        UserRating rating;
        List<Movie> movies;
        Boolean empty, refused;
        AccountMovieDetail states;
        AccountMovieDetailAlternative ratedStates;
        ProfileDetail detail;
        ProfileImage images;
        ExternalIds links;

        /**
         * Two token fields are kept apart. token is filled by RequestTokenLoader's callback and
         * requestToken by SessionTokenValidator's, so the two sign-in flows in one test never read
         * each other's token.
         */
        @Override public void onRequestTokenLoaded(String requestToken) { token = requestToken; }
        @Override public void onSessionCreated(Session s) { session = s; }
        @Override public void onRequestTokenReceived(String t) { requestToken = t; }
        @Override public void onAccountIdReceived(String id) { accountId = id; }
        @Override public void onAccountLoaded(Account a) { account = a; }
        /**
         * String.valueOf turns a null error into the text "null", so a failure with no message
         * still ends the wait.
         */
        @Override public void onFailure(String error) { failure = String.valueOf(error); }
        @Override public void onPostResponse(UserPostResponse r, String flag) { marked = flag; }
        @Override public void onUserRatingLoaded(UserRating r) { rating = r; }
        @Override public void onNoResults() { empty = true; }
        /**
         * Both list callbacks write the same field and ignore isAdd and type, so either loader's
         * result satisfies an await on movies.
         */
        @Override public void onMoviesFetched(List<Movie> m, boolean isAdd, String type) { movies = m; }
        @Override public void onRequestRefused() { refused = true; }
        @Override public void onMovieDetailLoaded(AccountMovieDetail d) { states = d; }
        @Override public void onAlternativeLoaded(AccountMovieDetailAlternative d) { ratedStates = d; }
        @Override public void onMoviesLoaded(List<Movie> m, String type, boolean isAdd) { movies = m; }
        @Override public void onProfileDetailLoaded(ProfileDetail d) { detail = d; }
        @Override public void onProfileImageLoaded(ProfileImage i) { images = i; }
        @Override public void onExternalIdsLoaded(ExternalIds e) { links = e; }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /** What the user's tap on the TMDB page does: the server's allow / approve link. */
    private static void approve(String path) throws IOException {
        try (InputStream in = new URL(StubServer.url() + path).openStream()) {
            in.readAllBytes();
        }
    }

    /** The v3 part of the sign-in: a request token, approved, then a session; kept as LoginActivity keeps it. */
    private String signIn(Got got) throws IOException {
        // Order matters: the token must be delivered, then approved, and only then exchanged. The
        // await on the next line both fills got.token and gates the SessionLoader call.
        new RequestTokenLoader(app, got).load();
        approve("/authenticate/" + await(() -> got.token) + "/allow");
        new SessionLoader(app, got, got.token).loadSession();
        String sessionId = await(() -> got.session).getSessionId();
        // Writes the session id where the app keeps it. The refused-list test shows the list
        // loaders depend on this key by overwriting it.
        new PreferenceStore<String>(app).put("SESSION_ID", sessionId);
        return sessionId;
    }

    /**
     * Uses a fresh Got per call so an earlier list in the same test cannot satisfy the wait. The
     * loader gets page 1, isAdd true and a throwaway LinearLayout as its progress view.
     */
    private List<Movie> list(String category, String type, Integer version) {
        Got got = new Got();
        new AccountMovieListLoader(app, 1, true, got, new LinearLayout(app), category, type, version).loadList();
        return await(() -> got.movies);
    }

    @Test
    public void signInChainEndsWithTheAccountId() throws IOException {
        Got got = new Got();
        String sessionId = signIn(got);
        assertTrue(got.session.getSuccess());
        new AccountDetailLoader(app, sessionId, got).fetchAccount();
        assertEquals("samtaylor", await(() -> got.account).getUsername());
        // The second chain approves at a different path, and its session step reports an account
        // id rather than a Session.
        new SessionTokenValidator(app, got).requestToken();
        approve("/auth/access/approve?request_token=" + await(() -> got.requestToken));
        new SessionCreator(app, got.requestToken, got).createSession();
        assertEquals("5f0c1a2b3c4d5e6f7a8b9c0d", await(() -> got.accountId));
    }

    @Test
    public void unknownSessionFailsTheAccount() {
        Got got = new Got();
        // An unknown session id makes the loader report onFailure. The test only checks that some
        // failure text arrives.
        new AccountDetailLoader(app, "no-such-session", got).load();
        assertNotNull(await(() -> got.failure));
    }

    @Test
    public void favouriteShowsInTheListTheStatesAndTheRecommendationsUntilRemoved() throws IOException {
        Got got = new Got();
        String sessionId = signIn(got);
        // Marks 5003 as a favourite with the value true. The flag handed back to onPostResponse is
        // the kind of mark, here "favorite".
        new AccountStateSubmitter(app, "movie", "favorite", "5003", true, got).setMediaState();
        assertEquals("favorite", await(() -> got.marked));
        assertEquals("5003", list("favorite", "movies", 3).get(0).getId());
        new AccountMovieDetailLoader(app, "movie", got, got, "5003", sessionId).loadDetail();
        assertTrue(await(() -> got.states).getFavorite());
        // The account id is stored before the recommendations list is loaded, and that list is
        // asserted to be non-empty.
        new PreferenceStore<String>(app).put("USER_ACCOUNT_ID", "5f0c1a2b3c4d5e6f7a8b9c0d");
        assertFalse(list("recommendations", "movie", 4).isEmpty());
        // This is a fresh Got because got.marked already holds "favorite", and awaiting it would
        // return before the delete answered.
        Got removed = new Got();
        new AccountStateSubmitter(app, "favorite", new FavouriteDeleteRequest("movie", "5003", false), removed).deleteFavourite();
        assertEquals("favorite", await(() -> removed.marked));
        // After the delete, the same favourite list ends in onNoResults instead of a list.
        new AccountMovieListLoader(app, 1, true, removed, new LinearLayout(app), "favorite", "movies", 3).loadList();
        assertTrue(await(() -> removed.empty));
    }

    @Test
    public void ratingShowsInTheRatedListAndTheAlternativeStates() throws IOException {
        Got got = new Got();
        String sessionId = signIn(got);
        // The rating goes out as the text "8". The rated list and the rated state both show it as
        // "8.0".
        new RatingSubmitter(app, "movie", "5006", "8", got).postRating();
        assertEquals(1, (int) await(() -> got.rating).getStatusCode());
        assertEquals("8.0", list("rated", "movies", 3).get(0).getRating());
        // got is passed as both detail callbacks. For a rated title the result arrives as
        // AccountMovieDetailAlternative through onAlternativeLoaded, so ratedStates is awaited
        // rather than states.
        new AccountMovieDetailLoader(app, "movie", got, got, "5006", sessionId).loadDetail();
        assertEquals("8.0", await(() -> got.ratedStates).getRated().getValue());
    }

    @Test
    public void emptyFirstPageShowsNoResultAndARefusedListTheSignInAgain() throws IOException {
        Got got = new Got();
        signIn(got);
        // One progress view is shared by both loads. After the empty result, the loader has hidden
        // it.
        LinearLayout progress = new LinearLayout(app);
        new AccountMovieListLoader(app, 1, true, got, progress, "watchlist", "tv", 3).loadList();
        assertTrue(await(() -> got.empty));
        assertEquals(View.GONE, progress.getVisibility());
        // Overwriting the stored session makes the next list load call onRequestRefused rather
        // than onFailure or onNoResults.
        new PreferenceStore<String>(app).put("SESSION_ID", "no-such-session");
        new AccountMovieListLoader(app, 1, true, got, progress, "favorite", "movies", 3).loadList();
        assertTrue(await(() -> got.refused));
    }

    @Test
    public void searchWithResults() {
        Got got = new Got();
        new MediaListLoader("movie", app, "glass harbor", 1, true, got, new LinearLayout(app)).loadMovies();
        assertEquals(2, await(() -> got.movies).size());
    }

    @Test
    public void personDetailImagesAndLinks() {
        Got got = new Got();
        // All three loaders start before any await, so their requests overlap. Each await then
        // runs the looper until its own field is set.
        new ProfileDetailLoader(app, "301", got).fetchProfileDetail();
        new ProfileImageLoader(app, "301", got).fetchProfileImage();
        new ExternalIdsLoader(app, "301", got).fetchExternalIds();
        assertEquals("Portland, Maine, USA", await(() -> got.detail).getPlaceOfBirth());
        assertEquals(2, await(() -> got.images).getProfiles().size());
        assertEquals("maraellison", await(() -> got.links).getTwitterId());
    }
}

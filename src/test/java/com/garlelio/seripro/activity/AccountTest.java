/*
 * Robolectric tests that drive the sign-in, the Account tab's library lists, favouriting and
 * rating from the movie screen, and the home screen's featured lists, all against StubServer.
 * setUp starts the server and tearDown stops it. State passes between screens through the
 * "MOVIE_MENTOR_SHARED_PREFS" preferences, which the tests both seed and check. fetch makes the
 * real HTTP calls a browser or page script would make, so the server records them. signInScreen,
 * signedIn, detail and library then open screens the way the app itself does. Because screens load
 * their data asynchronously, every check of loaded content waits through TestApp.await.
 */
package com.garlelio.seripro.activity;

import static com.garlelio.seripro.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.RatingBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garlelio.seripro.R;
import com.garlelio.seripro.TestApp;
import com.garlelio.seripro.fragment.HomeFragment;
import com.garlelio.seripro.pojo.moviedetail.newpojo.Movie;
import com.garlelio.stubserver.StubServer;
import com.google.gson.Gson;
import com.squareup.picasso.PicassoProvider;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Sign-in, the library lists, favourites and ratings from the detail screen, and the featured lists. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The preferences file the app reads its session from: signedIn writes into it and the sign-in
     * tests read LOGIN_STATUS, NAME, USER_AVATAR and USER_ACCOUNT_ID back from it.
     */
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("MOVIE_MENTOR_SHARED_PREFS", Context.MODE_PRIVATE);

    @Before
    public void setUp() {
        // Must run before any screen is built, because the screens ask the server for data as soon
        // as they are created.
        TestApp.startServer();
        // what the platform does at launch for the image library's provider
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void tearDown() {
        // Paired with startServer in setUp, so each test starts a server of its own.
        StubServer.stop();
    }

    /** What the user's browser does with a page of the sign-in site: fetches it. */
    private static String fetch(String url) {
        // execute() blocks until the whole response has arrived, and body().string() reads all of
        // it, so the server has already handled the request when this returns.
        try {
            return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        } catch (IOException e) {
            // Rewrapped as unchecked so callers, including the lambdas passed to await, need no
            // throws clause.
            throw new UncheckedIOException(e);
        }
    }

    /** A click on a link of the sign-in page: the page's script fetches the link, then the web view navigates to it. */
    private static void click(LoginActivity login, String url) {
        // The server has to see the link first, so that the allow or deny is recorded before the
        // client reacts to the navigation.
        fetch(url);
        WebView web = login.binding.webView;
        // The WebView does not navigate here, so the activity's own WebViewClient is handed the
        // URL directly; the denied test checks its toast right after this call, with no wait.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
    }

    /** The sign-in screen as the Account tab opens it, on a fresh request token. */
    private static LoginActivity signInScreen() {
        // Takes the request_token field from the server's new-token response; the intent then
        // carries the authenticate page, which LoginActivity loads and the tests later read back
        // as its last loaded URL.
        String token = JsonParser.parseString(fetch(StubServer.url() + "/3/authentication/token/new?api_key=YOUR_TMDB_API_KEY"))
                .getAsJsonObject().get("request_token").getAsString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("link", StubServer.url() + "/authenticate/" + token).putExtra("token", token);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /** A session the user allowed, stored as the sign-in stores it. */
    private void signedIn() {
        // These are the same three server steps the web flow takes: get a token, allow it, then
        // trade it for a session_id. Unlike that flow, no screen is involved.
        String token = JsonParser.parseString(fetch(StubServer.url() + "/3/authentication/token/new?api_key=YOUR_TMDB_API_KEY"))
                .getAsJsonObject().get("request_token").getAsString();
        fetch(StubServer.url() + "/authenticate/" + token + "/allow");
        String session = JsonParser.parseString(fetch(StubServer.url()
                + "/3/authentication/session/new?api_key=YOUR_TMDB_API_KEY&request_token=" + token))
                .getAsJsonObject().get("session_id").getAsString();
        // with the ad count the splash keeps from the metadata
        prefs.edit().putInt("LOGIN_STATUS", 1).putString("SESSION_ID", session)
                .putString("USER_ACCOUNT_ID", "5f0c1a2b3c4d5e6f7a8b9c0d").putInt("MEDIA_COUNT", 3).commit();
    }

    /** The detail screen of a movie as a list row opens it. */
    private static MovieDetailActivity detail(int id, String title) {
        Activity row = Robolectric.buildActivity(Activity.class).setup().get();
        // A list row's movie carries only id, title and vote count, so the JSON holds just those;
        // the title is pasted in unescaped and so must not contain a quote.
        MovieDetailActivity.start(row, new Gson().fromJson("{\"id\":" + id + ",\"title\":\"" + title + "\",\"vote_count\":1}", Movie.class));
        // start() only queues an intent on the plain caller activity; TestApp.build turns that
        // intent into the running screen.
        return (MovieDetailActivity) TestApp.build(shadowOf(row).getNextStartedActivity());
    }

    /** The Account tab's library and the screen one of its cards opens (null when it opens none). */
    private static UserMediaActivity library(int card) {
        // A new MainActivity on each call, so every card opens a library that loads afresh from
        // the server.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The Account tab is the fifth item of the bottom bar.
        main.binding.mainInclude.bottomBar.getChildAt(4).performClick();
        // Lets the tab's content appear before the card is tapped.
        TestApp.idle();
        main.findViewById(card).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        // null means the card started nothing; the expired-session test relies on that.
        return opened == null ? null : (UserMediaActivity) TestApp.build(opened);
    }

    @Test
    public void signInFromTheAccountTabStoresTheAccountAndLaterStartsRefreshIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.mainInclude.bottomBar.getChildAt(4).performClick();
        // Signed out, the Account tab starts LoginActivity for a result, though not at once, so
        // the test waits for the request.
        await(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started.intent).setup().get();
        WebView web = login.binding.webView;

        // The allow link sits under the page that LoginActivity loaded.
        click(login, shadowOf(web).getLastLoadedUrl() + "/allow");
        // Allowing leads the web view on to an /auth/access page carrying the request token.
        await(() -> shadowOf(web).getLastLoadedUrl().contains("/auth/access?request_token="));
        // The approve URL is built from that page's URL with only the path changed, so the token
        // query stays the same.
        String approve = shadowOf(web).getLastLoadedUrl().replace("/auth/access?", "/auth/access/approve?");
        fetch(approve);
        // Only the page-start callback for the approve URL lets LoginActivity finish; fetching
        // alone would leave the screen open.
        shadowOf(web).getWebViewClient().onPageStarted(web, approve, null);
        await(login::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(1, prefs.getInt("LOGIN_STATUS", 0));
        assertEquals("Sam Taylor", prefs.getString("NAME", null));
        assertEquals("c9e9fc152ee756a900db85757c29815d", prefs.getString("USER_AVATAR", null));
        assertEquals("5f0c1a2b3c4d5e6f7a8b9c0d", prefs.getString("USER_ACCOUNT_ID", null));
        // Hands the login's result back to the main screen as the platform would, which is what
        // fills in the header.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(login).getResultIntent());
        assertEquals("samtaylor", main.headerBinding.usernameTxt.getText().toString());
        assertEquals(View.GONE, main.headerBinding.signinWrapper.getVisibility());

        // A stale stored name, so the next check shows that a new start fetches the name again
        // instead of trusting the stored one.
        prefs.edit().putString("USER_NAME", "old name").commit();
        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The header's name comes back from the server asynchronously, so the test waits for it.
        await(() -> later.headerBinding.usernameTxt.getText().toString().equals("samtaylor"));
        assertEquals("samtaylor", prefs.getString("USER_NAME", null));
    }

    @Test
    public void deniedSignInSaysLoginUnsuccessful() {
        LoginActivity login = signInScreen();
        // Denying goes through the same click path as allowing, but to the deny link under the
        // loaded page.
        click(login, shadowOf(login.binding.webView).getLastLoadedUrl() + "/deny");

        assertEquals("Login Unsuccessful", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        // 0 is the default read when nothing was stored, so this shows the denial stored no login
        // status.
        assertEquals(0, prefs.getInt("LOGIN_STATUS", 0));
    }

    @Test
    public void favouriteMarkedOnAMovieShowsInTheFavouriteList() {
        signedIn();
        // Opened once before any favourite to show that the list starts out empty.
        UserMediaActivity empty = library(R.id.watched_cardview);
        await(() -> empty.findViewById(R.id.no_result_layout).isShown());
        MovieDetailActivity detail = detail(5001, "The Glass Harbor");
        // The favourite control appears only after the screen has loaded the account's state for
        // this movie.
        await(() -> detail.binding.favouriteAddLayout.getVisibility() == View.VISIBLE);
        detail.binding.favouriteAddLayout.performClick();
        await(() -> detail.binding.favouriteRemoveLayout.getVisibility() == View.VISIBLE);
        assertEquals("Success.", ShadowToast.getTextOfLatestToast());

        // The list is opened again because the first library screen loaded before the favourite
        // was added.
        UserMediaActivity favourites = library(R.id.watched_cardview);
        await(() -> TestApp.screenTexts(favourites).contains("The Glass Harbor"));
        assertFalse(TestApp.screenTexts(favourites).contains("Return to Glass Harbor"));
        // The related title appears only under the recommended card, so the two cards are shown to
        // load different lists.
        UserMediaActivity recommended = library(R.id.recommended_cardview);
        await(() -> TestApp.screenTexts(recommended).contains("Return to Glass Harbor"));
        assertFalse(TestApp.screenTexts(recommended).contains("The Glass Harbor"));
    }

    @Test
    public void ratingShowsInTheRatedListAndOnReopeningTheMovie() {
        signedIn();
        MovieDetailActivity detail = detail(5003, "Paper Lanterns");
        await(() -> detail.binding.favouriteAddLayout.getVisibility() == View.VISIBLE);
        detail.binding.ratingLayout.performClick();
        ((RatingBar) ShadowDialog.getLatestDialog().findViewById(R.id.ratingbar_movie)).setRating(4f);
        ShadowDialog.getLatestDialog().findViewById(R.id.submit_btn).performClick();
        await(() -> detail.binding.userRatingBinding.rootView.getVisibility() == View.VISIBLE);
        assertEquals("8.0", detail.binding.userRatingBinding.ratingText.getText().toString());

        // The rated list shows the rating it loads from the server next to the title.
        UserMediaActivity rated = library(R.id.rated_Cardview);
        await(() -> TestApp.screenTexts(rated).contains("Paper Lanterns"));
        assertTrue(TestApp.screenTexts(rated).contains("8.0"));

        RecyclerView grid = rated.findViewById(R.id.recycler_view);
        // Tapping the first row must open the movie's screen, which again loads and shows the
        // stored rating.
        grid.getChildAt(0).performClick();
        MovieDetailActivity reopened = (MovieDetailActivity) TestApp.build(shadowOf(rated).getNextStartedActivity());
        await(() -> reopened.binding.userRatingBinding.rootView.getVisibility() == View.VISIBLE);
        assertEquals("8.0", reopened.binding.userRatingBinding.ratingText.getText().toString());
    }

    @Test
    public void featuredListOnTheHomeScreenOpensItsMoviesPageByPage() throws Exception {
        ListMoviesActivity list = firstFeaturedList();
        assertEquals("Harbor Nights Marathon", list.binding.headingTxt.getText().toString());
        // The adapter is set only once the first page has arrived.
        await(() -> list.binding.moviesRecyclerview.getAdapter() != null);
        assertEquals(5, list.binding.moviesRecyclerview.getAdapter().getItemCount());
        // scrolled to the grid's end: the scroll view reports its scroll
        NestedScrollView scroll = list.binding.nestedScrollview;
        // scrollTo with the content's bottom minus the viewport's height is the largest offset; a
        // 2000-pixel content in an 800-pixel view scrolls to 1200.
        scroll.scrollTo(0, scroll.getChildAt(0).getBottom() - scroll.getHeight());
        // A scrollTo alone does not run the scroll-changed listeners, so this hidden
        // ViewTreeObserver method is called by reflection to run them now.
        Method scrolled = ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
        scrolled.setAccessible(true);
        scrolled.invoke(scroll.getViewTreeObserver());
        // 6 rows means the next page was asked for and its one movie was added after the first
        // five.
        await(() -> list.binding.moviesRecyclerview.getAdapter().getItemCount() == 6);
    }

    @Test
    public void expiredSessionShowsTheSignedOutLayoutInTheLists() {
        // The server does not accept this session, as the toast below shows.
        prefs.edit().putInt("LOGIN_STATUS", 1).putString("SESSION_ID", "expired").commit();
        // The recommended card then opens no screen at all and only shows the toast.
        assertNull(library(R.id.recommended_cardview));
        assertEquals("Re login is required.", ShadowToast.getTextOfLatestToast());
        // The watchlist card still opens its screen, but with the signed-out layout.
        UserMediaActivity watchlist = library(R.id.watchlist_cardview);
        await(() -> watchlist.findViewById(R.id.logout_rl).isShown());
    }

    @Test
    public void featuredListPullToRefreshShowsEachMovieOnce() throws Exception {
        ListMoviesActivity list = firstFeaturedList();
        await(() -> list.binding.moviesRecyclerview.getAdapter() != null);

        SwipeRefreshLayout swipe = list.binding.swipeContainer;
        TestApp.pullToRefresh(swipe);
        await(() -> !swipe.isRefreshing());
        // Still 5 after a refresh: the refreshed page replaces the rows instead of being added
        // after them.
        assertEquals(5, list.binding.moviesRecyclerview.getAdapter().getItemCount());
    }

    /** The home screen's first featured list, opened with a tap. */
    private static ListMoviesActivity firstFeaturedList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home screen is the fragment in fragment_container when MainActivity starts.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        RecyclerView lists = home.getView().findViewById(R.id.custom_list_recyclerview);
        // Two rows means both featured lists have loaded; tapping earlier could hit an empty list.
        await(() -> lists.getChildCount() == 2);
        lists.getChildAt(0).performClick();
        return (ListMoviesActivity) TestApp.build(shadowOf(main).getNextStartedActivity());
    }
}

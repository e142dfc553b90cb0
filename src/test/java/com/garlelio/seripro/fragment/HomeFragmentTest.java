/*
 * Runs the home feed and the movie feed screens against StubServer, which starts before and stops
 * after every test. Tests build MainActivity or MovieFeedActivity with Robolectric, poll views
 * through TestApp.await, and read visible text with TestApp.screenTexts. Started intents are read
 * from the activity's shadow, and some are rebuilt into activities with TestApp.build. Preferences
 * and intent extras set up before an activity is built decide which banner or dialog shows.
 */
package com.garlelio.seripro.fragment;

import static com.garlelio.seripro.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garlelio.seripro.R;
import com.garlelio.seripro.TestApp;
import com.garlelio.seripro.activity.MainActivity;
import com.garlelio.seripro.activity.MovieFeedActivity;
import com.garlelio.seripro.activity.SeriesDetailActivity;
import com.garlelio.seripro.pojo.moviedetail.newpojo.Movie;
import com.google.gson.Gson;
import com.garlelio.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The home feed: launched from the splash, its rows, banners, pull to refresh, see all, and a notification's payload. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Before
    public void setUp() {
        TestApp.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private static HomeFragment home(Activity activity) {
        // Casts to MainActivity, so passing any other activity throws ClassCastException.
        return (HomeFragment) ((MainActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void launchReachesTheHomeFeedWithRowsFromTheServer() {
        // Goes through the app's launch route and then checks that the route ended on
        // MainActivity.
        Activity activity = TestApp.launch();
        assertTrue(activity instanceof MainActivity);
        List<String> texts = TestApp.screenTexts(activity);
        // the top titles of the trending rows, the index-13 (Romance) row, popular people and the featured lists
        for (String shown : new String[]{"Daily trending series", "Harbor Lights", "Daily trending movies", "Iron Meridian",
                "Romance", "Letters from Lisbon", "Mara Ellison", "Harbor Nights Marathon"}) {
            assertTrue(shown, texts.contains(shown));
        }
    }

    @Test
    public void seeAllOpensTheFeedThatPagesThroughTheWholeList() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = home(activity);
        // Waits until all seven category rows exist and row 1 is visible. That row's see_all is
        // the one clicked, and its genre name is asserted below.
        await(() -> home.binding.movieCategoryRecycler.getChildCount() == 7
                && home.binding.movieCategoryRecycler.getChildAt(1).getVisibility() == View.VISIBLE);
        home.binding.movieCategoryRecycler.getChildAt(1).findViewById(R.id.see_all).performClick();

        Intent feed = shadowOf(activity).getNextStartedActivity();
        assertEquals("Daily trending movies", feed.getStringExtra("GENRE_NAME"));
        MovieFeedActivity feedActivity = (MovieFeedActivity) TestApp.build(feed);
        // five titles a page on the server: the last of the eight is on page 2
        RecyclerView list = feedActivity.findViewById(R.id.recycler_view);
        // All eight titles are expected in the adapter, across both pages.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 8);
        // The last title has to be scrolled into view before screenTexts, which reads laid-out
        // views, can contain it.
        list.scrollToPosition(7);
        await(() -> TestApp.screenTexts(feedActivity).contains("The Last Orchard"));
    }

    @Test
    public void pullToRefreshRebuildsTheRowsUntilTheRomanceRowAnswers() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = home(activity);
        // Waits for the first load to finish before pulling, so the refresh does not overlap it.
        await(() -> home.binding.popularPeopleWrapper.getVisibility() == View.VISIBLE);

        SwipeRefreshLayout swipe = home.binding.swipeRefreshLayout;
        TestApp.pullToRefresh(swipe);
        // The refresh indicator stops only once the rows are rebuilt. The Romance row's title then
        // has to be back on screen.
        await(() -> !swipe.isRefreshing());
        assertTrue(TestApp.screenTexts(activity).contains("Letters from Lisbon"));
    }

    @Test
    public void updateBannerOpensTheStorePage() {
        // commit() writes synchronously, so the flag is in place before MainActivity is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("MOVIE_MENTOR_SHARED_PREFS", Context.MODE_PRIVATE).edit()
                .putBoolean("UPDATE_AVAILABLE", true).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = home(activity);
        assertEquals(View.VISIBLE, home.binding.updateView.getVisibility());
        assertEquals(View.GONE, home.binding.inviteView.getVisibility());

        home.binding.updateText.performClick();
        // The update text opens the store page for the app's package.
        assertEquals("market://details?id=com.garlelio.seripro", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void normalNotificationShowsItsMessage() {
        // The "normal" mediaType, with an empty image and empty metaData, leads to a message
        // dialog built from title and body.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("title", "Weekend picks").putExtra("body", "Three new series").putExtra("image", "")
                .putExtra("mediaType", "normal").putExtra("metaData", "");
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Idling lets the dialog show before its window is read.
        TestApp.idle();

        List<String> texts = TestApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>());
        assertTrue(texts.contains("Weekend picks"));
        assertTrue(texts.contains("Three new series"));
    }

    /** Trending of all kinds: a series opened from page 1 leaves the later pages on all kinds, fourteen titles in all. */
    @Test
    public void openingASeriesFromAMixedFeedKeepsTheFeedsKindForTheNextPages() {
        // CATEGORY "all" asks for trending titles of every kind for the day window.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieFeedActivity.class)
                .putExtra("GENRE_NAME", "Trending").putExtra("CATEGORY", "all").putExtra("WINDOW_TIME", "day");
        // not yet shown, so the grid asks for no second page before the tap
        ActivityController<MovieFeedActivity> controller = Robolectric.buildActivity(MovieFeedActivity.class, intent).create().start().resume();
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        // A title whose media_type is tv opens SeriesDetailActivity.
        controller.get().onMovieClick(new Gson().fromJson("{\"id\":7001,\"name\":\"Harbor Lights\",\"media_type\":\"tv\"}", Movie.class));
        assertEquals(SeriesDetailActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        // Making the activity visible lets the grid lay out and load further pages. Reaching
        // fourteen titles shows the later pages still use "all" after a series was opened.
        controller.visible();
        await(() -> list.getAdapter().getItemCount() == 14);
    }
}

/*
 * Exercises MainActivity's navigation against the local test server: the bottom tabs and the lists
 * their pagers load, the genre switch, the sign-in start, and the drawer items with the intents
 * they start. It also checks the search action, the order in which back steps out, a launch
 * carrying notification extras, and pull-to-refresh after a failed load. Helpers locate the
 * ViewPager inside the fragment container, force its first page into existence and wait until the
 * page shows list texts. Pending main-looper work is run with TestApp.idle after each click that
 * commits fragments.
 */
package com.garlelio.seripro.activity;

import static com.garlelio.seripro.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garlelio.seripro.R;
import com.garlelio.seripro.TestApp;
import com.garlelio.seripro.fragment.HomeFragment;
import com.garlelio.stubserver.StubServer;
import com.onesignal.OneSignal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The main screen: the bottom tabs and their lists, the drawer items, the search action and back. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Set by main() or built directly with an intent. Every helper reads it, so one of the two
     * must run first.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        // Each test gets a freshly started server, and tearDown stops it.
        TestApp.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private MainActivity main() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return activity;
    }

    private void tab(int position) {
        // The bottom bar's child index is the tab position. Idling afterwards lets the resulting
        // fragment transaction complete before the pager is looked up.
        binding().mainInclude.bottomBar.getChildAt(position).performClick();
        TestApp.idle();
    }

    private com.garlelio.seripro.binding.ActivityMainBinding binding() {
        return activity.binding;
    }

    /** The texts of the pager's first page once its list has arrived. */
    private List<String> firstPage() {
        ViewPager pager = pager(activity.findViewById(R.id.fragment_container));
        PagerAdapter adapter = pager.getAdapter();
        // Instantiating item 0 and then calling finishUpdate commits the adapter's pending
        // fragment transaction, which is what gives the page a view outside a real layout pass.
        Fragment page = (Fragment) adapter.instantiateItem(pager, 0);
        adapter.finishUpdate(pager);
        // Waiting for more than one text, instead of just a view, lets the list from the server
        // arrive before its texts are read.
        await(() -> page.getView() != null && TestApp.texts(page.getView(), new ArrayList<>()).size() > 1);
        return TestApp.texts(page.getView(), new ArrayList<>());
    }

    /**
     * Depth-first search that returns the first ViewPager found in child order, or null when the
     * tree holds none.
     */
    private static ViewPager pager(View view) {
        if (view instanceof ViewPager) return (ViewPager) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager found = pager(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void moviesTabListsNowPlayingFromTheServer() {
        main();
        tab(1);
        List<String> texts = firstPage();
        assertTrue(texts.contains("Iron Meridian"));
        assertTrue(texts.contains("Return to Glass Harbor"));
        // A title the server also knows is expected to be absent here, which shows the tab shows
        // its own list and not another one.
        assertFalse(texts.contains("The Glass Harbor"));
    }

    @Test
    public void seriesTabListsAiringTodayFromTheServer() {
        main();
        tab(2);
        List<String> texts = firstPage();
        assertTrue(texts.contains("Cold Case Atlas"));
        assertFalse(texts.contains("Harbor Lights"));
    }

    @Test
    public void genresTabListsMovieGenresAndSwitchesToTvGenres() {
        main();
        tab(3);
        // The genre switch is expected to be visible only once the genres tab is chosen.
        assertEquals(View.VISIBLE, binding().mainInclude.genreSwitch.getVisibility());
        assertTrue(firstPage().contains("Iron Meridian"));

        // Tapping the TV text swaps the pager to TV genres, so the first page must be fetched
        // again after idling.
        binding().mainInclude.tvGenreTxt.performClick();
        TestApp.idle();
        List<String> texts = firstPage();
        assertTrue(texts.contains("Border Line"));
        assertFalse(texts.contains("Iron Meridian"));
    }

    @Test
    public void accountTabStartsTheSignInWhenSignedOut() {
        main();
        tab(4);
        // The sign-in start happens asynchronously, so it is peeked without being consumed until
        // it appears.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The link is expected to be the server URL, "/authenticate/", and the same token the
        // intent carries as an extra.
        assertEquals(StubServer.url() + "/authenticate/" + login.getStringExtra("token"), login.getStringExtra("link"));
    }

    @Test
    public void drawerItemsStartTheirScreens() {
        Menu menu = main().binding.navView.getMenu();
        // With MOVIE_STREAMING never stored, the tutorial entry stays hidden.
        assertFalse(menu.findItem(R.id.nav_tutorial).isVisible());

        // Each drawer action starts one intent, which is consumed right away so the next read
        // returns the next action's intent.
        menu.performIdentifierAction(R.id.nav_share, 0);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.garlelio.seripro"));
        menu.performIdentifierAction(R.id.nav_rateUs, 0);
        assertEquals("market://details?id=com.garlelio.seripro", shadowOf(activity).getNextStartedActivity().getDataString());
        menu.performIdentifierAction(R.id.nav_help, 0);
        assertEquals("mailto:", shadowOf(activity).getNextStartedActivity().getDataString());
        menu.performIdentifierAction(R.id.nav_privacy, 0);
        // TestApp.build turns the intent into a running activity so its WebView's loaded URL can
        // be checked.
        WebViewTest privacy = (WebViewTest) TestApp.build(shadowOf(activity).getNextStartedActivity());
        assertEquals("https://policy.example/home", shadowOf(privacy.binding.webView).getLastLoadedUrl());

        SwitchCompat notifications = (SwitchCompat) menu.findItem(R.id.nav_notification).getActionView();
        notifications.setChecked(false);
        // Unchecking the switch is expected both to store false under NOTIFICATION and to
        // unsubscribe from OneSignal.
        assertFalse(activity.getSharedPreferences("MOVIE_MENTOR_SHARED_PREFS", Context.MODE_PRIVATE).getBoolean("NOTIFICATION", true));
        assertFalse(OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getSubscribed());
    }

    @Test
    public void tutorialItemShowsOnlyWhenMovieStreamingIsOn() {
        // commit() writes synchronously before main() builds the activity, so the menu sees the
        // flag when it is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("MOVIE_MENTOR_SHARED_PREFS", Context.MODE_PRIVATE).edit().putBoolean("MOVIE_STREAMING", true).commit();
        Menu menu = main().binding.navView.getMenu();
        assertTrue(menu.findItem(R.id.nav_tutorial).isVisible());
        menu.performIdentifierAction(R.id.nav_tutorial, 0);
        assertTrue(TestApp.build(shadowOf(activity).getNextStartedActivity()) instanceof TutorialActivity);
    }

    @Test
    public void searchActionOpensSearch() {
        main();
        shadowOf(activity).clickMenuItem(R.id.action_search);
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backClosesTheDrawerThenReturnsHomeThenAsksToExit() {
        main();
        activity.drawerLayout.openDrawer(GravityCompat.START);
        TestApp.idle();
        // The first back only closes the open drawer.
        activity.onBackPressed();
        TestApp.idle();
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));

        tab(1);
        // From another tab, back returns to Home. This is checked through the category field, the
        // fragment in the container and the selected first tab.
        activity.onBackPressed();
        TestApp.idle();
        assertEquals("Home", activity.category);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeFragment);
        assertTrue(binding().mainInclude.bottomBar.getChildAt(0).isSelected());

        // Back on Home opens the exit dialog, and only its exit choice finishes the activity.
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_txt).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void helpWithoutAnEmailAppOnlyClosesTheDrawer() {
        Menu menu = main().binding.navView.getMenu();
        // With activity checking on, a start that no activity resolves fails. Help is then
        // expected only to close the drawer.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.drawerLayout.openDrawer(GravityCompat.START);
        TestApp.idle();
        menu.performIdentifierAction(R.id.nav_help, 0);
        TestApp.idle();
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void notificationLaunchKeepsTheHomeScreenThatCarriesItsPayload() {
        // These extras mimic a notification launch, and the home fragment is expected to receive
        // them as its arguments.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("title", "Weekend picks").putExtra("body", "Three new series").putExtra("mediaType", "normal");
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(home instanceof HomeFragment);
        assertEquals("Weekend picks", home.getArguments().getString("title"));
    }

    @Test
    public void pullToRefreshAfterAFailedFirstPageStopsTheSpinner() throws Exception {
        main();
        // The server is stopped before the tab loads, so the first page's request fails.
        StubServer.stop();
        tab(1);
        ViewPager pager = pager(activity.findViewById(R.id.fragment_container));
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        pager.getAdapter().finishUpdate(pager);
        // A hidden progress bar marks that the failed load has been handled.
        await(() -> page.getView() != null && page.getView().findViewById(R.id.progress_bar).getVisibility() == View.GONE);

        // The page's root view is expected to be the SwipeRefreshLayout.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) page.getView();
        TestApp.pullToRefresh(swipe);
        TestApp.idle();
        // After a refresh that cannot reach the server, the spinner must not be left running.
        assertFalse(swipe.isRefreshing());
    }
}

/*
 * Robolectric tests for the movie, series, season, person, collection, popular-people, search and
 * image screens, each driven against StubServer. setUp starts the server, stores the media count
 * and the metadata document from stubs/data/metadata.json in preferences, and builds a plain
 * caller activity that movie() and harborLights() use to start the screens. Some tests point the
 * "seripro.server" property at a closed local port so that later requests fail. Other tests
 * rewrite people.json and restart the server on a new port. look and colour reduce a view to its
 * text and the colours of its shapes, which lets assertControlsShow check that controls draw
 * something and that paired states look different.
 */
package com.garlelio.seripro.activity;

import static com.garlelio.seripro.TestApp.await;
import static com.garlelio.seripro.TestApp.screenTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.imageslider.SliderActivity;
import com.garlelio.seripro.R;
import com.garlelio.seripro.TestApp;
import com.garlelio.seripro.adapter.EpisodeAdapter;
import com.garlelio.seripro.adapter.PersonListAdapter;
import com.garlelio.seripro.adapter.PopularPeopleAdapter;
import com.garlelio.seripro.fragment.ProfileCreditsFragment;
import com.garlelio.seripro.pojo.PopularPeople.Result;
import com.garlelio.seripro.pojo.moviedetail.newpojo.Movie;
import com.garlelio.seripro.pojo.tvdetail.Season;
import com.garlelio.seripro.utils.ApiClients;
import com.garlelio.stubserver.StubServer;
import com.google.gson.Gson;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The movie, series, season, person, collection, search and image screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {
    /**
     * Rebuilt for each test; helpers call start() on it and read the queued intent back through
     * its shadow.
     */
    private Activity caller;

    @Before
    public void setUp() throws IOException {
        // Started before the caller exists, since the screens request data as they are created.
        TestApp.startServer();
        // what the splash stores from the metadata document before any of these screens opens
        RuntimeEnvironment.getApplication().getSharedPreferences("MOVIE_MENTOR_SHARED_PREFS", Context.MODE_PRIVATE).edit()
                .putInt("MEDIA_COUNT", 3)
                .putString("METADATA", new String(Files.readAllBytes(Paths.get("stubs/data/metadata.json")), UTF_8))
                .commit();
        Robolectric.setupContentProvider(PicassoProvider.class);
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Movie JSON serves series too: a series row gives "name" instead of "title".
     */
    private static Movie item(String json) {
        return new Gson().fromJson(json, Movie.class);
    }

    /** The movie screen as a list row opens it. */
    private MovieDetailActivity movie(int id, String title) {
        MovieDetailActivity.start(caller, item("{\"id\":" + id + ",\"title\":\"" + title + "\",\"vote_count\":10}"));
        return (MovieDetailActivity) TestApp.build(shadowOf(caller).getNextStartedActivity());
    }

    /** The series screen as a list row opens it. */
    private SeriesDetailActivity harborLights() {
        SeriesDetailActivity.start(caller, item("{\"id\":7001,\"name\":\"Harbor Lights\",\"vote_count\":10}"));
        return (SeriesDetailActivity) TestApp.build(shadowOf(caller).getNextStartedActivity());
    }

    /**
     * True only when every text is somewhere on screen; order and any extra texts do not matter.
     */
    private static boolean shows(Activity activity, String... texts) {
        return screenTexts(activity).containsAll(Arrays.asList(texts));
    }

    @Test
    public void movieShowsTitleFactsRatingsAndCastAndOpensTheCastMember() {
        MovieDetailActivity movie = movie(5001, "The Glass Harbor");
        // Two cast rows mark that the details have loaded, so the other checks below can run
        // without waiting.
        await(() -> movie.binding.castBinding.list.getChildCount() == 2);
        // The title appears upper-cased, the money grouped with two decimals, and the date as day,
        // upper-case month and year.
        assertTrue(shows(movie, "THE GLASS HARBOR", "THRILLER", "DRAMA", "$42,000,000.00", "$156,000,000.00",
                "7.6/10", "88%", "71/100", "June Okafor", "Ravi Menon", "English", "Tidewater Pictures", "US",
                "Theatrical", "10 MAY 2019", "Official Trailer", "Mara Ellison", "Nora Vance", "Return to Glass Harbor"));
        // watchlist_ll and watched_ll stand as the favourite pair for the movie screen.
        assertControlsShow(movie, R.id.watchlist_ll, R.id.watched_ll, R.id.rate_movie_ll, R.id.view_image_ll, R.id.stream_online_img);
        // The footer include's parent holds the screen content; its last child is the social bar,
        // which must draw something.
        ViewGroup content = (ViewGroup) movie.findViewById(R.id.footer_include).getParent();
        assertFalse(look(content.getChildAt(content.getChildCount() - 1)).isEmpty()); // the Instagram bar

        movie.binding.castBinding.list.getChildAt(0).performClick();
        Intent person = shadowOf(movie).getNextStartedActivity();
        assertEquals(ProfileDetailActivity.class.getName(), person.getComponent().getClassName());
        // The person's id is passed as a string extra, not an int.
        assertEquals("301", person.getStringExtra("profileId"));
        assertEquals("Mara Ellison", person.getStringExtra("profileName"));
    }

    @Test
    public void seriesOpensItsSeasonsWithTheEpisodesOfEach() {
        SeriesDetailActivity series = harborLights();
        await(() -> series.binding.castBinding.list.getChildCount() == 2);
        // " 1" and " 2" are the season buttons' labels, leading space included.
        assertTrue(shows(series, "Northwind TV", "52 mins", "English", "Tidewater Pictures", "Season 1 Trailer", " 1", " 2"));
        await(() -> series.binding.similarBinding.similarMovieRelative.getVisibility() == View.VISIBLE);
        // On the series screen the director and cast layouts stand as the favourite pair.
        assertControlsShow(series, R.id.director_layout, R.id.cast_layout, R.id.info_layout, R.id.genre_layout);
        assertEquals(1, series.binding.similarBinding.similarMovieRecycler.getAdapter().getItemCount());

        series.binding.seasonsBinding.collectionBtn.performClick();
        // The seasons screen's intent is taken from the application's shadow, which is where this
        // click's start is queued, not the series screen's shadow.
        ViewSeasonsActivity seasons = (ViewSeasonsActivity) TestApp.build(
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // One pager page for each of the two seasons.
        assertEquals(2, seasons.binding.seasonViewPager.getAdapter().getCount());
        await(() -> shows(seasons, "Low Tide", "Salt", "Breakwater", "3 Episodes"));
        // Turning to the second page loads that season's episodes.
        seasons.binding.seasonViewPager.setCurrentItem(1);
        await(() -> shows(seasons, "Storm Warning", "Eye of the Storm", "2 Episodes"));
    }

    @Test
    public void personShowsDetailsImagesAndCredits() {
        Intent intent = new Intent(caller, ProfileDetailActivity.class).putExtra("profileId", "301").putExtra("profileName", "Mara Ellison");
        ProfileDetailActivity person = Robolectric.buildActivity(ProfileDetailActivity.class, intent).setup().get();
        RecyclerView images = person.findViewById(R.id.profile_img_recycler);
        // Two picture rows mark that the person's data has arrived.
        await(() -> images.getChildCount() == 2);
        assertTrue(shows(person, "Mara Ellison", "Birth Place: Portland, Maine, USA", "Known As: Mara J. Ellison",
                "Mara Ellison began on stage in Maine before her role as Nora Vance in The Glass Harbor."));
        assertEquals(View.VISIBLE, person.findViewById(R.id.insta_icon_ll).getVisibility());

        // The second picture is tapped, so the gallery opens at position 2 of 2, counting from 1.
        images.getChildAt(1).performClick();
        ImageGalleryActivity gallery = (ImageGalleryActivity) TestApp.build(shadowOf(person).getNextStartedActivity());
        assertEquals("2 of 2", gallery.binding.positionText.getText().toString());
        assertEquals("https://image.tmdb.org/t/p/w780/mara_ellison_2.jpg",
                gallery.getIntent().getStringArrayListExtra("imageUrls").get(1));

        // The second page of the pager holds the credits.
        person.binding.viewPager.setCurrentItem(1);
        await(() -> shows(person, "The Glass Harbor", "Return to Glass Harbor"));
    }

    @Test
    public void personCreditsWhoseViewIsMadeAgainShowTheirErrorOnce() throws IOException {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ProfileCreditsFragment credits = new ProfileCreditsFragment();
        Bundle arguments = new Bundle();
        arguments.putString("profileID", "301");
        arguments.putString("mediaType", "movie_credits");
        credits.setArguments(arguments);
        // Binding port 0 gets a free loopback port; closing the socket at the end of the try
        // leaves nothing listening there, so every later request is refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("seripro.server", "http://127.0.0.1:" + closed.getLocalPort());
        }
        // The failing server is set before the fragment is added, so its very first request
        // already fails.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, credits).commitNow();
        // as when the fragment comes back from the back stack: its view is made again
        host.getSupportFragmentManager().beginTransaction().detach(credits).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(credits).commitNow();
        await(() -> shows(host, "No Internet Connection"));
        // Gives any late callback from the first view time to add a second error before counting.
        for (int i = 0; i < 50; i++) TestApp.idle();
        // Counts how many times the error text appears, so a second copy would fail the test even
        // though shows() would pass.
        assertEquals(1, Collections.frequency(screenTexts(host), "No Internet Connection"));
    }

    /** The one person on page 2 has no picture in the data set, and people without one are left out: give him one. */
    private static void pictureForThePersonOnPageTwo() throws IOException {
        // The data directory comes from the "stubserver.data" system property.
        Path people = Paths.get(System.getProperty("stubserver.data"), "people.json");
        // String.replace changes every entry with an empty images array, giving each one the same
        // single picture.
        Files.write(people, new String(Files.readAllBytes(people), UTF_8)
                .replace("\"images\":[]", "\"images\":[\"/leo_brandt.jpg\"]").getBytes(UTF_8));
        StubServer.stop();
        // Restarted so that it serves the edited file; port 0 picks a free port, which may differ,
        // so the app is pointed at the new URL.
        StubServer.start(0);
        System.setProperty("seripro.server", StubServer.url());
    }

    @Test
    public void popularPeopleLoadTheNextPageAfterTheFirst() throws IOException {
        pictureForThePersonOnPageTwo();
        PopularPeopleActivity popular = Robolectric.buildActivity(PopularPeopleActivity.class).setup().get();
        // Six rows mean five from the first page plus one from the second.
        await(() -> popular.binding.recyclerView.getAdapter() != null
                && popular.binding.recyclerView.getAdapter().getItemCount() == 6);
        // The progress bar must hide once the second page is in.
        assertEquals(View.GONE, popular.binding.progressBarLayout.getVisibility());
        assertTrue(shows(popular, "Mara Ellison", "Leo Brandt"));
    }

    @Test
    public void collectionOfAMovieShowsItsPartsAndYears() {
        MovieDetailActivity movie = movie(5001, "The Glass Harbor");
        await(() -> movie.binding.collectionBinding.mainLayout.getVisibility() == View.VISIBLE);
        // The collection's parts are joined with a comma and a space.
        assertEquals("The Glass Harbor, Return to Glass Harbor", movie.binding.collectionBinding.collectionMovieText.getText().toString());
        movie.binding.collectionBinding.collectionButton.performClick();

        CollectionActivity collection = (CollectionActivity) TestApp.build(shadowOf(movie).getNextStartedActivity());
        // "2019 - 2022" runs from the earliest part's year to the latest.
        assertTrue(shows(collection, "The Glass Harbor Collection", "2019 - 2022", "Nora Vance and the letters from the sea."));
        assertEquals(2, collection.binding.collectionRecycler.getAdapter().getItemCount());
    }

    @Test
    public void searchShowsWhatMatchesTheQueryAndNothingForAnUnknownWord() throws IOException {
        pictureForThePersonOnPageTwo();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Changing the text starts the search on its own, with no submit.
        search.binding.searchAnything.setText("harbor");
        await(() -> shows(search, "The Glass Harbor", "Return to Glass Harbor"));

        search.binding.searchAnything.setText("zzzz");
        RecyclerView grid = search.binding.viewpagersearch.findViewById(R.id.recycler_view);
        // An unknown word must leave the grid empty, not still showing the earlier results.
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 0);
        assertFalse(shows(search, "The Glass Harbor"));

        // all six people have an "a" in their name: five on the first page, one on the second
        search.binding.searchAnything.setText("a");
        // The third tab holds the people results.
        search.binding.viewpagersearch.setCurrentItem(2);
        await(() -> peopleListed(search) == 6);
        await(() -> shows(search, "Mara Ellison", "Tomas Reyes", "June Okafor", "Leo Brandt", "Ada Lindqvist", "Ravi Menon"));
    }

    private static int peopleListed(SearchActivity search) {
        // The pager's children need not be in tab order, so the people grid is found by its
        // adapter's type; 0 until it exists, so await keeps polling.
        for (int i = 0; i < search.binding.viewpagersearch.getChildCount(); i++) {
            RecyclerView grid = search.binding.viewpagersearch.getChildAt(i).findViewById(R.id.recycler_view);
            if (grid.getAdapter() instanceof PopularPeopleAdapter) return grid.getAdapter().getItemCount();
        }
        return 0;
    }

    @Test
    public void imagesButtonOpensTheSliderWithTheServersImagePaths() throws Exception {
        MovieDetailActivity movie = movie(5001, "The Glass Harbor");
        await(() -> movie.binding.castBinding.list.getChildCount() == 2);
        movie.binding.imagesLayout.performClick();
        // The slider opens only after the images have been fetched.
        await(() -> shadowOf(movie).peekNextStartedActivity() != null);

        assertEquals(SliderActivity.class.getName(), shadowOf(movie).getNextStartedActivity().getComponent().getClassName());
        // imagePaths is a static field, so it is read with a null receiver.
        Field paths = SliderActivity.class.getDeclaredField("imagePaths");
        paths.setAccessible(true);
        // The two backdrops come first and then the poster, each given the full w780 image URL.
        assertEquals(Arrays.asList("https://image.tmdb.org/t/p/w780/glass_harbor_b1.jpg",
                "https://image.tmdb.org/t/p/w780/glass_harbor_b2.jpg", "https://image.tmdb.org/t/p/w780/glass_harbor_p1.jpg"),
                paths.get(null));
    }

    @Test
    public void seriesImagesTappedTwiceBeforeTheyLoadOpenOneSlider() {
        SeriesDetailActivity series = harborLights();
        await(() -> series.binding.castBinding.list.getChildCount() == 2);
        // Two taps before the images arrive must still open only one slider.
        series.binding.imagesLayout.performClick();
        series.binding.imagesLayout.performClick();
        // Waits until a start is queued and no HTTP call is still running, so the second tap's
        // request has also finished.
        await(() -> shadowOf(series).peekNextStartedActivity() != null && ApiClients.httpClient.dispatcher().runningCallsCount() == 0);
        // Extra idling lets a second start land, if there is one.
        for (int i = 0; i < 10; i++) TestApp.idle();
        shadowOf(series).getNextStartedActivity();
        assertNull(shadowOf(series).getNextStartedActivity());
    }

    @Test
    public void unknownMovieKeepsWhatTheListRowHadAndLoadsNothingMore() {
        MovieDetailActivity movie = movie(9999, "Lost Reel");
        // An id the server does not know; the idling gives the failed loads time to finish.
        for (int i = 0; i < 100; i++) TestApp.idle();
        assertTrue(shows(movie, "LOST REEL"));
        // The budget stays empty and no cast adapter is ever set, so nothing from a detail
        // response was bound.
        assertEquals("", movie.binding.budgetText.getText().toString());
        assertNull(movie.binding.castBinding.list.getAdapter());
    }

    @Test
    public void shareBeforeTheDetailsLoadSharesTheListRowsTitle() {
        MovieDetailActivity movie = movie(9999, "Lost Reel");
        // Tapped before any details have loaded, so only the list row's title is known.
        movie.binding.shareFab.performClick();
        Intent share = shadowOf(movie).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Hey, Enjoy Watching 'Lost Reel' on "));
    }

    @Test
    public void movieWithoutSimilarTitlesStillShowsItsRecommendations() {
        MovieDetailActivity movie = movie(9999, "Lost Reel");
        // Calling showMovieDetails directly with a movie that has recommendations but no similar
        // titles tests that case without the server.
        movie.showMovieDetails(item("{\"id\":9999,\"title\":\"Lost Reel\",\"budget\":0,\"revenue\":0,\"genres\":[],"
                + "\"spoken_languages\":[],\"production_countries\":[],\"production_companies\":[],\"videos\":{\"results\":[]},"
                + "\"credits\":{\"cast\":[],\"crew\":[]},\"recommendations\":{\"results\":[{\"id\":5001,"
                + "\"title\":\"The Glass Harbor\",\"poster_path\":\"/glass_harbor_p1.jpg\"}]}}"));
        assertEquals(View.VISIBLE, movie.binding.recommendedBinding.rootLayout.getVisibility());
        assertEquals(View.GONE, movie.binding.similarBinding.similarMovieRelative.getVisibility());
    }

    @Test
    public void omdbFailingStopsTheScreenAtTheRatingsWithTheNoInternetDialog() throws IOException {
        MovieDetailActivity.start(caller, item("{\"id\":5003,\"title\":\"Paper Lanterns\",\"vote_count\":10}"));
        // create() alone sends the movie request while the server still answers.
        ActivityController<MovieDetailActivity> controller =
                Robolectric.buildActivity(MovieDetailActivity.class, shadowOf(caller).getNextStartedActivity()).create();
        // the movie is asked for; everything asked after it finds no server
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // Only what is requested after the switch fails, which is the ratings lookup and
            // everything after it.
            System.setProperty("seripro.server", "http://127.0.0.1:" + closed.getLocalPort());
        }
        // Running the rest of the lifecycle now lets the remaining requests go out against the
        // closed port.
        MovieDetailActivity movie = controller.start().postCreate(null).resume().visible().get();
        await(() -> shows(movie, "No Internet Connection"));
        // The budget came from the movie response that succeeded before the switch.
        assertEquals("$30,000,000.00", movie.binding.budgetText.getText().toString());
        assertNull(movie.binding.castBinding.list.getAdapter());
        // The credits never appear, which shows the screen stopped at the ratings.
        assertEquals(View.GONE, movie.binding.movieFactsBinding.creditsContainer.getVisibility());
    }

    /**
     * Each control, with those of the header, the floating menu and the collection or seasons
     * frame, shows a word or a shape. The favourite's two states, and the watchlist's, look
     * different; signed out, the favourite shows its first.
     */
    private static void assertControlsShow(Activity screen, int favourite, int favourited, int... controls) {
        // The shared header and menu controls, plus the screen's own pair and any extra ids.
        List<Integer> ids = new ArrayList<>(Arrays.asList(R.id.watchlist_icon_img, R.id.watchlist_icon_fill_img,
                R.id.report_ll, R.id.share_movie, R.id.report_item, R.id.collection_btn, favourite, favourited));
        for (int id : controls) ids.add(id);
        // The resource entry name is used as the failure message, so a failure names the blank
        // control.
        for (int id : ids) assertFalse(screen.getResources().getResourceEntryName(id), look(screen.findViewById(id)).isEmpty());
        // The two states must differ in text or colour, or the user could not tell them apart.
        assertFalse(look(screen.findViewById(favourite)).equals(look(screen.findViewById(favourited))));
        assertFalse(look(screen.findViewById(R.id.watchlist_icon_img)).equals(look(screen.findViewById(R.id.watchlist_icon_fill_img))));
        // Signed out, the first state shows and the second is hidden.
        assertEquals(View.VISIBLE, screen.findViewById(favourite).getVisibility());
        assertEquals(View.GONE, screen.findViewById(favourited).getVisibility());
    }

    /** What a view shows: its words and the colour of each shape it draws; empty when it shows nothing. */
    private static String look(View view) {
        StringBuilder look = new StringBuilder();
        // A text view's text comes first, then one colour for each compound drawable it has.
        if (view instanceof TextView) {
            look.append(((TextView) view).getText());
            for (Drawable shape : ((TextView) view).getCompoundDrawablesRelative()) look.append(colour(shape));
        } else if (view instanceof ImageView) {
            Drawable shown = ((ImageView) view).getDrawable();
            // the floating menu's buttons draw their icon as the last layer of their background
            if (shown == null && view.getBackground() instanceof LayerDrawable) {
                LayerDrawable layers = (LayerDrawable) view.getBackground();
                if (layers.getDrawable(layers.getNumberOfLayers() - 1) instanceof GradientDrawable) {
                    shown = layers.getDrawable(layers.getNumberOfLayers() - 1);
                }
            }
            look.append(colour(shown));
        } else if (view instanceof ViewGroup) {
            // A group's look is its children's looks joined in order, so any drawing child makes
            // it non-empty.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) look.append(look(((ViewGroup) view).getChildAt(i)));
        }
        // Views of any other kind give an empty string.
        return look.toString();
    }

    private static String colour(Drawable shape) {
        // A GradientDrawable gives its default colour in hex; opaque red 0xFFFF0000 becomes "
        // #ffff0000".
        if (shape instanceof GradientDrawable) return " #" + Integer.toHexString(((GradientDrawable) shape).getColor().getDefaultColor());
        // Other drawables give their class name and a missing one gives nothing, so an image view
        // without a picture reads as empty.
        return shape == null ? "" : " " + shape.getClass().getSimpleName();
    }

    /** A row that showed a person, rebound to one without a picture, keeps neither the name nor the tap. */
    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void recycledPeopleRowsForgetThePersonBefore() {
        // The second person has no profile_path.
        List<Result> people = Arrays.asList(
                new Gson().fromJson("{\"id\":301,\"name\":\"Mara Ellison\",\"profile_path\":\"/mara.jpg\",\"known_for\":[]}", Result.class),
                new Gson().fromJson("{\"id\":306,\"name\":\"Leo Brandt\",\"known_for\":[]}", Result.class));
        RecyclerView parent = new RecyclerView(caller);
        parent.setLayoutManager(new LinearLayoutManager(caller));
        // Raw types let the two adapter classes run through the same checks.
        for (RecyclerView.Adapter adapter : new RecyclerView.Adapter[]{new PopularPeopleAdapter(caller, people), new PersonListAdapter(caller, people)}) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(parent, 0);
            // The row is bound to the person with a picture and then rebound to the one without.
            adapter.bindViewHolder(row, 0);
            adapter.bindViewHolder(row, 1);
            // After the rebind the name field must be empty, not still show the first person.
            assertEquals("", ((TextView) row.itemView.findViewById(R.id.actors)).getText().toString());
            row.itemView.performClick();
            // The tap must start nothing, not open the first person's profile.
            assertNull(shadowOf(caller).getNextStartedActivity());
        }
    }

    @Test
    public void movieReboundWithRecommendationsWithoutPostersHidesTheShownSection() {
        MovieDetailActivity movie = movie(5001, "The Glass Harbor");
        await(() -> movie.binding.recommendedBinding.getRoot().getVisibility() == View.VISIBLE);
        // The one recommendation has no poster, and the section must hide once that data is bound.
        movie.binding.setRatedMovie(item("{\"id\":5001,\"recommendations\":{\"results\":[{\"id\":5002}]}}"));
        // Lets the data binding apply the change before the check.
        TestApp.idle();
        assertEquals(View.GONE, movie.binding.recommendedBinding.getRoot().getVisibility());
    }

    @Test
    public void episodeRowReboundToAnEpisodeWithoutNumberOrRatingShowsThatEpisodesDate() {
        // The second episode has an air date but no number and no vote average.
        Season season = new Gson().fromJson("{\"episodes\":[{\"episode_number\":\"1\",\"air_date\":\"2019-09-14\","
                + "\"vote_average\":7.5},{\"air_date\":\"2019-09-21\"}]}", Season.class);
        EpisodeAdapter adapter = new EpisodeAdapter(season, episode -> { });
        EpisodeAdapter.EpisodeViewHolder row = adapter.onCreateViewHolder(new FrameLayout(caller), 0);
        adapter.onBindViewHolder(row, 0);
        // The same row is rebound, so a left-over date or rating from the first episode would show
        // up here.
        adapter.onBindViewHolder(row, 1);
        assertEquals("2019-09-21", ((TextView) row.itemView.findViewById(R.id.date)).getText().toString());
        // A missing rating shows as "N/A".
        assertEquals("N/A", ((TextView) row.itemView.findViewById(R.id.rating)).getText().toString());
    }

    @Test
    public void tappingAnEpisodeTwiceOpensItsStreamsOnce() {
        // the stream choice is on, and its alert has been shown three times already
        RuntimeEnvironment.getApplication().getSharedPreferences("MOVIE_MENTOR_SHARED_PREFS", Context.MODE_PRIVATE).edit()
                .putBoolean("SERIES_STREAMING", true).putInt("ALERT_DIALOG_COUNT", 3).commit();
        SeriesDetailActivity series = harborLights();
        await(() -> series.binding.castBinding.list.getChildCount() == 2);
        series.binding.seasonsBinding.collectionBtn.performClick();
        ViewSeasonsActivity seasons = (ViewSeasonsActivity) TestApp.build(
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        await(() -> shows(seasons, "Low Tide"));
        RecyclerView episodes = seasons.binding.seasonViewPager.getChildAt(0).findViewById(R.id.episode_recycler);

        episodes.getChildAt(0).performClick();
        episodes.getChildAt(0).performClick();
        // Waits until a start is queued and no HTTP call is running, so a request made by the
        // second tap has also finished.
        await(() -> shadowOf(seasons).peekNextStartedActivity() != null && ApiClients.httpClient.dispatcher().runningCallsCount() == 0);
        for (int i = 0; i < 10; i++) TestApp.idle();
        int opened = 0;
        // Drains every queued start and counts only the streaming-list starts, since other screens
        // may also have been queued.
        for (Intent next; (next = shadowOf(seasons).getNextStartedActivity()) != null; ) {
            if (next.getComponent().getClassName().equals(StreamingListActivity.class.getName())) opened++;
        }
        assertEquals(1, opened);
    }
}

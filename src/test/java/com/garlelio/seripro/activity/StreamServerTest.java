/*
 * Base for the streaming-screen tests. Before each test it builds a plain host activity, starts
 * the local server, fetches the metadata and stores it under "METADATA" as JSON, so the screens
 * find it in place. Subclasses then use stream() to get a stream answer, openList() to start and
 * lay out the server list, and started() to take each started intent in order. The server is
 * stopped after each test.
 */
package com.garlelio.seripro.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.seripro.R;
import com.garlelio.seripro.TestApp;
import com.garlelio.seripro.api.LocalStreamRepository;
import com.garlelio.seripro.api.MetaDataRepository;
import com.garlelio.seripro.pojo.Streaming.LocalStream;
import com.garlelio.seripro.utils.PreferenceStore;
import com.garlelio.seripro.utils.Resource;
import com.garlelio.stubserver.StubServer;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The streaming screens' tests: the stand-in server, its metadata stored as the splash stores it,
 * and the screens opened as the app opens them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StreamServerTest {
    Application app;
    /** The screen the tested one is started from. */
    Activity host;
    String server;

    @Before
    public void startServer() {
        app = RuntimeEnvironment.getApplication();
        // A bare Activity is enough to act as the caller of the screens' start methods.
        host = Robolectric.buildActivity(Activity.class).setup().get();
        TestApp.startServer();
        server = StubServer.url();
        // The await blocks until the fetch leaves LOADING. The result's data is stored even though
        // it could be null after an error.
        Resource<?> metaData = await(new MetaDataRepository().getInstance().fetchMetaData());
        new PreferenceStore<String>(app).put("METADATA", new Gson().toJson(metaData.data));
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    static <T> Resource<T> await(LiveData<Resource<T>> data) {
        // This waits until a value exists and is no longer LOADING. Either a success or an error
        // is then returned, so callers reading data may get null.
        TestApp.await(() -> data.getValue() != null && data.getValue().status != Resource.Status.LOADING);
        return data.getValue();
    }

    /** The stream answer for a movie or an episode, as the detail screens ask for it. */
    static LocalStream stream(String mediaType, String tmdbId, String season, String episode) {
        // The "tmdb" source tells the repository that the given id is a TMDB id.
        return await(new LocalStreamRepository().newInstance().fetchLocalStream(mediaType, "tmdb", tmdbId, season, episode)).data;
    }

    /** Opens the stream list with the extras MovieDetailActivity / EpisodeDetailFragment give it. */
    StreamingListActivity openList(String link, String id, String tmdbId, String title, String mediaType, String season, String episode) {
        // The IMDb id, genre, poster path and date are fixed, so every list opens with the same
        // extras.
        StreamingListActivity.start(host, link, id, tmdbId, "tt9100001", title, mediaType, season, episode, "Drama", "/poster.jpg", "2019-05-01");
        StreamingListActivity activity = Robolectric.buildActivity(StreamingListActivity.class, started()).setup().get();
        RecyclerView list = activity.findViewById(R.id.streaming_server_recycler);
        list.measure(0, 0);
        // A measure and layout at 1080x1920 makes the RecyclerView create its row views, so
        // getChildAt can return the rows that the tests click.
        list.layout(0, 0, 1080, 1920);
        return activity;
    }

    /** The intent that the activity's own start method sends. */
    Intent started() {
        // getNextStartedActivity consumes the intent, so successive calls return successive
        // starts, and null once none remain.
        return shadowOf(app).getNextStartedActivity();
    }
}

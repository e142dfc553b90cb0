/*
 * Drives NotificationOpenedHandler under Robolectric with hand-built OneSignal open results,
 * against a stub server started for each test. Each started activity intent is then built into its
 * activity in turn. The movie case checks the chain from splash to main to movie detail, and that
 * the payload's metaData arrives on the detail intent as a serialized Movie. The case without
 * metaData checks that nothing starts.
 */
package com.garlelio.seripro.utils;

import static com.garlelio.seripro.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.garlelio.seripro.TestApp;
import com.garlelio.seripro.activity.MainActivity;
import com.garlelio.seripro.activity.MovieDetailActivity;
import com.garlelio.seripro.activity.SplashActivity;
import com.garlelio.seripro.pojo.moviedetail.newpojo.Movie;
import com.garlelio.stubserver.StubServer;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An opened notification: through the splash and the main screen to the screen its payload names. */
@RunWith(RobolectricTestRunner.class)
public class NotificationOpenedHandlerTest {

    @Before
    public void setUp() {
        // The server runs for each test and tearDown stops it, so every test gets its own running
        // server.
        TestApp.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Sets the public fields of the open result by hand; title and body are fixed, and only
     * additionalData differs between tests.
     */
    private static OSNotificationOpenResult opened(JSONObject data) {
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification = new OSNotification();
        result.notification.payload = new OSNotificationPayload();
        result.notification.payload.title = "Now showing";
        result.notification.payload.body = "Iron Meridian";
        result.notification.payload.additionalData = data;
        return result;
    }

    @Test
    public void movieNotificationOpensTheMovieThroughSplashAndHome() throws JSONException {
        Application app = RuntimeEnvironment.getApplication();
        // metaData is a JSON string nested inside the data, not a JSON object; its title is what
        // the detail screen's Movie must carry at the end of the chain.
        new NotificationOpenedHandler(app).notificationOpened(opened(new JSONObject()
                .put("mediaType", "movie").put("metaData", "{\"id\":\"5006\",\"title\":\"Iron Meridian\",\"vote_count\":2650}")));

        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        Activity splashActivity = TestApp.build(splash);
        // The splash starts the main screen asynchronously, so the test polls with await until an
        // intent is queued, peeking so the intent stays for getNextStartedActivity.
        await(() -> shadowOf(splashActivity).peekNextStartedActivity() != null);
        Intent main = shadowOf(splashActivity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        Activity mainActivity = TestApp.build(main);
        // Building main with the forwarded intent must start the detail screen at once, since no
        // await is used here.
        Intent detail = shadowOf(mainActivity).getNextStartedActivity();
        assertEquals(MovieDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Iron Meridian", ((Movie) detail.getSerializableExtra("MOVIE_DETAILS")).getTitle());
    }

    @Test
    public void notificationWithoutMetaDataOpensNothing() throws JSONException {
        Application app = RuntimeEnvironment.getApplication();
        new NotificationOpenedHandler(app).notificationOpened(opened(new JSONObject().put("mediaType", "movie")));
        // Without metaData, not even the splash is started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}

/*
 * Checks each route SplashActivity takes after fetching metadata from the local test server. The
 * routes are normal start, maintenance, forced update, app moved, and server down with its retry
 * and contact actions. It also covers a notification carrying a server-error notice. Some tests
 * reshape the served metadata with TestApp.metadata before the splash is built, and others stop
 * the server to force the error layout. Dialogs and started intents are then read through
 * Robolectric shadows.
 */
package com.garlelio.seripro.activity;

import static com.garlelio.seripro.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.garlelio.seripro.R;
import com.garlelio.seripro.TestApp;
import com.garlelio.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

/** The splash's metadata gate: each route the metadata decides, the feedback mail and the notice of a notification. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        TestApp.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * A null intent stands for a plain launcher start with no extras.
     */
    private SplashActivity splash(Intent intent) {
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    private static AlertDialog dialog() {
        // The dialog appears only after the asynchronous metadata fetch, so the wait must come
        // before the cast.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        // The message is read from the platform message view inside the AlertDialog.
        return ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void currentMetadataOpensMainActivityAndStoresTheVersionFlags() {
        SplashActivity activity = splash(null);
        // Finishing marks that the route has been decided and the next screen started.
        await(activity::isFinishing);

        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The version text is taken from the metadata entry for version 20.
        assertEquals("Version 20", activity.binding.versionTxt.getText().toString());
        // the version 19 entry asks for a forced update; only the entry for 20 is taken
        assertEquals(false, activity.getSharedPreferences("MOVIE_MENTOR_SHARED_PREFS", Context.MODE_PRIVATE).getBoolean("FORCE_UPDATE", true));
        assertEquals(true, activity.getSharedPreferences("MOVIE_MENTOR_SHARED_PREFS", Context.MODE_PRIVATE).getBoolean("MOVIE_STREAMING", false));
    }

    @Test
    public void maintenanceShowsTheMaintenanceMessageAndStays() {
        // String.replace leaves the JSON unchanged when the text is not found, so these fragments
        // must match the served metadata exactly.
        TestApp.metadata(m -> m.replace("\"maintenance\":false,\"maintenance_message\":\"\"",
                "\"maintenance\":true,\"maintenance_message\":\"Back at noon\""));
        SplashActivity activity = splash(null);
        await(() -> activity.binding.serverMaintenanceWrapper.getVisibility() == View.VISIBLE);

        assertEquals("Back at noon", activity.binding.maintenanceDesc.getText().toString());
        // No started activity means the splash stays on the maintenance layout.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void forcedUpdateAsksForTheUpdateAndOpensTheStorePage() {
        // Only the version 20 entry is changed, because that is the entry the splash reads.
        TestApp.metadata(m -> m.replace("{\"version\":20,\"force_update\":false", "{\"version\":20,\"force_update\":true"));
        SplashActivity activity = splash(null);
        AlertDialog dialog = dialog();

        assertEquals("Please Update the app to the latest version.", message(dialog));
        // The positive button is expected to open the store page and finish the splash.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        assertEquals("https://play.google.com/store/apps/details?id=com.garlelio.seripro",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void appNotAvailableShowsTheNoticeAndTheOtherAppsStorePage() {
        TestApp.metadata(m -> m.replace("{\"available\":true,\"message\":\"\",\"url\":\"\"",
                "{\"available\":false,\"message\":\"We moved\",\"url\":\"com.example.next\""));
        SplashActivity activity = splash(null);
        AlertDialog dialog = dialog();

        assertEquals("We moved", message(dialog));
        assertNull(shadowOf(activity).getNextStartedActivity());  // the store waits for Ok
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        // The other app's package from the url field becomes the market details address.
        assertEquals("market://details?id=com.example.next", shadowOf(activity).getNextStartedActivity().getDataString());
        // Exactly one intent is started by the Ok click.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void contactOnTheErrorLayoutSendsTheFeedbackMail() {
        // With the server stopped the metadata fetch fails, which brings up the error layout with
        // its contact action.
        StubServer.stop();
        SplashActivity activity = splash(null);
        await(() -> activity.binding.serverErrorWrapper.getVisibility() == View.VISIBLE);
        activity.binding.contactTxt.performClick();

        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void serverErrorNotificationShowsItsNoticeAndOkCloses() {
        // Because these extras decide the path, the notice dialog is already showing after setup
        // and needs no wait.
        Intent intent = new Intent().putExtra("mediaType", "Server Error").putExtra("metaData", "Streams are down today");
        SplashActivity activity = splash(intent);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();

        assertEquals("Streams are down today", message(dialog));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void serverDownShowsTheErrorLayoutAndRetryRecovers() {
        int port = Integer.parseInt(StubServer.url().replaceAll(".*:", ""));
        StubServer.stop();
        SplashActivity activity = splash(null);
        await(() -> activity.binding.serverErrorWrapper.getVisibility() == View.VISIBLE);
        // The progress bar is hidden once the error layout is shown.
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());

        StubServer.start(port);
        activity.findViewById(R.id.retry_txt).performClick();
        TestApp.idle();
        // Retry hides the error layout at once, before the new fetch completes.
        assertEquals(View.GONE, activity.binding.serverErrorWrapper.getVisibility());
        await(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void contactWithNoMailAppSaysSoAndStays() {
        StubServer.stop();
        // With activity checking on, no mail app resolves, so contact shows a toast and the error
        // layout stays.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        SplashActivity activity = splash(null);
        await(() -> activity.binding.serverErrorWrapper.getVisibility() == View.VISIBLE);
        activity.binding.contactTxt.performClick();

        assertEquals("No email app found.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.binding.serverErrorWrapper.getVisibility());
    }
}

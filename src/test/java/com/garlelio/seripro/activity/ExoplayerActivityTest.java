/*
 * Runs ExoplayerActivity against media served by the local test server. It covers preparing
 * progressive and HLS sources, seeking back, load-error toasts, the subtitle search, download and
 * attach flow, and the "don't show again" player-apps dialog. Every test starts the player through
 * the activity's own start method from the shared host activity. It then builds the started
 * intent, keeps the controller, and waits on asynchronous player and network work with
 * TestApp.await.
 */
package com.garlelio.seripro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.garlelio.seripro.R;
import com.garlelio.seripro.TestApp;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The native player on the server's media, its subtitles, and the errors it reports. */
public class ExoplayerActivityTest extends StreamServerTest {
    private ActivityController<ExoplayerActivity> controller;

    /**
     * Short form for progressive audio. For example, "m5001" becomes the URL server +
     * "/media/m5001.wav" with streaming type "progressive".
     */
    private ExoplayerActivity play(String code, String imdbId) {
        return play(code + ".wav", imdbId, "progressive");
    }

    private ExoplayerActivity play(String media, String imdbId, String streamingType) {
        // The null arguments pass nothing for the last two options. The intent this start sends is
        // then taken with started() and used to build the activity.
        ExoplayerActivity.start(host, server + "/media/" + media, imdbId, "The Glass Harbor", streamingType, null, null);
        controller = Robolectric.buildActivity(ExoplayerActivity.class, started()).setup();
        return controller.get();
    }

    @After
    public void closePlayer() {
        // Stepping through pause, stop and destroy lets the activity release its player. It is
        // also called mid-test before a second play, so a new controller replaces the torn-down
        // one.
        if (controller != null) controller.pause().stop().destroy();
    }

    private static PlayerView view(ExoplayerActivity activity) {
        return activity.findViewById(R.id.player_view);
    }

    /** Ready to play, or already played through (the tone is 3 s long). */
    private static boolean prepared(ExoplayerActivity activity) {
        int state = view(activity).getPlayer().getPlaybackState();
        // Accepting ENDED matters because a 3 s clip can finish before the polling loop first sees
        // READY.
        return state == Player.STATE_READY || state == Player.STATE_ENDED;
    }

    private static boolean hasSubrip(ExoplayerActivity activity) {
        TrackGroupArray groups = view(activity).getPlayer().getCurrentTrackGroups();
        for (int i = 0; i < groups.length; i++) {
            // Only the first format of each track group is checked. A subrip sample MIME type
            // marks the attached subtitle track.
            if ("application/x-subrip".equals(groups.get(i).getFormat(0).sampleMimeType)) return true;
        }
        return false;
    }

    @Test
    public void playerPreparesTheServersMedia() {
        ExoplayerActivity activity = play("m5001", "tt9100001");
        TestApp.await(() -> prepared(activity));

        // 3000 ms is the length of the tone, which shows the whole file was probed.
        assertEquals(3000, view(activity).getPlayer().getDuration());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
        activity.findViewById(R.id.enlarge).performClick();
        // The enlarge button is expected to switch the view's resize mode to zoom.
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_ZOOM, view(activity).getResizeMode());
    }

    @Test
    public void playerPreparesTheServersHlsStream() {
        ExoplayerActivity activity = play("m5001.m3u8", "tt9100001", "hls");
        // Waiting for either readiness or a toast lets a load failure end the wait early instead
        // of timing out. The next assertion then turns a toast into a failure.
        TestApp.await(() -> prepared(activity) || ShadowToast.getTextOfLatestToast() != null);

        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tenSecondsBackStopsAtTheStart() {
        ExoplayerActivity activity = play("m5001", "tt9100001");
        Player player = view(activity).getPlayer();
        TestApp.await(() -> player.getPlaybackState() == Player.STATE_ENDED);

        // This waits until playback has ended at 3000 ms, so ten seconds back would reach 3000 -
        // 10000 = -7000. The expected position is clamped to 0.
        activity.findViewById(R.id.rl_replay).performClick();
        assertEquals(0, player.getCurrentPosition());
    }

    @Test
    public void aSourceErrorIsToldToTheUser() {
        // The test expects media code "m0000" to produce the load-error toast checked below.
        play("m0000", "tt9100001");
        TestApp.await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("The media could not be loaded, either because the server or network failed or because the format is not supported.",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSubtitleIsDownloadedUnzippedAndAttached() throws Exception {
        // The permission is granted because the subtitle flow writes the downloaded file to
        // storage.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ExoplayerActivity activity = play("m5001", "tt9100001");
        TestApp.await(() -> prepared(activity));

        activity.findViewById(R.id.subtitle).performClick();
        RadioGroup choices = activity.findViewById(R.id.subtitle_radio_group);
        // The radio choices are filled asynchronously once the subtitle search answers.
        TestApp.await(() -> choices.getChildCount() > 0);
        // both English results are offered, the first one too
        assertEquals(2, choices.getChildCount());
        assertEquals("The.Glass.Harbor.2019.720p.BluRay.srt", ((RadioButton) choices.getChildAt(0)).getText().toString());
        assertEquals("The.Glass.Harbor.2019.1080p.WEB.srt", ((RadioButton) choices.getChildAt(1)).getText().toString());
        // Picking the second result checks that choosing an entry other than the first is
        // honoured.
        choices.getChildAt(1).performClick();
        activity.findViewById(R.id.download_txt).performClick();
        // The wait lasts until the subrip track is attached and the player has prepared again with
        // it.
        TestApp.await(() -> hasSubrip(activity) && prepared(activity));

        assertEquals(View.VISIBLE, view(activity).getSubtitleView().getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.subtitle_wrapper).getVisibility());
        // The unzipped file lands under the app's data directory, and a known cue line proves the
        // text was extracted.
        File srt = new File(app.getApplicationInfo().dataDir, "subtitle/subtitle.srt");
        assertTrue(new String(Files.readAllBytes(srt.toPath()), "UTF-8").contains("Do you hear the tide?"));
    }

    @Test
    public void leavingDuringTheSubtitleDownloadThenComingBackPlaysAgain() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ExoplayerActivity activity = play("m5001", "tt9100001");
        activity.findViewById(R.id.subtitle).performClick();
        RadioGroup choices = activity.findViewById(R.id.subtitle_radio_group);
        TestApp.await(() -> choices.getChildCount() > 0);
        choices.getChildAt(0).performClick();
        activity.findViewById(R.id.download_txt).performClick();
        // Pausing while the download is still running releases the player before the download
        // completes.
        controller.pause();
        // the download finishes while the player is released
        TestApp.await(() -> activity.findViewById(R.id.subtitle_wrapper).getVisibility() == View.GONE);

        // On resume the player must be rebuilt and reach readiness even though the subtitle
        // arrived while it was gone.
        controller.resume();
        TestApp.await(() -> prepared(activity));
    }

    @Test
    public void noSubtitlesFoundIsToldToTheUser() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // This media and IMDb pair is expected to yield no subtitles, which the activity reports
        // as a generic error toast.
        ExoplayerActivity activity = play("m5005", "tt9100005");

        activity.findViewById(R.id.subtitle).performClick();
        TestApp.await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Sorry, something went wrong. Please try later", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playerAppsDialogStopsOnceDontShowAgainIsTicked() {
        play("m5001", "tt9100001");
        Dialog apps = ShadowDialog.getLatestDialog();
        assertTrue(apps.isShowing());
        ((CheckBox) apps.findViewById(R.id.check_box)).setChecked(true);
        apps.findViewById(R.id.button_ok).performClick();
        // The first player is closed before the second play, and @After later closes the second
        // one.
        closePlayer();

        play("m5001", "tt9100001");
        // If the second play had shown the dialog again, the latest dialog would be a new object,
        // so sameness proves it was not shown.
        assertSame(apps, ShadowDialog.getLatestDialog());
    }
}

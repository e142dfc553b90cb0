/*
 * Drives StreamingListActivity against the stream server the base class provides. Each test
 * fetches a LocalStream with the inherited stream helper, opens the list with that stream's url
 * and id through openList, and then reads the rows and heading that the activity laid out. The
 * report test clicks the report image and answers the dialog. It then waits for the activity to
 * finish and for the shared OkHttp dispatcher to drain, and only then posts a status of its own so
 * it can read the server's count. The last test binds one adapter holder twice to show that
 * rebinding resets the beta badge.
 */
package com.garlelio.seripro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.seripro.R;
import com.garlelio.seripro.TestApp;
import com.garlelio.seripro.adapter.ServerListAdapter;
import com.garlelio.seripro.pojo.Streaming.LocalStream;
import com.garlelio.seripro.utils.ApiClients;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

/** The stream lists of a movie and an episode, the choice of player, the feedback. */
public class StreamingListActivityTest extends StreamServerTest {

    /**
     * Reads the media_type_txt label of each child the RecyclerView has attached, in child order.
     * Rows that are not laid out are missing, so the asserted lists hold only while every row fits
     * on screen.
     */
    private static List<String> rows(StreamingListActivity activity) {
        RecyclerView list = activity.findViewById(R.id.streaming_server_recycler);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.media_type_txt)).getText().toString());
        }
        return rows;
    }

    private static String heading(StreamingListActivity activity) {
        return ((TextView) activity.findViewById(R.id.available_server_txt)).getText().toString();
    }

    /**
     * Passes the stream message's url and id as the list's link and stream id. A stream with no
     * message would throw here, which is why the error case calls openList directly with nulls.
     */
    private StreamingListActivity open(LocalStream stream, String tmdbId, String title, String mediaType, String season, String episode) {
        return openList(stream.getMessage().getUrl(), stream.getMessage().getId(), tmdbId, title, mediaType, season, episode);
    }

    @Test
    public void movieListsTheServersOfItsStreamAsTheMetadataFormatsThem() {
        StreamingListActivity activity = open(stream("movie", "5001", null, null), "5001", "The Glass Harbor", "movie", null, null);

        assertEquals(Arrays.asList("MULTISERVER", "LOCALHLS", "LOCALWAV"), rows(activity));
        assertEquals("The Glass Harbor Servers", heading(activity));
        // LocalWav is an external-player format: its code, put into the pattern, opens in another app
        ((RecyclerView) activity.findViewById(R.id.streaming_server_recycler)).getChildAt(2).performClick();
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The view intent's data is the server root joined to a media path built from the id 5001.
        assertEquals(server + "/media/m5001.wav", view.getDataString());
    }

    @Test
    public void episodeListsItsServersUnderItsSeasonAndEpisode() {
        StreamingListActivity activity = open(stream("series", "7001", "1", "2"), "7001", "Harbor Lights", "series", "1", "2");

        assertEquals(Arrays.asList("MULTISERVER", "LOCALHLS"), rows(activity));
        // The heading joins the title, " S" with the season, " E" with the episode, and "
        // Servers", which gives "Harbor Lights" + " S1 E2" + " Servers".
        assertEquals("Harbor Lights S1 E2 Servers", heading(activity));
    }

    @Test
    public void noStreamFoundLeavesOnlyTheMultiServer() {
        LocalStream none = stream("movie", "5999", null, null);
        // The fetch for 5999 reports an error, so it has no url or id to open the list with.
        assertTrue(none.getError());
        // as the detail screen does on an error: the list opens without a link
        StreamingListActivity activity = openList(null, null, "5999", "Unknown", "movie", null, null);

        assertEquals(Arrays.asList("MULTISERVER"), rows(activity));
    }

    @Test
    public void answeringNoPostsTheStreamStatusToTheServer() throws Exception {
        StreamingListActivity activity = open(stream("movie", "5001", null, null), "5001", "The Glass Harbor", "movie", null, null);

        activity.findViewById(R.id.report_server_img).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestApp.await(activity::isFinishing);
        // Without this wait, the test's own post below could reach the server before or without
        // the app's post, and the count would read 1 instead of 2.
        TestApp.await(() -> ApiClients.httpClient.dispatcher().runningCallsCount() == 0);

        // the server counts the reports per stream: the app's "false" was the first
        assertTrue(postStatus("movie/m5001", "false").contains("\"reports\":2"));
    }

    @Test
    public void aRowRecycledFromTheMultiServerHidesItsBadge() {
        // The click listener does nothing, because only binding is checked.
        ServerListAdapter adapter = new ServerListAdapter(new ArrayList<>(Arrays.asList("MultiServer a", "LocalHls b")), (name, link) -> { });
        ServerListAdapter.ServerViewHolder row = adapter.onCreateViewHolder(new FrameLayout(host), 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.beta_server_txt).getVisibility());
        // Rebinding the same holder to a non-MultiServer name must hide the badge. A visibility
        // left over from position 0 would fail here.
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.beta_server_txt).getVisibility());
    }

    /**
     * Sends "status=<value>" as the body of a POST, because setDoOutput makes the connection write
     * one, to the stream's update/status path under the backend prefix. It returns the whole reply
     * body.
     */
    private String postStatus(String path, String status) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server + "/api/series2019/" + path + "/update/status").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("status=" + status).getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            // The "\A" delimiter matches only at the start of input, so next() returns the entire
            // body. An empty body would make next() throw.
            return in.useDelimiter("\\A").next();
        }
    }
}

/*
 * Walks one stream from the server list into the in-app web player and on to the native player. A
 * server entry is picked in StreamingListActivity and the normal-player choice is made in its
 * dialog. The started EmbedUrlWebView is then built, and the resource URLs its embed page names
 * are fed to its WebViewClient, as a browser engine would request them. The test expects the
 * client to start ExoplayerActivity with the HLS URL and close the page. Intents are read in order
 * through started(), so each read must follow the click that causes it.
 */
package com.garlelio.seripro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.seripro.R;
import com.garlelio.seripro.pojo.Streaming.LocalStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.net.URL;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A server picked in the normal web player; its embed page's stream goes to the native player. */
public class EmbedUrlWebViewTest extends StreamServerTest {

    /**
     * Builds a minimal subresource request that is not the main frame, not a redirect, has no
     * gesture, uses GET and has null headers. Only the URL carries data, so any interception
     * decision the client makes can rest only on the address.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    @Test
    public void embedPageHandsItsStreamToTheNativePlayer() throws Exception {
        LocalStream stream = stream("movie", "5001", null, null);
        StreamingListActivity list = openList(stream.getMessage().getUrl(), stream.getMessage().getId(), "5001", "The Glass Harbor", "movie", null, null);
        ((RecyclerView) list.findViewById(R.id.streaming_server_recycler)).getChildAt(1).performClick();
        // The click on the second server row opens a dialog, and choosing the normal player in
        // that newest dialog is what starts the embed page.
        ShadowDialog.getLatestDialog().findViewById(R.id.normal_player_txt).performClick();
        Intent embed = started();
        assertEquals(EmbedUrlWebView.class.getName(), embed.getComponent().getClassName());

        // setup() runs create, start and resume, so the WebView has already been told to load the
        // embed URL when the shadow is read.
        EmbedUrlWebView page = Robolectric.buildActivity(EmbedUrlWebView.class, embed).setup().get();
        WebView web = page.findViewById(R.id.webView);
        String pageUrl = shadowOf(web).getLastLoadedUrl();
        assertEquals(server + "/embed/m5001", pageUrl);
        // the requests the page makes, as a browser engine would make them, pass the app's client
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The "\A" delimiter makes the scanner return the whole response as one token. Each
        // double-quoted src value is resolved against the page URL, so relative paths become full
        // server URLs before they reach the client.
        Matcher src = Pattern.compile("src=\"([^\"]+)\"").matcher(new Scanner(new URL(pageUrl).openStream(), "UTF-8").useDelimiter("\\A").next());
        while (src.find()) client.shouldInterceptRequest(web, request(URI.create(pageUrl).resolve(src.group(1)).toString()));

        // The player intent can only come from the client's interception of one of those URLs;
        // nothing else in this flow starts it.
        Intent player = started();
        assertEquals(ExoplayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(server + "/media/m5001.m3u8", player.getStringExtra("url"));
        assertEquals("hls", player.getStringExtra("streamingType"));
        // After the hand-off the web page is expected to have finished itself.
        assertTrue(page.isFinishing());
    }
}

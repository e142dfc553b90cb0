/*
 * Loads an embed page in a WebView, watches every resource request it makes for a stream URL,
 * hands the first match to ExoplayerActivity and then closes itself. The rules come from MetaData,
 * read as JSON from PreferenceStore under METADATA. Its regex patterns, each with a streaming
 * type, decide which request is a stream, and its substrings decide which navigations may load at
 * all. start packs the link and episode details into the Intent that onCreate reads back, and the
 * client passes imdbId, title, season and episode on to the player. A progress dialog covers
 * loading until the first page finishes or a stream is found, and this variant logs the result of
 * every pattern check.
 */
package com.garlelio.seripro.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.garlelio.seripro.R;
import com.garlelio.seripro.binding.EmbeddedAdblockerBinding;
import com.garlelio.seripro.pojo.moviedetail.MetaData;
import com.garlelio.seripro.utils.AppLog;
import com.garlelio.seripro.utils.PreferenceStore;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class EmbedAdblockerUrlWebView extends AppCompatActivity {
    EmbeddedAdblockerBinding binding;
    String link, imdbId, title, seasonNo, episodeNo;
    /**
     * redirected becomes true once a stream has been handed to the player, so later matching
     * requests launch nothing more.
     */
    Boolean domStorageEnabled, redirected = false;
    ProgressDialog progressDialog;
    /**
     * Parsed from stored JSON in onCreate; the WebView client reads its lists on every request, so
     * the metadata must be stored before this screen opens.
     */
    MetaData metaData;

    static {
        // Allow vector drawables to be loaded from resources on older platforms
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Does nothing when no dialog exists or it is already hidden, so both the page-finished path
     * and the stream-found path can call it.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Replaces the earlier dialog reference; any exception from show is swallowed, so loading goes
     * on without a dialog.
     */
    private void showProgressDialog(String message) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(message);
        try {
            progressDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * The extra keys written here must match those onCreate reads; domStorage is read back with
     * getBooleanExtra, so a null value counts as false.
     */
    public static void start(Context context, String link, String imdbId, String title, String mediaType, String seasonNo, String episodeNo, Boolean domStorageEnabled) {
        Intent starter = new Intent(context, EmbedAdblockerUrlWebView.class);
        starter.putExtra("link", link);
        starter.putExtra("imdbId", imdbId);
        starter.putExtra("title", title);
        starter.putExtra("mediaType", mediaType);
        starter.putExtra("seasonNo", seasonNo);
        starter.putExtra("episodeNo", episodeNo);
        starter.putExtra("domStorage", domStorageEnabled);
        context.startActivity(starter);
    }

    @Override
    public AssetManager getAssets() {
        // Serves assets from the Resources object instead of the base context's own lookup.
        return getResources().getAssets();
    }

    @Override
    public void onBackPressed() {
        // Closes with a slide animation instead of the default back transition.
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EmbeddedAdblockerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The stored JSON string under METADATA is turned back into a MetaData object by Gson.
        String metaString = (String) new PreferenceStore<>(this).get("METADATA", "");
        Gson gson = new Gson();
        metaData = gson.fromJson(metaString, MetaData.class);
        try {
            link = (String) getIntent().getSerializableExtra("link");
            imdbId = (String) getIntent().getSerializableExtra("imdbId");
            title = (String) getIntent().getSerializableExtra("title");
            getIntent().getStringExtra("mediaType");
            seasonNo = getIntent().getStringExtra("seasonNo");
            episodeNo = getIntent().getStringExtra("episodeNo");
            domStorageEnabled = getIntent().getBooleanExtra("domStorage", false);
            // JavaScript must run for the embed player; DOM storage is enabled only when the
            // caller asks for it.
            binding.webView.getSettings().setJavaScriptEnabled(true);
            if (domStorageEnabled) {
                binding.webView.getSettings().setDomStorageEnabled(true);
            }
            binding.webView.getSettings().setLoadWithOverviewMode(false);
            // File access is off, and mixed content is always allowed, so an https page can still
            // fetch http resources.
            binding.webView.getSettings().setAllowFileAccess(false);
            binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            binding.webView.getSettings().setSupportMultipleWindows(true);
            binding.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
            binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            // A desktop browser user-agent string is sent in place of the WebView default.
            binding.webView.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/91.0.4472.124 Safari/537.36");
            binding.webView.setWebViewClient(new WebViewClient() {

                // True when the URL contains any configured substring; an empty list matches
                // nothing.
                boolean matchesOverrideUrl(String url) {
                    if (metaData.getShouldOverrideUrlLoading().size() > 0) {
                        for (int i = 0; i < metaData.getShouldOverrideUrlLoading().size(); i++) {
                            if (url.contains(metaData.getShouldOverrideUrlLoading().get(i))) {
                                return true;
                            }
                        }
                    }

                    return false;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    AppLog.logDebug("finished", "finished loading" + url);
                    // The first page finish ends the loading dialog; later finishes find it
                    // already hidden.
                    dismissProgressDialog();

                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    AppLog.logDebug("page started", url);
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                    String requestUrl = request.getUrl().toString();
                    // Hand the first request that matches a stream pattern over to the player
                    for (int i = 0; i < metaData.getEmbededIntercept().size(); i++) {
                        boolean match = Pattern.compile(metaData.getEmbededIntercept().get(i).getPattern(), Pattern.MULTILINE).matcher(requestUrl).find();
                        AppLog.logDebug("pattern matching", requestUrl + " --- " + metaData.getEmbededIntercept().get(i).getPattern() + " **** " + match);
                        if (match) {
                            if (!redirected) {
                                // this runs off the main thread: dismiss there before finishing
                                runOnUiThread(() -> dismissProgressDialog());
                                // The matching pattern's streaming type tells the player how to
                                // treat the URL, and the episode details pass through unchanged.
                                ExoplayerActivity.start(EmbedAdblockerUrlWebView.this, requestUrl, imdbId, title, metaData.getEmbededIntercept().get(i).getStreamingType(), seasonNo, episodeNo);
                                redirected = true;
                                finish();
                            }

                        }
                    }
                    AppLog.logDebug("requestUrl", "request.getRequestHeaders()::" + request.getUrl());

                    // Returning null lets the WebView fetch the request normally, including the
                    // one just handed to the player.
                    return null;
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    String url = request.getUrl().toString();
                    AppLog.logDebug("shouldOverrideUrlLoading", url);
                    if (matchesOverrideUrl(url)) {
                        view.loadUrl(url);
                        return true;
                    } else {
                        return true;
                    }
                }
            });
            AppLog.logDebug("url final load", link);

            // Embed links from this host get a referer header naming the host; all other links
            // load without extra headers.
            if (link.contains("https://www.2embed.ru/embed/")){
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("referer", "https://www.2embed.ru");
                binding.webView.loadUrl(link,extraHeaders);
            } else {
                binding.webView.loadUrl(link);
            }
        } catch (Exception e) {
        }
        // Runs whether or not the setup above threw, since the try block swallows every exception.
        Toast.makeText(EmbedAdblockerUrlWebView.this, "Ads on this page are provided by the service provider.", Toast.LENGTH_SHORT).show();
        // The dialog appears after loading has begun and is closed by the first page finish or by
        // a stream match.
        showProgressDialog("Loading please wait ...");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView's own work along with the activity and resumes it in onResume.
        if (binding.webView != null) {
            binding.webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sticky immersive fullscreen is reapplied on every resume, so the page keeps the whole
        // screen each time the activity returns to the foreground.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        if (binding.webView != null) {
            binding.webView.onResume();
        }
    }

}

/*
 * Lists the streaming servers for one movie or episode and opens the one the user picks. onCreate
 * reads the title and ids from the intent and parses the METADATA JSON saved by the splash screen.
 * It then builds a space-separated link string, starting with a generated MultiServer entry, which
 * UiHelper.filterStreamingLinks turns into the adapter's list. A tap reaches onItemClick, which
 * looks up the server's format in the metadata and either hands the link to another app or offers
 * two in-app web players. onResume shows at most one interstitial per screen instance, spaced by a
 * time interval kept in preferences.
 */
package com.garlelio.seripro.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.garlelio.seripro.R;
import com.garlelio.seripro.ads.InterstitialAdManager;
import com.garlelio.seripro.adapter.ServerListAdapter;
import com.garlelio.seripro.binding.StreamingListBinding;
import com.garlelio.seripro.pojo.moviedetail.MetaData;
import com.garlelio.seripro.utils.AnalyticsLogger;
import com.garlelio.seripro.utils.BrowserUtils;
import com.garlelio.seripro.utils.DialogHelper;
import com.garlelio.seripro.utils.AppLog;
import com.garlelio.seripro.utils.PreferenceStore;
import com.garlelio.seripro.utils.UiHelper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;

public class StreamingListActivity extends AppCompatActivity implements ServerListAdapter.OnServerClickListener {

    StreamingListBinding binding;
    String link, tmdbId;
    String mediaType;
    String title, seasonNo, episodeNo, imdbId;
    String contentId;
    /**
     * Set once an interstitial has been shown, so later resumes of this same screen show no more.
     */
    Boolean interstitialShown = false;

    MetaData metaData;
    /**
     * Recomputed on each resume from the time since the last interstitial; true means the interval
     * has passed.
     */
    private boolean showAds = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = StreamingListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //resources
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_keyboard_backspace_black_24dp);

        getSupportActionBar().setHomeAsUpIndicator(drawable);

        link = getIntent().getStringExtra("link");
        contentId = getIntent().getStringExtra("id");
        tmdbId = getIntent().getStringExtra("tmdbId");
        imdbId = getIntent().getStringExtra("imdbId");
        title = getIntent().getStringExtra("title");
        mediaType = getIntent().getStringExtra("mediaType");
        seasonNo = getIntent().getStringExtra("seasonNo");
        episodeNo = getIntent().getStringExtra("episodeNo");
        getIntent().getStringExtra("genre");
        getIntent().getStringExtra("posterPath");
        getIntent().getStringExtra("releaseDate");

        new AnalyticsLogger(this).logStreamOnlineStreamingList(mediaType, this);


        setupClickListeners();

        //fetch metadata
        String metaDatastring = (String) new PreferenceStore<>(this).get("METADATA", "");
        // Parses the METADATA JSON saved by the splash screen. The result supplies the server
        // filter here and the per-server formats used in onItemClick.
        metaData = new Gson().fromJson(metaDatastring, MetaData.class);


        // Movies get a movie embed address with the TMDB id only. Any other media type gets the TV
        // form with season and episode, e.g. s=2&e=5 for season 2, episode 5.
        String multiServerLink = "MultiServer " + (mediaType.equalsIgnoreCase("movie")
                ? "https://www.2embed.ru/embed/tmdb/movie?id=" + tmdbId
                : "https://www.2embed.ru/embed/tmdb/tv?id=" + tmdbId + "&s=" + seasonNo + "&e=" + episodeNo);

        if (link != null) {
            // Links passed in are appended after a space, so the generated entry always comes
            // first in the string handed to the filter.
            multiServerLink = multiServerLink + " " + this.link;
        }
        link = multiServerLink;
        ArrayList<String> servers = UiHelper.filterStreamingLinks(link, metaData);
        // Only the media type "series" adds the episode tag, e.g. "Title S2 E5 Servers"; movies
        // and other types show "Title Servers".
        binding.availableServerTxt.setText((mediaType.equalsIgnoreCase("series") ? title + " S" + seasonNo + " E" + episodeNo : title) + " Servers");
        binding.streamingServerRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The activity itself is the click listener, so taps arrive in onItemClick with the server
        // name and its link.
        ServerListAdapter serverListAdapter = new ServerListAdapter(servers, this);
        binding.streamingServerRecycler.setAdapter(serverListAdapter);

    }

    private void setupClickListeners() {
        binding.reportServerImg.setOnClickListener(this::onReportClick);
        binding.shareImg.setOnClickListener(this::onShareAppClick);
        binding.followUsImg.setOnClickListener(this::onInstagramClick);
    }

    @Override
    public void onItemClick(String server, String streamServerLink) {
        boolean externalPlayer = false, domStorage = false;
        // Server names are matched ignoring case. If several formats match, the last one decides;
        // with no match both flags stay false, so the chooser dialog opens without DOM storage.
        for (int i = 0; i < metaData.getStreamingListFormats().size(); i++) {
            if (metaData.getStreamingListFormats().get(i).getServer().equalsIgnoreCase(server)) {
                domStorage = metaData.getStreamingListFormats().get(i).getDomStorage();
                externalPlayer = metaData.getStreamingListFormats().get(i).getExternalPlayer();
            }
        }
        if (externalPlayer) {
            // External servers open through ACTION_VIEW, which lets the system pick a browser or
            // player app for the link.
            startActivity((new Intent(Intent.ACTION_VIEW, Uri.parse(streamServerLink))));
        } else {
            showPlayerChooser(server, streamServerLink, domStorage);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any options item, including the up arrow, closes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * The extra keys written here are the ones onCreate reads back; episodeNumber travels under
     * the key episodeNo.
     */
    public static void start(Context context,final String link, final String id, final String tmdbId, final String imdbId, final String title, final String mediaType, final String seasonNo, final String episodeNumber,
                             final String genre, final String posterPath, final String releaseDate) {
        Intent intent = new Intent(context, StreamingListActivity.class);
        intent.putExtra("link", link);
        intent.putExtra("id", id);
        intent.putExtra("tmdbId", tmdbId);
        intent.putExtra("imdbId", imdbId);
        intent.putExtra("title", title);
        intent.putExtra("mediaType", mediaType);
        intent.putExtra("seasonNo", seasonNo);
        intent.putExtra("episodeNo", episodeNumber);
        intent.putExtra("genre", genre);
        intent.putExtra("posterPath", posterPath);
        intent.putExtra("releaseDate", releaseDate);
        context.startActivity(intent);
    }

    private void onReportClick(View v) {
        DialogHelper.showStreamingFeedbackDialog(this, mediaType, contentId);
    }

    private void onShareAppClick(View v) {
        // Create the sharer intent
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // Set the MIME type
        shareIntent.setType("text/plain");
        // The message names the title and the app and links to this package's store page.
        String shareMessage = "Watching "+ title +" on " + this.getString(R.string.app_name) + " https://play.google.com/store/apps/details?id=" + getPackageName();
        // Add the message with a call for action
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        // Start the Activity
        this.startActivity(shareIntent);


        // Logged once the share sheet has been started, whether or not the user completes the
        // share.
        new AnalyticsLogger(this).logShareMedia(mediaType, title,this);
    }

    private void onInstagramClick(View v) {
        new AnalyticsLogger(this).logFollowInsta();
        BrowserUtils.openUrl(this, "https://www.instagram.com/sample.profile/");
    }

    private void showPlayerChooser(String server, String streamLink, Boolean domStorage) {
        //init Dialog
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_select_player);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView adblockerPlayerTxt, normalPlayerTxt;
        ImageView closeImg;

        //init Dialog items
        adblockerPlayerTxt = dialog.findViewById(R.id.adblocker_player_txt);
        normalPlayerTxt = dialog.findViewById(R.id.normal_player_txt);
        closeImg = dialog.findViewById(R.id.close_img);

        closeImg.setOnClickListener((view) -> dialog.dismiss());

        // Both options receive the same link, DOM storage flag and server name and differ only in
        // which web view screen they start.
        adblockerPlayerTxt.setOnClickListener((view) -> openAdblockerPlayer(streamLink, domStorage, server, view));

        normalPlayerTxt.setOnClickListener((view) -> openEmbedPlayer(streamLink, domStorage, server, view));

        dialog.show();
    }

    private void openAdblockerPlayer(String streamLink, Boolean domStorage, String server, View view) {
        // Movies show the plain title; other types add season and episode, e.g. "Title S2 E 5".
        String displayTitle = this.mediaType.equalsIgnoreCase("movie") ? this.title : this.title + " S" + this.seasonNo + " E " + this.episodeNo;
        EmbedAdblockerUrlWebView.start(this, streamLink, this.imdbId, displayTitle, this.mediaType, this.seasonNo, this.episodeNo, domStorage);
        new AnalyticsLogger(this).logStreamFromDatabase(this.mediaType, server, this);
    }

    private void openEmbedPlayer(String stream, Boolean domStorage,String server, View view) {
        String displayTitle = mediaType.equalsIgnoreCase("movie") ? title : title + " S" + seasonNo + " E " + episodeNo;
        EmbedUrlWebView.start(this,stream,imdbId,displayTitle,mediaType,seasonNo,episodeNo,domStorage);
        new AnalyticsLogger(this).logStreamFromDatabase(mediaType, server,this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        //show ads from server
        try {
            // Time in milliseconds of the last interstitial shown, written below; 0 means none has
            // been recorded yet.
            long serverTime = (long) new PreferenceStore<>(this).get("SERVER_TIME_STATUS", 0L);

            // Minimum gap between interstitials in milliseconds, saved by the splash screen. 180 *
            // 1000, three minutes, is used when nothing is stored.
            int adsTimeDiff = (int) new PreferenceStore<>(this).get("ADS_TIME_DIFF", 180 * 1000);
            AppLog.logDebug("ads show timeDiff", (new Date().getTime()) + "--" + adsTimeDiff);

            if (serverTime != 0) {
                long timeDiff = (new Date().getTime()) - serverTime;
                AppLog.logDebug("ads show", "" + timeDiff);
                // For example, with a 180000 ms gap, an ad shown 100 s ago gives a timeDiff of
                // 100000, which is within the gap, so no ad is shown. After 200 s, ads are allowed
                // again.
                if (timeDiff <= adsTimeDiff) {
                    showAds = false;
                } else {
                    showAds = true;
                    AppLog.logDebug("ads show", "here");
                }
            } else {
                showAds = true;
                AppLog.logDebug("ads show", "here1");
            }
            AppLog.logDebug("ads show", showAds + "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            InterstitialAdManager.getInstance();
            MaxInterstitialAd interstitialAd = InterstitialAdManager.getInterstitialAd();
            // An ad shows only when it is loaded, the gap has passed and this screen has not shown
            // one. Showing it records the current time for the next check.
            if (interstitialAd.isReady() && showAds && !interstitialShown) {
                AppLog.logMessage("max ads");
                interstitialAd.showAd();
                interstitialShown = true;
                new PreferenceStore<>(this).put("SERVER_TIME_STATUS", new Date().getTime());
                new AnalyticsLogger(this).logApplovinInterstitialShown();
            } else if (!interstitialShown) {
                new AnalyticsLogger(this).logNoInterstitialShown();
            }
        } catch (NullPointerException npe) {
            // A NullPointerException, such as from a missing ad object, leads to loading an
            // interstitial so that a later resume can show it.
            InterstitialAdManager.getInstance();
            InterstitialAdManager.loadInterstitialAd(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}

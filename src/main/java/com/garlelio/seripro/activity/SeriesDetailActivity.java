/*
 * Shows the detail screen for one TV series handed in through the intent, loading its full record
 * and related data one step after another, and lets a logged-in user rate it or mark it as a
 * favourite. onCreate reads the summary Movie and the session, then loadBackdrop starts a chain:
 * loadMovie, bindSeriesDetails, loadOmdb when an IMDb id exists, loadMediaVideos, loadCast,
 * loadRecommendations, loadSimilar and, with a session, loadAccountState. loadBackdrop,
 * bindSeriesDetails and the list loaders call the next step from their catch blocks too, but a
 * server or network error from the movie or OMDB view model ends the chain with a dialog. The
 * fields movie (from the intent) and details (the loaded record) are shared by these steps.
 * favorite mirrors the account's favourite state, which the account callbacks set and
 * onPostResponse flips. Native, banner and interstitial ads are shown alongside, the interstitial
 * on a counter kept in preferences.
 */
package com.garlelio.seripro.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.garlelio.imageslider.SliderBuilder;
import com.garlelio.seripro.R;
import com.garlelio.seripro.adapter.CastAdapter;
import com.garlelio.seripro.adapter.MediaListAdapter;
import com.garlelio.seripro.adapter.NetworkListAdapter;
import com.garlelio.seripro.adapter.VideoListAdapter;
import com.garlelio.seripro.ads.InterstitialAdManager;
import com.garlelio.seripro.ads.NativeAdManager;
import com.garlelio.seripro.api.AccountMovieDetailLoader;
import com.garlelio.seripro.api.AccountStateSubmitter;
import com.garlelio.seripro.api.RatingSubmitter;
import com.garlelio.seripro.binding.SeriesDetailsBaseBinding;
import com.garlelio.seripro.listener.AccountMovieAlternativeCallback;
import com.garlelio.seripro.listener.AccountMovieDetailCallback;
import com.garlelio.seripro.listener.UserPostCallback;
import com.garlelio.seripro.listener.UserRatingCallback;
import com.garlelio.seripro.pojo.AccountDetail.AccountMovieDetail;
import com.garlelio.seripro.pojo.AccountDetail.AccountMovieDetailAlternative;
import com.garlelio.seripro.pojo.AccountDetail.FavouriteDeleteRequest;
import com.garlelio.seripro.pojo.AccountDetail.UserPostResponse;
import com.garlelio.seripro.pojo.AccountDetail.UserRating;
import com.garlelio.seripro.pojo.AccountDetail.WatchlistDeleteRequest;
import com.garlelio.seripro.pojo.Image.Image;
import com.garlelio.seripro.pojo.moviedetail.OMDB;
import com.garlelio.seripro.pojo.moviedetail.newpojo.Cast;
import com.garlelio.seripro.pojo.moviedetail.newpojo.Movie;
import com.garlelio.seripro.utils.AnalyticsLogger;
import com.garlelio.seripro.utils.BrowserUtils;
import com.garlelio.seripro.utils.DialogHelper;
import com.garlelio.seripro.utils.ImageUrls;
import com.garlelio.seripro.utils.LanguageNames;
import com.garlelio.seripro.utils.AppLog;
import com.garlelio.seripro.utils.PreferenceStore;
import com.garlelio.seripro.utils.Resource;
import com.garlelio.seripro.utils.UiHelper;
import com.garlelio.seripro.viewmodel.ImageViewModel;
import com.garlelio.seripro.viewmodel.MovieShareViewModel;
import com.garlelio.seripro.viewmodel.OmdbViewModel;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is itself the listener for rating, account-state, post, media-click and cast-click
 * callbacks, so it passes `this` to the submitters, loaders and adapters it creates, and their
 * results come back to the callback methods below.
 */
public class SeriesDetailActivity extends AppCompatActivity implements UserRatingCallback, AccountMovieDetailCallback, AccountMovieAlternativeCallback, UserPostCallback, MediaListAdapter.OnMediaClickListener, CastAdapter.OnCastClickListener {

    static {
        // Lets AppCompat load vector drawable resources in places such as drawable containers, and
        // must run before any view that uses them is inflated, so it sits in a static block.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Set from the loaded record's external ids in bindSeriesDetails; it decides whether the OMDB
     * step runs and whether openImdb can build a link.
     */
    String imdbId;
    String tmdbId;
    String homepage;
    /**
     * The summary passed in the intent; it gives seriesId, the header image, the name used in
     * analytics and sharing, and the vote count.
     */
    Movie movie;
    /**
     * The full record delivered by the movie view model; it stays null until bindSeriesDetails
     * runs, and every later list loader reads it.
     */
    Movie details;
    Typeface typeface;
    /**
     * Null when no session is stored, because onCreate turns an empty stored value into null;
     * rating, favourites and account state all check for null.
     */
    String sessionId;
    ProgressDialog loadingDialog;
    /**
     * Chooses between deleting from and adding to the watchlist in updateAccountList; it starts
     * false.
     */
    Boolean watchlist = false;
    String seriesId;
    /**
     * Holds the last rating sent, so onUserRatingLoaded can show it once the server confirms.
     */
    String userRating;
    /**
     * Mirrors whether the series is a favourite: the account-state callbacks set it from the
     * server and onPostResponse flips it after each add or remove, so updateAccountList knows
     * which request to send next.
     */
    Boolean favorite = false;
    SeriesDetailsBaseBinding binding;
    /**
     * Set in loadBackdrop and handed to the cast profile screen as its background image.
     */
    String backdropUrl;
    String genresText = null;
    /**
     * The native ad most recently requested or taken from NativeAdManager; onAdLoaded compares
     * against it to drop stale ads.
     */
    private NativeAd nativeAd;

    /**
     * Fills the native ad container with a freshly inflated ad layout and wires the ad to it.
     * unregisterView runs first so the ad is not bound to two view trees. Only the title and the
     * call-to-action button are registered as clickable, along with the media and icon views the
     * SDK takes separately. Each call adds another layout to the container without clearing it.
     */
    private void inflateNativeAd(NativeAd nativeAd) {
        nativeAd.unregisterView();
        NativeAdLayout adViewLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, adViewLayout, false);
        adViewLayout.addView(adView);
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, adViewLayout);
        // Clears any older AdChoices view so only one is shown when the ad is inflated again.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // The button is kept in the layout (INVISIBLE rather than GONE) when the ad has no call to
        // action, so the row keeps its size.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
        // After showing this ad, the manager is asked to load another one.
        NativeAdManager.getInstance();
        NativeAdManager.loadNativeAd(this);
    }

    /**
     * Sets the toolbar as the action bar and draws the layout under a translucent status bar. The
     * toolbar is then moved down by the status bar height so it is not covered. The trailer, cast,
     * seasons, recommended and similar sections are hidden here, and each one is shown only when
     * its loader finds items.
     */
    private void setupToolbar() {
        setSupportActionBar(binding.backHeaderBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.backHeaderBinding.toolbar.getLayoutParams();
        params.setMargins(0, UiHelper.getStatusBarHeight(this), 0, 0);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_keyboard_backspace_black_24dp);
        // Tints the back arrow with the underlining colour, drawn on top of the arrow's own
        // pixels.
        upArrow.setColorFilter(getResources().getColor(R.color.underlining), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        binding.trailerBinding.trailerContainer.setVisibility(View.GONE);
        binding.castBinding.container.setVisibility(View.GONE);
        binding.seasonsBinding.seasonitemLayout.setVisibility(View.GONE);
        binding.recommendedBinding.rootLayout.setVisibility(View.GONE);
        binding.similarBinding.similarMovieRelative.setVisibility(View.GONE);
    }

    /**
     * Handles the result of the image request that requestImages starts. On success showBackdrops
     * dismisses the loading dialog and opens the slider; on either error the dialog is dismissed
     * before the error dialog opens. Any other status does nothing, so the loading dialog stays
     * up.
     */
    private void onImagesLoaded(Resource result) {
        switch (result.status) {
            case SUCCESS:
                showBackdrops((Image) result.data);

                break;

            case SERVER_ERROR:
                hideLoading();
                DialogHelper.showServerUnreachableDialog(this);

                break;


            case INTERNET_ERROR:
                hideLoading();
                DialogHelper.showNoInternetDialog(this);
                break;
        }
    }

    /**
     * Receives the full series record. On success the record is set on the binding for the
     * layout's own bindings, and then bindSeriesDetails fills the rest and continues the loading
     * chain. On an error only a dialog is shown, so no later step of the chain runs.
     */
    private void onMovieLoaded(Resource result) {
        switch (result.status) {
            case SUCCESS:
                binding.setNewMovie((Movie) result.data);
                bindSeriesDetails((Movie) result.data);
                break;

            case SERVER_ERROR:
                DialogHelper.showServerUnreachableDialog(this);
                break;

            case INTERNET_ERROR:
                DialogHelper.showNoInternetDialog(this);
                break;

        }
    }

    /**
     * On success the OMDB data goes to the layout and the chain goes on to loadMediaVideos; on an
     * error only a dialog is shown and the trailer, cast, recommendation, similar and account
     * steps do not run.
     */
    private void onOmdbLoaded(Resource result) {
        switch (result.status) {
            case SUCCESS:
                binding.setOmdb((OMDB) result.data);
                loadMediaVideos();
                break;

            case SERVER_ERROR:
                DialogHelper.showServerUnreachableDialog(this);
                break;

            case INTERNET_ERROR:
                DialogHelper.showNoInternetDialog(this);
                break;

        }
    }

    /**
     * Passes the full record and the joined genre string, both filled by bindSeriesDetails, to the
     * seasons screen.
     */
    private void openSeasons(View v) {
        ViewSeasonsActivity.start(this, details, genresText);
    }

    /**
     * Used by the rating dialog that opens right after a series is added to favourites. A null
     * rating keeps the dialog open with a toast; otherwise the rating is posted, kept in
     * userRating for onUserRatingLoaded, and the dialog closes.
     */
    private void onRatingChosen(String rating, Dialog dialog) {
        if (rating != null) {
            new RatingSubmitter(this, "tv", seriesId, rating, this).postRating();
            userRating = rating;
            dialog.dismiss();

        } else {
            Toast.makeText(SeriesDetailActivity.this, "Please select valid number.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same handling as onRatingChosen, for the dialog opened from the rate button through
     * showRatingDialog.
     */
    private void onRatingPicked(String rating, Dialog dialog) {
        if (rating != null) {
            new RatingSubmitter(this, "tv", seriesId, rating, this).postRating();
            userRating = rating;
            dialog.dismiss();

        } else {
            Toast.makeText(SeriesDetailActivity.this, "Please select valid number.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each of these click handlers only forwards to the public action method of the same purpose;
     * setupClickListeners binds them to their views.
     */
    private void onInstagramClick(View v) {
        openInstagram();
    }

    private void onRateClick(View v) {
        showRatingDialog();
    }

    private void onImdbClick(View v) {
        openImdb();
    }

    private void onTmdbClick(View v) {
        openTmdb();
    }

    private void onHomepageClick(View v) {
        openHomepage();
    }

    /**
     * Both favourite layouts toggle through the same method, because updateAccountList reads
     * favorite to decide between add and remove.
     */
    private void onFavoriteClick(View v) {
        toggleFavorite();
    }

    private void onFavoriteButtonClick(View v) {
        toggleFavorite();
    }

    private void onImagesClick(View v) {
        requestImages();
    }

    private void onShareTextClick(View v) {
        shareSeriesText();
    }

    /**
     * Shows the cast row only when the record has at least one cast member, with the activity as
     * click listener. loadRecommendations then runs either way, also when reading the credits
     * throws, so one missing section does not stop the sections after it.
     */
    private void loadCast() {
        try {
            if (details.getCredits().getCast().size() > 0) {
                binding.castBinding.container.setVisibility(View.VISIBLE);
                RecyclerView.LayoutManager horizontalManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                binding.castBinding.list.setLayoutManager(horizontalManager);
                CastAdapter castAdapter = new CastAdapter(details.getCredits().getCast(), this);
                binding.castBinding.list.setAdapter(castAdapter);
            }
            loadRecommendations();
        } catch (Exception e) {
            loadRecommendations();
            e.printStackTrace();
        }

    }

    /**
     * Requests a fresh native ad. The listener only logs, except onAdLoaded, which inflates the ad
     * only if it is still the one held in the nativeAd field, so a reply to an older request is
     * ignored.
     */
    private void loadNativeAd() {
        // Instantiate a NativeAd object.
        final NativeAd nativeAd = new NativeAd(this, "YOUR_PLACEMENT_ID");

        // Set a listener to get notified on changes or when the user interacts with the ad.
        NativeAdListener listener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                AppLog.logDebug("SeriesDetailActivity", "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                AppLog.logDebug("SeriesDetailActivity", "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                AppLog.logInfo("SeriesDetailActivity", "Native ad is loaded and ready to be displayed!");
                // Only show the ad that was requested last
                if (SeriesDetailActivity.this.nativeAd == null || SeriesDetailActivity.this.nativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                inflateNativeAd(SeriesDetailActivity.this.nativeAd);

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                AppLog.logInfo("SeriesDetailActivity", "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                AppLog.logInfo("SeriesDetailActivity", "Native ad impression logged!");
            }
        };

        // Request an ad
        SeriesDetailActivity.this.nativeAd = nativeAd;
        // The field is assigned before loadAd so that onAdLoaded already sees this ad as the
        // current one when its callback arrives.
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(listener)
                        .build());

    }

    /**
     * Keeps only recommended items that have both an id and a poster path, shows the row if any
     * remain, and then calls loadSimilar whether this step worked or threw. Items are opened
     * through onMediaClick.
     */
    private void loadRecommendations() {
        try {
            List<Movie> recommendationList = new ArrayList<>();

            for (Movie movie : details.getRecommendations().getResults()) {
                if (movie.getId() != null) {
                    if (movie.getPosterPath() != null) {
                        recommendationList.add(movie);
                    }
                }
            }
            if (recommendationList.size() > 0) {
                binding.recommendedBinding.rootLayout.setVisibility(View.VISIBLE);
                RecyclerView.LayoutManager horizontalManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                binding.recommendedBinding.recyclerView.setLayoutManager(horizontalManager);
                MediaListAdapter mediaListAdapter = new MediaListAdapter(this, recommendationList, "tv");
                binding.recommendedBinding.recyclerView.setAdapter(mediaListAdapter);
            }

            loadSimilar();
        } catch (Exception e) {
            loadSimilar();
            e.printStackTrace();
        }
    }

    /**
     * Builds the similar row with the same id-and-poster filter as loadRecommendations. It is the
     * last list step, so it starts loadAccountState, but only when a session exists, from both the
     * normal path and the catch block.
     */
    private void loadSimilar() {
        try {
            List<Movie> similarList = new ArrayList<>();

            for (Movie movie : details.getSimilar().getResults()) {
                if (movie.getId() != null) {
                    if (movie.getPosterPath() != null) {
                        similarList.add(movie);
                    }
                }
            }
            if (similarList.size() > 0) {
                binding.similarBinding.similarMovieRelative.setVisibility(View.VISIBLE);
                RecyclerView.LayoutManager horizontalManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                binding.similarBinding.similarMovieRecycler.setLayoutManager(horizontalManager);
                MediaListAdapter mediaListAdapter = new MediaListAdapter(this, similarList, "tv");
                binding.similarBinding.similarMovieRecycler.setAdapter(mediaListAdapter);
            }
            if (sessionId != null) {
                loadAccountState();
            }
        } catch (Exception e) {
            if (sessionId != null) {
                loadAccountState();
            }
            e.printStackTrace();
        }

    }

    /**
     * Fills the trailer list only when the record has at least one video, then moves on to
     * loadCast even if reading the videos throws.
     */
    private void loadMediaVideos() {
        try {
            if (details.getVideos().getResults().size() > 0) {
                RecyclerView.LayoutManager horizontalManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                binding.trailerBinding.trailerRecyclerView.setLayoutManager(horizontalManager);
                VideoListAdapter videoListAdapter = new VideoListAdapter(this, details.getVideos().getResults());
                binding.trailerBinding.trailerRecyclerView.setAdapter(videoListAdapter);
            }

            loadCast();
        } catch (Exception e) {
            loadCast();
            e.printStackTrace();
        }

    }

    /**
     * Sends an add or a remove for the named account list, chosen from the current flag: when the
     * flag is true the item is removed with a delete request, otherwise it is added with state
     * true. The flag is not changed here; onPostResponse flips favorite after the server answers.
     * Any name other than "watchlist" is treated as the favourite list.
     */
    private void updateAccountList(String listName) {
        AppLog.logDebug("watchlistValue", watchlist + "");
        AppLog.logDebug("FavouriteValue", favorite + "");

        AccountStateSubmitter accountStateSubmitter;
        if (listName.equalsIgnoreCase("watchlist")) {
            if (watchlist) {
                new AccountStateSubmitter(this, listName, new WatchlistDeleteRequest("tv", seriesId, false), this).deleteWatchlist();
            } else {
                accountStateSubmitter = new AccountStateSubmitter(this, "tv", listName, seriesId, true, this);
                accountStateSubmitter.setMediaState();
            }
        } else {
            if (favorite) {
                new AccountStateSubmitter(this, listName, new FavouriteDeleteRequest("tv", seriesId, false), this).deleteFavourite();
            } else {
                accountStateSubmitter = new AccountStateSubmitter(this, "tv", listName, seriesId, true, this);
                accountStateSubmitter.setMediaState();
            }
        }
    }


    /**
     * Shows the backdrop image in the header, falling back to the poster path when no backdrop
     * exists, and caches the download for five minutes (5 × 60 × 1000 = 300000 ms). The URL is
     * kept for the cast screen. loadMovie runs after this in both the normal and the failing path,
     * so the header image never blocks loading the details.
     */
    private void loadBackdrop() {
        try {
            String backdropPath;
            if (movie.getBackdropPath() != null) {
                backdropPath = movie.getBackdropPath();
            } else {
                backdropPath = movie.getPosterPath();
            }

            String imageUrl = ImageUrls.buildImageUrl(backdropPath, "backdrop");
            backdropUrl = imageUrl;
            UrlImageViewHelper.setUrlDrawable(binding.backHeaderBinding.backImg, imageUrl, null, 5 * 60 * 1000);
            loadMovie();
        } catch (Exception e) {
            loadMovie();
            e.printStackTrace();
        }


    }

    /**
     * Called on each tap of the images button through requestImages; the observer fires
     * onImagesLoaded once the view model's LiveData gets a value.
     */
    private void loadImages() {
        ImageViewModel viewModel = ViewModelProviders.of(this).get(ImageViewModel.class);
        // each load makes a new LiveData: stop observing the earlier tap's, so only this one opens
        if (viewModel.getImage() != null) viewModel.getImage().removeObservers(this);
        viewModel.loadImage(seriesId, "tv");
        viewModel.getImage().observe(this, this::onImagesLoaded);
    }

    /**
     * favouriteAddLayout and favouriteRemoveLayout both toggle the favourite, and only one of them
     * is visible at a time. imagesLayout opens the image slider, shareFab shares text and
     * instagramFab opens Instagram.
     */
    private void setupClickListeners() {
        binding.rateLayout.setOnClickListener(this::onRateClick);
        binding.linksBinding.viewOnImdb.setOnClickListener(this::onImdbClick);
        binding.linksBinding.viewOnTmdb.setOnClickListener(this::onTmdbClick);
        binding.linksBinding.viewOnOfficial.setOnClickListener(this::onHomepageClick);
        binding.favouriteAddLayout.setOnClickListener(this::onFavoriteClick);
        binding.favouriteRemoveLayout.setOnClickListener(this::onFavoriteButtonClick);
        binding.imagesLayout.setOnClickListener(this::onImagesClick);
        binding.shareFab.setOnClickListener(this::onShareTextClick);
        binding.instagramFab.setOnClickListener(this::onInstagramClick);
    }


    /**
     * The view model is scoped to this activity and also set on the binding, so the layout can
     * read it. The observer is attached right after the load starts, and LiveData delivers the
     * value to onMovieLoaded once it arrives.
     */
    private void loadMovie() {
        MovieShareViewModel viewModel = ViewModelProviders.of(this).get(MovieShareViewModel.class);
        viewModel.loadMovie("tv", seriesId);
        binding.setViewModel(viewModel);
        viewModel.getMovie().observe(this, this::onMovieLoaded);
    }

    /**
     * Only called when bindSeriesDetails found a non-empty IMDb id; the result goes to
     * onOmdbLoaded.
     */
    private void loadOmdb() {
        OmdbViewModel viewModel = ViewModelProviders.of(this).get(OmdbViewModel.class);
        viewModel.loadOmdb(imdbId);
        viewModel.getOmdb().observe(this, this::onOmdbLoaded);
    }

    /**
     * Creates a new dialog on each call, replacing the reference hideLoading uses. show() is
     * wrapped so that a failure to show, for example while the window is going away, does not end
     * the activity.
     */
    private void showLoading(String message) {

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(message);
        try {
            loadingDialog.show();
        } catch (Exception exception) {

        }
    }


    /**
     * Picks one native ad path. If NativeAdManager already holds a loaded, still-valid ad it is
     * shown at once. Otherwise a fresh native request starts and the banner view in the layout is
     * shown and loaded as well, with a listener that only logs. A NullPointerException while
     * reading the manager falls back to requesting a native ad.
     */
    private void loadAds() {

        try {
            //noinspection ConstantConditions
            NativeAdManager.getInstance();
            nativeAd = NativeAdManager.getNativeAd();
            // An ad that was loaded but since invalidated can no longer be shown, so it is treated
            // like no ad at all.
            if (nativeAd != null && nativeAd.isAdLoaded() && !nativeAd.isAdInvalidated()) {
                inflateNativeAd(nativeAd);
                new AnalyticsLogger(this).logFacebookNativeShown();

            } else {
                loadNativeAd();
                binding.ad.setVisibility(View.VISIBLE);
                binding.ad.setListener(new MaxAdViewAdListener() {
                    @Override
                    public void onAdExpanded(MaxAd ad) {
                        AppLog.logMessage("expanded");
                    }

                    @Override
                    public void onAdCollapsed(MaxAd ad) {
                        AppLog.logMessage("adcollapsed");
                    }

                    @Override
                    public void onAdLoaded(MaxAd ad) {
                        AppLog.logMessage("loaded");
                    }

                    @Override
                    public void onAdDisplayed(MaxAd ad) {
                        AppLog.logMessage("displayed");
                    }

                    @Override
                    public void onAdHidden(MaxAd ad) {
                        AppLog.logMessage("onAdHidden");
                    }

                    @Override
                    public void onAdClicked(MaxAd ad) {
                        AppLog.logMessage("onAdClicked");
                    }

                    @Override
                    public void onAdLoadFailed(String adUnitId, MaxError error) {
                        AppLog.logMessage("failed to load");
                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                        AppLog.logMessage("onAdDisplayFailed");
                    }
                });
                binding.ad.loadAd();
                new AnalyticsLogger(this).logApplovinNativeShown();
            }

        } catch (NullPointerException exception) {
            loadNativeAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The Movie travels as a Serializable extra under "SERIES_DETAILS", the same key onCreate
     * reads back.
     */
    public static void start(Context context, Movie movie) {
        Intent intent = new Intent(context, SeriesDetailActivity.class);
        intent.putExtra("SERIES_DETAILS", movie);
        context.startActivity(intent);
    }

    /**
     * Requires showLoading to have run first, or loadingDialog is null. showBackdrops is reached
     * through requestImages, which calls showLoading.
     */
    private void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Answers both favourite add and remove, and the key is not checked. A null response leaves
     * everything unchanged. Otherwise the visible button pair and the flag are swapped: a series
     * that was a favourite goes back to "add", and a newly added one shows "remove" and opens the
     * rating dialog.
     */
    @Override
    public void onPostResponse(UserPostResponse response, String key) {
        if (response != null) {
            Toast.makeText(this, response.getStatusMessage(), Toast.LENGTH_SHORT).show();
            if (favorite) {
                binding.favouriteAddLayout.setVisibility(View.VISIBLE);
                binding.favouriteRemoveLayout.setVisibility(View.GONE);
                favorite = false;
            } else {
                binding.favouriteRemoveLayout.setVisibility(View.VISIBLE);
                binding.favouriteAddLayout.setVisibility(View.GONE);
                DialogHelper.showRateMovieDialog(this, this::onRatingChosen);
                favorite = true;
            }
        }
    }

    /**
     * Dismisses the loading dialog first, then collects every backdrop URL followed by every
     * poster URL, both built with the "backdrop" size. For example, 3 backdrops and 2 posters give
     * 5 slider pages in that order. The slider opens only when at least one URL exists; a null
     * model just closes the dialog.
     */
    public void showBackdrops(Image imageModel) {
        hideLoading();
        if (imageModel != null) {
            ArrayList<String> imageUrls = new ArrayList<>();
            for (int i = 0; i < imageModel.getBackdrops().size(); i++) {
                String imageUrl = ImageUrls.buildImageUrl(imageModel.getBackdrops().get(i).getFilePath(), "backdrop");
                imageUrls.add(imageUrl);
            }
            for (int i = 0; i < imageModel.getPosters().size(); i++) {
                String imageUrl = ImageUrls.buildImageUrl(imageModel.getPosters().get(i).getFilePath(), "backdrop");
                imageUrls.add(imageUrl);
            }
            if (imageUrls.size() > 0) {
                SliderBuilder sliderBuilder = new SliderBuilder(this);
                sliderBuilder.setImagePaths(imageUrls);
                sliderBuilder.setTheme(0);
                sliderBuilder.start();
            }
        }
    }

    /**
     * Shows the user's rating and sets the favourite buttons and flag from the alternative
     * account-state reply. All of it sits in one try with an empty catch, so if reading the rating
     * throws, the favourite views and the flag stay as they were.
     */
    @Override
    public void onAlternativeLoaded(AccountMovieDetailAlternative alternative) {
        if (alternative != null) {
            try {
                binding.userRatingBinding.rootView.setVisibility(View.VISIBLE);
                binding.userRatingBinding.ratingText.setText(alternative.getRated().getValue());
                if (alternative.getFavorite()) {
                    binding.favouriteRemoveLayout.setVisibility(View.VISIBLE);
                    binding.favouriteAddLayout.setVisibility(View.GONE);

                } else {
                    binding.favouriteAddLayout.setVisibility(View.VISIBLE);
                    binding.favouriteRemoveLayout.setVisibility(View.GONE);
                }
                favorite = alternative.getFavorite();
            } catch (Exception e) {

            }

        }
    }

    /**
     * Sets the favourite buttons and flag from the account-state reply; exceptions are swallowed
     * and leave the previous state in place.
     */
    @Override
    public void onMovieDetailLoaded(AccountMovieDetail detail) {
        if (detail != null) {
            try {
                if (detail.getFavorite()) {
                    binding.favouriteRemoveLayout.setVisibility(View.VISIBLE);
                    binding.favouriteAddLayout.setVisibility(View.GONE);
                    favorite = true;
                } else {
                    binding.favouriteRemoveLayout.setVisibility(View.GONE);
                    binding.favouriteAddLayout.setVisibility(View.VISIBLE);
                    favorite = false;
                }
            } catch (Exception e) {

            }
        }

    }


    /**
     * Opens the clicked recommendation or similar item in a new instance of this screen and
     * finishes the current one, so the back stack does not grow with each hop. The type argument
     * is not used here.
     */
    @Override
    public void onMediaClick(Movie media, String type) {
        start(this, media);
        this.finish();
    }

    /**
     * Logs the event, shows the loading dialog and then starts the image load; this order gives
     * hideLoading a dialog to dismiss when the result comes back.
     */
    public void requestImages() {
        new AnalyticsLogger(this).logViewImage(this, movie.getName());
        showLoading("Loading");
        loadImages();

    }

    /**
     * Sends the cast member's profile image URL, id as a String, name and this series' header URL
     * to the profile screen. The header URL is null if loadBackdrop failed before it was stored.
     */
    @Override
    public void onCastClick(Cast cast) {
        Intent intent = new Intent(SeriesDetailActivity.this, ProfileDetailActivity.class);
        String link = ImageUrls.buildImageUrl(cast.getProfilePath(), "cast");
        intent.putExtra("profilePicLink", link);
        intent.putExtra("profileId", String.valueOf(cast.getId()));
        intent.putExtra("profileName", cast.getName());
        intent.putExtra("profileBackground", backdropUrl);
        startActivity(intent);
    }


    public void bindSeriesDetails(Movie movie) {
        // Kept first, outside the try, so the later list loaders and openSeasons see the record
        // even if filling the views below throws.
        details = movie;

        try {

            // The first try fills the ids, genres, runtimes, creators, languages, networks and
            // production companies. A throw anywhere in it skips the rest of that block, but the
            // seasons block and the next chain step below still run.
            imdbId = details.getExternalIds().getImdbId();
            tmdbId = details.getId();
            homepage = details.getHomepage();

            for (int i = 0; i < details.getGenres().size(); i++) {
                final TextView rowTextView = new TextView(this);
                // Each genre gets its own single-line text view in upper case, with three trailing
                // spaces as a gap; for example "Drama" is shown as "DRAMA   ".
                String genreText = details.getGenres().get(i).getName() + "   ";
                @SuppressLint("WrongConstant") LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                linearParams.setMargins(0, 0, 0, 0);
                rowTextView.setLayoutParams(linearParams);
                rowTextView.setMaxLines(1);
                rowTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                rowTextView.setInputType(rowTextView.getInputType() | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                rowTextView.setText(genreText.toUpperCase());
                rowTextView.setTextColor(getResources().getColor(R.color.icons));
                rowTextView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Homenaje-Regular.ttf"));
                binding.genreRatingBinding.genreLl.addView(rowTextView);
                // genresText collects every genre, joined with " , ", and is handed to
                // ViewSeasonsActivity by openSeasons.
                genresText = (genresText == null ? "" : genresText + " , ") + genreText;
            }

            // Each runtime is added with a leading comma, and substring(1) drops the first one.
            // For example, runtimes [45, 60] build ",45,60", which is shown as "45,60 mins".
            if (details.getEpisodeRunTime().size() > 0) {
                String runtimes = "";
                for (int i = 0; i < details.getEpisodeRunTime().size(); i++) {
                    runtimes = runtimes + "," + details.getEpisodeRunTime().get(i);
                }
                binding.yearText.setText(UiHelper.toText(runtimes.substring(1) + " mins"));
                binding.seriesFactsBinding.runtimeValue.setText(UiHelper.toText(runtimes.substring(1) + " mins"));
            } else {
                binding.yearText.setText("N/A");
                binding.seriesFactsBinding.runtimeValue.setText("-");
            }

            String createdByNames = "";
            // Each name is added with a trailing ", ". When the list is empty a dash plus two
            // spaces is used instead, so the substring that cuts the last two characters gives "-"
            // rather than an error. For example, two creators "A, B, " become "A, B".
            for (int i = 0; i < details.getCreatedBy().size(); i++) {
                String creatorName = details.getCreatedBy().get(i).getName() + ", ";
                createdByNames = createdByNames + creatorName;
            }


            if (details.getCreatedBy().size() == 0) {
                createdByNames = "-" + "  ";
            }

            binding.seriesFactsBinding.createdByText.setText(createdByNames.substring(0, createdByNames.length() - 2));

            String languageNames = "";
            for (int i = 0; i < details.getLanguages().size(); i++) {
                // Language codes are turned into names through LanguageNames before joining, with
                // the same trailing-separator trim as the creators.
                String language = LanguageNames.languageName(details.getLanguages().get(i)) + ", ";
                languageNames = languageNames + language;
            }


            if (details.getLanguages().size() == 0) {
                languageNames = "-" + "  ";
            }

            binding.seriesFactsBinding.languagesText.setText(languageNames.substring(0, languageNames.length() - 2));
            String networkNames = "";
            for (int i = 0; i < details.getNetworks().size(); i++) {
                String network = details.getNetworks().get(i).getName() + ", ";
                networkNames = networkNames + network;
            }
            // No networks gives "N/A" after the trim instead of the dash the other fields use.
            if (details.getNetworks().size() == 0) {
                networkNames = "N/A" + "  ";
            }

            binding.networksText.setText(networkNames.substring(0, networkNames.length() - 2));

            String productionNames = "";
            for (int i = 0; i < details.getProductionCompanies().size(); i++) {
                String prodName = details.getProductionCompanies().get(i).getName() + ", ";
                productionNames = productionNames + prodName;
            }

            if (details.getProductionCompanies().size() == 0) {
                productionNames = "-" + "  ";
            }

            binding.seriesFactsBinding.productionText.setText(productionNames.substring(0, productionNames.length() - 2));

            // The network logo row is filled only when at least one network exists; otherwise its
            // adapter is not set.
            if (details.getNetworks().size() > 0) {
                RecyclerView.LayoutManager horizontalManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                binding.networkList.setLayoutManager(horizontalManager);
                NetworkListAdapter networkListAdapter = new NetworkListAdapter(this, details.getNetworks());
                binding.networkList.setAdapter(networkListAdapter);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        // The second try shows the seasons section, with the series overview, a backdrop thumbnail
        // using the placeholder and the five-minute cache, and one numbered chip per season.
        try {
            if (!details.getSeasons().equals(null)) {
                binding.seasonsBinding.seasonitemLayout.setVisibility(View.VISIBLE);
                String backdropPath = details.getBackdropPath();
                binding.seasonsBinding.seasonDesc.setText(details.getOverview());
                String imageUrl;
                imageUrl = ImageUrls.buildImageUrl(backdropPath, "movie-list");

                UrlImageViewHelper.setUrlDrawable(binding.seasonsBinding.collectionImg, imageUrl, R.drawable.poster_placeholder, 5 * 60 * 1000);

                for (int i = 0; i < details.getSeasons().size(); i++) {
                    String seasonNumber = String.valueOf(details.getSeasons().get(i).getSeasonNumber());
                    // A season whose number is 0 gets no chip.
                    if (!seasonNumber.equalsIgnoreCase("0")) {
                        TextView rowTextView = new TextView(this);
                        @SuppressLint("WrongConstant") LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        linearParams.setMargins(7, 15, 7, 7);
                        rowTextView.setPadding(5, 5, 5, 5);
                        rowTextView.setLayoutParams(linearParams);
                        rowTextView.setEllipsize(TextUtils.TruncateAt.END);
                        rowTextView.setTextColor(Color.WHITE);
                        rowTextView.setMaxLines(2);
                        rowTextView.setInputType(rowTextView.getInputType() | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                        rowTextView.setBackgroundResource(R.drawable.season_no_background);
                        rowTextView.setText(" " + seasonNumber);
                        rowTextView.setTypeface(typeface);
                        binding.seasonsBinding.seasonsLayout.addView(rowTextView);
                    }
                }
                binding.seasonsBinding.collectionBtn.setTypeface(typeface);
                // The button opens ViewSeasonsActivity with the record and the genre string built
                // above.
                binding.seasonsBinding.collectionBtn.setOnClickListener(this::openSeasons);
            }
            // The OMDB step runs only for a usable IMDb id; otherwise the chain skips it and goes
            // straight to the trailers. The catch block repeats the same choice, so the chain
            // continues even when the seasons part throws.
            if (imdbId != null && !imdbId.isEmpty() && imdbId != "null") {
                loadOmdb();
            } else {
                loadMediaVideos();
            }

        } catch (Exception e) {
            if (imdbId != null && !imdbId.isEmpty() && imdbId != "null") {
                loadOmdb();
            } else {
                loadMediaVideos();
            }
            e.printStackTrace();
        }

    }

    /**
     * Opens the IMDb title page in the in-app web view when the loaded record gave an IMDb id;
     * otherwise a toast is shown.
     */
    public void openImdb() {
        if (imdbId != null && !imdbId.equals("")) {
            new AnalyticsLogger(this).logExternalLinkClicked("seriesImdb", movie.getName(), this);
            Intent intent = new Intent(this, WebViewTest.class);
            intent.putExtra("link", "http://www.imdb.com/title/" + imdbId);
            startActivity(intent);
        } else {
            Toast.makeText(this, "Sorry No IMDB Link Found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Calls finish() after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_series_details);
        setupToolbar();
        loadAds();
        typeface = Typeface.createFromAsset(getAssets(), "fonts/Homenaje-Regular.ttf");
        PreferenceStore<String> stringStore = new PreferenceStore<>(this);
        sessionId = stringStore.get("SESSION_ID", "");
        // An empty stored session is turned into null, so later checks only need to test for null.
        if (sessionId.equals("")) {
            sessionId = null;
        }
        // Throws on the next line if the activity was started without the "SERIES_DETAILS" extra;
        // start() always supplies it.
        movie = (Movie) getIntent().getSerializableExtra("SERIES_DETAILS");
        seriesId = String.valueOf(movie.getId());
        binding.setMovie(movie);

        new AnalyticsLogger(this).logMediaDetail("series", movie.getName(), this);

        // Animates the vote count from 0 up to the series' count in the votes text.
        UiHelper.animateVoteCount(0, movie.getVoteCount(), binding.genreRatingBinding.votesTxt);
        loadBackdrop();
        setupClickListeners();
    }

    /**
     * Any menu item, including the home/up arrow, goes back and finishes the activity before the
     * default handling runs.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onBackPressed();
        finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each resume, including coming back from screens opened here, adds one to the shared view
     * counter in preferences. The interstitial is tried when the counter is a multiple of
     * MEDIA_COUNT.
     */
    @Override
    protected void onResume() {
        super.onResume();

        PreferenceStore<Integer> integerPreferenceStore = new PreferenceStore<>(this);
        Integer mediaAdsCount = integerPreferenceStore.get("MEDIA_ADS_COUNT", 0);
        mediaAdsCount++;
        // The incremented count is saved before the check, so it still counts even when no ad is
        // shown.
        new PreferenceStore<Integer>(SeriesDetailActivity.this).put("MEDIA_ADS_COUNT", mediaAdsCount);
        Integer mediaCount = new PreferenceStore<Integer>(SeriesDetailActivity.this).get("MEDIA_COUNT", 0);
        AppLog.logDebug("mediacount counter", mediaCount + " ----- " + mediaAdsCount);
        // Show an interstitial once every MEDIA_COUNT detail views
        if (mediaAdsCount % mediaCount == 0) {

            try {
                //noinspection ConstantConditions
                InterstitialAdManager.getInstance();
                MaxInterstitialAd interstitialAd = InterstitialAdManager.getInterstitialAd();
                // The counter is reset to 0 only when an ad is actually shown. When it is not
                // ready the counter keeps rising, so with MEDIA_COUNT 3 a missed chance at 3 is
                // tried again at 6.
                if (interstitialAd.isReady()) {
                    interstitialAd.showAd();
                    new PreferenceStore<Integer>(SeriesDetailActivity.this).put("MEDIA_ADS_COUNT", 0);
                    AppLog.logDebug("counter", new PreferenceStore<>(SeriesDetailActivity.this).get("MEDIA_ADS_COUNT", 0) + "");
                    new AnalyticsLogger(this).logApplovinInterstitialShown();
                } else {
                    new AnalyticsLogger(this).logNoInterstitialShown();
                }
            } catch (NullPointerException exception) {
                // A NullPointerException while reading the manager starts loading an interstitial
                // for a later resume.
                InterstitialAdManager.getInstance();
                InterstitialAdManager.loadInterstitialAd(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Uses the homepage from the loaded record; before bindSeriesDetails runs, or if the record
     * has none, a toast is shown instead.
     */
    public void openHomepage() {
        if (homepage != null && !homepage.equals("")) {
            new AnalyticsLogger(this).logExternalLinkClicked("seriesOfficial", movie.getName(), this);
            Intent intent = new Intent(this, WebViewTest.class);
            intent.putExtra("link", homepage);
            startActivity(intent);
        } else {
            Toast.makeText(this, "Sorry No Official Site Found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Always shows the server's status message. Only status codes 12 and 1 show the rating panel,
     * with the stored rating plus ".0"; for example "7" is shown as "7.0".
     */
    @Override
    public void onUserRatingLoaded(UserRating rating) {
        Toast.makeText(this, rating.getStatusMessage(), Toast.LENGTH_SHORT).show();
        if (rating.getStatusCode() == 12 || rating.getStatusCode() == 1) {
            binding.userRatingBinding.rootView.setVisibility(View.VISIBLE);

            binding.userRatingBinding.ratingText.setText(userRating + ".0");
        }

    }


    /**
     * tmdbId comes from the loaded record, so the link works only after bindSeriesDetails has run.
     */
    public void openTmdb() {
        if (tmdbId != null && !tmdbId.equals("")) {
            new AnalyticsLogger(this).logExternalLinkClicked("seriesTmdb", movie.getName(), this);
            Intent intent = new Intent(this, WebViewTest.class);
            intent.putExtra("link", "https://www.themoviedb.org/tv/" + tmdbId);
            startActivity(intent);
        } else {
            Toast.makeText(this, "Sorry No TMDB Link Found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Logs the analytics event before the login check, so it is logged even for users who are not
     * logged in.
     */
    public void toggleFavorite() {
        new AnalyticsLogger(this).logMarkWatched(this, "series", movie.getName());
        if (sessionId != null) {
            updateAccountList("favorite");
        } else {
            Toast.makeText(this, "Please Login to use this Feature", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches this series' account state for the session; the reply comes back through
     * onMovieDetailLoaded or onAlternativeLoaded, both given as `this`.
     */
    public void loadAccountState() {
        AccountMovieDetailLoader accountMovieDetailLoader = new AccountMovieDetailLoader(this, "tv", this, this, seriesId, sessionId);
        accountMovieDetailLoader.loadDetail();

    }

    /**
     * Logs the rate event and, with a session, opens the rating dialog whose choice goes to
     * onRatingPicked.
     */
    public void showRatingDialog() {
        new AnalyticsLogger(this).logRateMedia(this, "series", movie.getName());
        if (sessionId != null) {
            DialogHelper.showRateMovieDialog(this, this::onRatingPicked);
        } else {
            Toast.makeText(this, "Please Login to use this Feature", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Logs the event and opens the profile page through BrowserUtils.
     */
    public void openInstagram() {
        new AnalyticsLogger(this).logFollowInsta();
        BrowserUtils.openUrl(this, "https://www.instagram.com/sample.profile/");
    }


    /**
     * Sends a plain-text share intent straight to startActivity with no chooser; the text includes
     * the series name, the app name and a store link built from this package name.
     */
    public void shareSeriesText() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey, Enjoy Watching \'" + movie.getName() + "\' on " + getString(R.string.app_name) + " app. " + getString(R.string.app_name) + " app allows you to enjoy movies and series in full hd totally free on your phone. Download it now on https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(shareIntent);
    }
}

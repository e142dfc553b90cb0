/*
 * Shows one movie's details, ads, account actions and streaming entry point, starting from a
 * serialized Movie passed in by start(). onCreate prepares the views and reads the stored session,
 * then runs a chain of loaders. Each loader calls the next from both its normal path and its catch
 * block, so a failing section does not stop the sections after it. The chain runs backdrop, then
 * the movie view model, then showMovieDetails, then OMDB when an IMDb id exists, then videos,
 * credits, recommendations, similar titles, account state when logged in, and finally the
 * streaming check. Watchlist, favourite and rating requests go through submitter classes that
 * report back through the callback interfaces this activity implements. The isFavourite and
 * isOnWatchlist fields decide whether the next request adds or removes.
 */
package com.garlelio.seripro.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.garlelio.imageslider.SliderBuilder;
import com.garlelio.seripro.R;
import com.garlelio.seripro.adapter.CastAdapter;
import com.garlelio.seripro.adapter.MediaListAdapter;
import com.garlelio.seripro.adapter.ReleaseDateAdapter;
import com.garlelio.seripro.adapter.VideoListAdapter;
import com.garlelio.seripro.ads.InterstitialAdManager;
import com.garlelio.seripro.ads.NativeAdManager;
import com.garlelio.seripro.api.AccountMovieDetailLoader;
import com.garlelio.seripro.api.AccountStateSubmitter;
import com.garlelio.seripro.api.RatingSubmitter;
import com.garlelio.seripro.binding.MovieDetailBinding;
import com.garlelio.seripro.listener.AccountMovieAlternativeCallback;
import com.garlelio.seripro.listener.AccountMovieDetailCallback;
import com.garlelio.seripro.listener.LoadingCallback;
import com.garlelio.seripro.listener.UserPostCallback;
import com.garlelio.seripro.listener.UserRatingCallback;
import com.garlelio.seripro.pojo.AccountDetail.AccountMovieDetail;
import com.garlelio.seripro.pojo.AccountDetail.AccountMovieDetailAlternative;
import com.garlelio.seripro.pojo.AccountDetail.FavouriteDeleteRequest;
import com.garlelio.seripro.pojo.AccountDetail.UserPostResponse;
import com.garlelio.seripro.pojo.AccountDetail.UserRating;
import com.garlelio.seripro.pojo.AccountDetail.WatchlistDeleteRequest;
import com.garlelio.seripro.pojo.Image.Image;
import com.garlelio.seripro.pojo.Streaming.LocalStream;
import com.garlelio.seripro.pojo.moviedetail.OMDB;
import com.garlelio.seripro.pojo.moviedetail.collection.Collection;
import com.garlelio.seripro.pojo.moviedetail.newpojo.Cast;
import com.garlelio.seripro.pojo.moviedetail.newpojo.Crew;
import com.garlelio.seripro.pojo.moviedetail.newpojo.Movie;
import com.garlelio.seripro.utils.AnalyticsLogger;
import com.garlelio.seripro.utils.BrowserUtils;
import com.garlelio.seripro.utils.DateUtils;
import com.garlelio.seripro.utils.DebouncedClickListener;
import com.garlelio.seripro.utils.DialogHelper;
import com.garlelio.seripro.utils.ImageUrls;
import com.garlelio.seripro.utils.AppLog;
import com.garlelio.seripro.utils.LockableBottomSheetBehavior;
import com.garlelio.seripro.utils.PreferenceStore;
import com.garlelio.seripro.utils.Resource;
import com.garlelio.seripro.utils.UiHelper;
import com.garlelio.seripro.viewmodel.CollectionViewModel;
import com.garlelio.seripro.viewmodel.ImageViewModel;
import com.garlelio.seripro.viewmodel.LocalStreamViewModel;
import com.garlelio.seripro.viewmodel.MovieShareViewModel;
import com.garlelio.seripro.viewmodel.OmdbViewModel;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the account, rating and post callbacks so the loader and submitter classes can hand
 * their results straight back to this screen, and the adapter click listeners so list taps open
 * other screens.
 */
public class MovieDetailActivity extends AppCompatActivity implements UserRatingCallback,
        AccountMovieDetailCallback, AccountMovieAlternativeCallback, UserPostCallback,
        MediaListAdapter.OnMediaClickListener, CastAdapter.OnCastClickListener {

    static {
        // Runs once when the class is loaded, before any instance exists, so AppCompat can resolve
        // vector drawables referenced from other drawable resources on every screen built
        // afterwards.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * tmdbId and imdbId stay null until showMovieDetails copies them from the loaded movie, so the
     * link buttons show a toast if tapped earlier. genreNames starts null so the first genre
     * appended gets no leading separator. backdropUrl is filled by loadBackdrop and later
     * forwarded to the cast profile screen.
     */
    String tmdbId, imdbId, genreNames = null, backdropUrl;
    /**
     * The fully loaded movie from the view model, which the loaders after showMovieDetails read.
     * currentMovie is instead the partial movie from the intent, available from onCreate on.
     */
    Movie movieDetail;
    /**
     * movieId is the string form of the intent movie's id and is the key for every network request
     * here. selectedRating remembers the last submitted rating so onUserRatingLoaded can display
     * it after the server answers.
     */
    String homepageUrl, movieId, selectedRating;
    MovieDetailBinding binding;
    /**
     * At most one progress dialog is kept here. showProgress dismisses the previous one before
     * replacing it, and dismissProgress checks null and isShowing first.
     */
    ProgressDialog progressDialog;
    Typeface typeface;

    /**
     * Null means the user is not logged in. onCreate converts the empty stored value to null, and
     * every account feature checks for null before sending anything.
     */
    String sessionId;
    /**
     * These mirror the account's current favourite and watchlist state. They are set by the
     * account detail callbacks and flipped only when a post response arrives, and
     * toggleAccountState reads them to choose between a delete request and an add request.
     */
    Boolean isFavourite = false, isOnWatchlist = false;

    /**
     * Kept after showCollection runs so openCollection can pass the same object to the collection
     * screen.
     */
    Collection collection;
    /**
     * Static, so this joined title text is shared by every instance of the activity.
     * showCollection overwrites it from the first part onward.
     */
    static String partTitles = "";
    /**
     * Built in setupBottomSheet from the rating sheet view. The instanceof checks in its callback
     * only take effect when the layout assigns a LockableBottomSheetBehavior.
     */
    BottomSheetBehavior<View> bottomSheetBehavior;
    /**
     * True between a settle and the next collapse. While it is true, the next drag does not
     * re-lock the sheet.
     */
    Boolean isSheetLocked = false;

    private NativeAd nativeAd;
    Movie currentMovie;

    /**
     * Shows a preloaded Facebook native ad when the manager holds one that is loaded and not
     * invalidated. Otherwise it starts a fresh Facebook request and, at the same time, shows and
     * loads the AppLovin banner in binding.adView, logging which ad kind was shown. A
     * NullPointerException anywhere here falls back to the Facebook request alone.
     */
    private void loadAds() {
        try {
            NativeAdManager.getInstance();
            nativeAd = NativeAdManager.getNativeAd();

            if (nativeAd != null && nativeAd.isAdLoaded() && !nativeAd.isAdInvalidated()) {
                showNativeAd(nativeAd);

                new AnalyticsLogger(this).logFacebookNativeShown();
            } else {
                loadFacebookNativeAd();
                binding.adView.setVisibility(View.VISIBLE);
                // The listener only writes log messages. The banner's visibility is set before
                // loading and is never changed by these callbacks.
                binding.adView.setListener(new MaxAdViewAdListener() {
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

                binding.adView.loadAd();

                new AnalyticsLogger(this).logApplovinNativeShown();
            }
        } catch (NullPointerException exception) {
            loadFacebookNativeAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps only results that have both an id and a poster path. For example, 5 results with 2
     * missing posters leave 3 cards. The section stays hidden when none survive. loadSimilar runs
     * afterwards whether this succeeds or throws, for instance when the movie has no
     * recommendations object.
     */
    private void loadRecommendations() {
        try {
            List<Movie> recommendations = new ArrayList<>();
            for (Movie movie : movieDetail.getRecommendations().getResults()) {
                if (movie.getId() != null && movie.getPosterPath() != null) {
                    recommendations.add(movie);
                }
            }
            if (recommendations.size() > 0) {
                binding.recommendedBinding.rootLayout.setVisibility(View.VISIBLE);
                binding.recommendedBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                MediaListAdapter adapter = new MediaListAdapter(this, recommendations, "movies");
                binding.recommendedBinding.recyclerView.setAdapter(adapter);
            }

            loadSimilar();
        } catch (Exception e) {
            loadSimilar();
            e.printStackTrace();
        }
    }

    /**
     * Filters similar titles by the same id and poster rule as recommendations. It then branches
     * on login: a session loads account state, whose callbacks end in checkStreamingAvailability,
     * and no session goes to checkStreamingAvailability directly. The catch repeats that branch so
     * the streaming check is still reached after an error.
     */
    private void loadSimilar() {

        try {
            List<Movie> similar = new ArrayList<>();
            for (Movie movie : movieDetail.getSimilar().getResults()) {
                if (movie.getId() != null && movie.getPosterPath() != null) {
                    similar.add(movie);
                }
            }
            if (similar.size() > 0) {
                binding.similarBinding.similarMovieRelative.setVisibility(View.VISIBLE);
                binding.similarBinding.similarMovieRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                MediaListAdapter adapter = new MediaListAdapter(this, similar, "movies");
                binding.similarBinding.similarMovieRecycler.setAdapter(adapter);
            }
            if (sessionId != null) {
                loadAccountDetail();
            } else {
                checkStreamingAvailability();
            }
        } catch (Exception e) {
            if (sessionId != null) {
                loadAccountDetail();
            } else {
                checkStreamingAvailability();
            }
            e.printStackTrace();
        }
    }

    /**
     * Unregisters any earlier binding of this ad and inflates the native ad layout into the
     * container. It fills the text views from the ad's metadata and registers only the title and
     * call-to-action button as clickable. It then asks NativeAdManager to preload another native
     * ad for the next screen.
     */
    private void showNativeAd(NativeAd nativeAd) {
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        // The choices container is cleared first so repeated calls do not stack several options
        // views.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
        NativeAdManager.getInstance();
        NativeAdManager.loadNativeAd(this);
    }

    /**
     * The fullscreen layout flags and translucent status bar let the header image draw behind the
     * status bar. The toolbar's top margin of one status-bar height then pushes the toolbar back
     * below it. The credits, collection, recommended and similar sections start hidden and are
     * revealed only by the loaders that find data for them.
     */
    private void setupToolbar() {
        setSupportActionBar(binding.headerImageBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.headerImageBinding.toolbar.getLayoutParams();
        // The margin is changed on the existing params object without calling setLayoutParams, so
        // it takes effect at the toolbar's next layout pass.
        params.setMargins(0, UiHelper.getStatusBarHeight(this), 0, 0);
        Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.ic_keyboard_backspace_black_24dp);
        upArrow.setColorFilter(getResources().getColor(R.color.underlining), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        binding.movieFactsBinding.creditsContainer.setVisibility(View.GONE);
        binding.collectionBinding.mainLayout.setVisibility(View.GONE);
        binding.recommendedBinding.rootLayout.setVisibility(View.GONE);
        binding.similarBinding.similarMovieRelative.setVisibility(View.GONE);
    }

    /**
     * Reveals the credits container even when there are no videos. The trailer list gets an
     * adapter only when there is at least one video. loadCredits follows in both paths, and a null
     * videos object lands in the catch.
     */
    private void loadVideos() {
        binding.movieFactsBinding.creditsContainer.setVisibility(View.VISIBLE);
        try {
            if (movieDetail.getVideos().getResults().size() > 0) {
                binding.trailerBinding.trailerRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                VideoListAdapter dataAdapter = new VideoListAdapter(this, movieDetail.getVideos().getResults());
                binding.trailerBinding.trailerRecyclerView.setAdapter(dataAdapter);
            }

            loadCredits();
        } catch (Exception e) {
            loadCredits();
            e.printStackTrace();
        }
    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * ERROR and SUCCESS are handled alike: the progress dialog closes and result.data goes to
     * handleLocalStream, which decides between opening the stream list and showing a toast.
     * LOADING opens the progress dialog that the other statuses close.
     */
    private void handleLocalStreamResult(Resource<LocalStream> result) {
        switch (result.status) {
            case ERROR:
            case SUCCESS:
                dismissProgress();
                handleLocalStream(result.data);
                break;
            case SERVER_ERROR:
                dismissProgress();
                DialogHelper.showServerUnreachableDialog(this);
                break;
            case INTERNET_ERROR:
                dismissProgress();
                DialogHelper.showNoInternetDialog(this);
                break;
            case LOADING:
                showProgress("Loading");
                break;
        }
    }

    /**
     * Keeps cast and crew entries that have both an id and a name. Only the first crew member
     * whose job matches "Director" and the first matching "Writer" fill the fact fields, with case
     * ignored, so later matches cannot overwrite them. Any exception, such as a crew entry with a
     * null job, skips the rest of this method, but loadRecommendations still runs.
     */
    private void loadCredits() {
        try {
            List<Cast> casts = new ArrayList<>();
            List<Crew> crews = new ArrayList<>();
            for (Cast cast : movieDetail.getCredits().getCast()) {
                if (cast.getId() != null && cast.getName() != null) {
                    casts.add(cast);
                }
            }
            boolean directorFound = false, writerFound = false;
            for (Crew crew : movieDetail.getCredits().getCrew()) {
                if (crew.getId() != null && crew.getName() != null) {
                    crews.add(crew);
                    if (!directorFound && crew.getJob().equalsIgnoreCase("Director")) {
                        binding.movieFactsBinding.directorName.setText(crew.getName());
                        directorFound = true;
                    }
                    if (!writerFound && crew.getJob().equalsIgnoreCase("Writer")) {
                        binding.movieFactsBinding.writerName.setText(crew.getName());
                        writerFound = true;
                    }
                }
            }
            if (casts.size() > 0) {
                binding.castBinding.list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                CastAdapter dataAdapter = new CastAdapter(casts, this);
                binding.castBinding.list.setAdapter(dataAdapter);
            }
            loadRecommendations();
        } catch (Exception e) {
            loadRecommendations();
            e.printStackTrace();
        }

    }

    /**
     * No LOADING case exists here, because requestImages already opened the progress dialog. On
     * SUCCESS, showImageSlider closes it.
     */
    private void handleImageResult(Resource<Image> result) {
        switch (result.status) {
            case SUCCESS:
                showImageSlider(result.data);
                break;
            case SERVER_ERROR:
                dismissProgress();
                DialogHelper.showServerUnreachableDialog(this);
                break;
            case INTERNET_ERROR:
                dismissProgress();
                DialogHelper.showNoInternetDialog(this);
                break;
        }
    }

    /**
     * SUCCESS binds the loaded movie and continues the loading chain through showMovieDetails. The
     * error statuses show a dialog and end the chain, so none of the later sections load.
     */
    private void handleMovieResult(Resource<Movie> result) {
        switch (result.status) {
            case SUCCESS:
                binding.setRatedMovie(result.data);
                showMovieDetails(result.data);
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
     * A state of "watchlist" selects the watchlist requests, and any other string is treated as
     * favourite. When the item is already present, a delete request with the flag false is sent.
     * Otherwise setMediaState adds it with true. The local flags do not change here. They change
     * in onPostResponse, so two taps before a response send the same request twice.
     */
    private void toggleAccountState(String state) {
        AppLog.logDebug("watchlistValue", isOnWatchlist + "");
        AppLog.logDebug("FavouriteValue", isFavourite + "");
        AccountStateSubmitter accountStateSubmitter;
        if (state.equalsIgnoreCase("watchlist")) {
            if (isOnWatchlist) {
                accountStateSubmitter = new AccountStateSubmitter(this, state, new WatchlistDeleteRequest("movie", movieId, false), this);
                accountStateSubmitter.deleteWatchlist();
            } else {
                accountStateSubmitter = new AccountStateSubmitter(this, "movie", state, movieId, true, this);
                accountStateSubmitter.setMediaState();
            }
        } else {
            if (isFavourite) {
                accountStateSubmitter = new AccountStateSubmitter(this, state, new FavouriteDeleteRequest("movie", movieId, false), this);
                accountStateSubmitter.deleteFavourite();
            } else {
                accountStateSubmitter = new AccountStateSubmitter(this, "movie", state, movieId, true, this);
                accountStateSubmitter.setMediaState();
            }
        }

    }

    /**
     * Only SUCCESS binds the OMDB data and continues to loadVideos. The error statuses show a
     * dialog and end the loading chain at this point.
     */
    private void handleOmdbResult(Resource<OMDB> result) {
        switch (result.status) {
            case SUCCESS:
                binding.setOmdb(result.data);
                loadVideos();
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
     * Does nothing unless the stored MOVIE_STREAMING flag is true. It also needs a non-empty
     * release date that DateUtils.isOlderThanTwoDays accepts before the stream button becomes
     * visible and clickable. Otherwise the button keeps the visibility the layout gave it.
     */
    private void checkStreamingAvailability() {
        PreferenceStore<Boolean> store = new PreferenceStore<>(this);
        boolean isStreamingOnline = store.get("MOVIE_STREAMING", false);
        if (!isStreamingOnline) {
            return;
        }

        if (currentMovie.getReleaseDate() != null && !currentMovie.getReleaseDate().isEmpty()) {
            if (new DateUtils().isOlderThanTwoDays(currentMovie.getReleaseDate())) {
                binding.streamOnlineImage.setVisibility(View.VISIBLE);
                binding.streamOnlineImage.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        PreferenceStore<Integer> store = new PreferenceStore<>(MovieDetailActivity.this);
                        // ALERT_DIALOG_COUNT decides whether the stream dialog may include a
                        // native ad. With a count of 2 the flag is true, and confirming stores 3,
                        // so from the next tap on the flag is false. Skipping the dialog loads the
                        // links without raising the count.
                        int alertDialogCount = store.get("ALERT_DIALOG_COUNT", 0);
                        Boolean showNativeAd = alertDialogCount < 3;

                        new AnalyticsLogger(MovieDetailActivity.this).logStreamOnlineMovie("movie", currentMovie.getOriginalTitle(), MovieDetailActivity.this);
                        DialogHelper.showStreamOnlineDialog(MovieDetailActivity.this, showNativeAd, new LoadingCallback() {
                            @Override
                            public void onDialogSkipped() {
                                loadStreamingLinks();
                            }

                            @Override
                            public void onDialogConfirmed() {
                                // Writes the count captured when the button was tapped plus one,
                                // rather than re-reading the stored value at confirm time.
                                new PreferenceStore<>(MovieDetailActivity.this).put("ALERT_DIALOG_COUNT", alertDialogCount + 1);
                                loadStreamingLinks();
                            }
                        });
                    }
                });
            }
        }
    }

    private void handleCollectionResult(Resource<Collection> result) {
        switch (result.status) {
            case SUCCESS:
                showCollection(result.data);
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
     * Used from the rating dialog that opens after a favourite is added. A null rating leaves the
     * dialog open and shows a toast. Otherwise the rating is posted, remembered for
     * onUserRatingLoaded and the dialog is closed.
     */
    private void submitRating(String selectedRating, Dialog dialog) {
        if (selectedRating != null) {
            RatingSubmitter ratingSubmitter = new RatingSubmitter(this, "movie", movieId, selectedRating, this);
            ratingSubmitter.postRating();
            this.selectedRating = selectedRating;
            dialog.dismiss();
        } else {
            Toast.makeText(this, "Please select valid number.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Every listener goes through a small named handler. The add and remove views of the watchlist
     * share one toggle, as do the favourite add and remove views, because the flags decide the
     * direction.
     */
    private void setupClickListeners() {
        binding.ratingLayout.setOnClickListener(view -> onRateClick(view));
        binding.headerImageBinding.watchlistIconImg.setOnClickListener(view -> onWatchlistAddClick(view));
        binding.headerImageBinding.watchlistIconFillImg.setOnClickListener(view -> onWatchlistRemoveClick(view));
        binding.favouriteAddLayout.setOnClickListener(view -> onFavouriteAddClick(view));
        binding.favouriteRemoveLayout.setOnClickListener(view -> onFavouriteRemoveClick(view));
        binding.imagesLayout.setOnClickListener(view -> onImagesClick(view));
        binding.linksBinding.viewOnImdb.setOnClickListener(view -> onImdbClick(view));
        binding.linksBinding.viewOnTmdb.setOnClickListener(view -> onTmdbClick(view));
        binding.linksBinding.viewOnOfficial.setOnClickListener(view -> onOfficialClick(view));
        binding.headerImageBinding.reportLl.setOnClickListener(view -> onReportClick(view));
        binding.ratingSheetBinding.watchedBtn.setOnClickListener(view -> onExpandClick(view));
        binding.collectionBinding.collectionButton.setOnClickListener(view -> onCollectionClick(view));
        binding.shareFab.setOnClickListener(view -> onShareClick(view));
        binding.instagramFab.setOnClickListener(view -> onInstagramClick(view));
    }

    private void onImdbClick(View view) {
        openImdbPage();
    }

    private void onTmdbClick(View view) {
        openTmdbPage();
    }

    private void onOfficialClick(View view) {
        openOfficialSite();
    }

    private void onReportClick(View view) {
        reportProblem();
    }

    private void onExpandClick(View view) {
        expandBottomSheet();
    }

    private void onShareClick(View view) {
        shareApp();
    }

    private void onInstagramClick(View view) {
        openInstagram();
    }

    private void onRateClick(View view) {
        rateMovie();
    }

    private void onWatchlistAddClick(View view) {
        toggleWatchlist();
    }

    private void onWatchlistRemoveClick(View view) {
        toggleWatchlist();
    }

    private void onFavouriteAddClick(View view) {
        toggleFavourite();
    }

    private void onFavouriteRemoveClick(View view) {
        toggleFavourite();
    }

    private void onImagesClick(View view) {
        requestImages();
    }

    private void onCollectionClick(View view) {
        openCollection();
    }

    /**
     * Prefers the backdrop path and falls back to the poster path when there is no backdrop. The
     * resulting URL is kept in backdropUrl for the cast screen. loadMovieDetails, the next link in
     * the chain, runs even if building the URL or loading the image throws.
     */
    private void loadBackdrop() {
        try {
            backdropUrl = ImageUrls.buildImageUrl(currentMovie.getBackdropPath() != null
                    ? currentMovie.getBackdropPath() : currentMovie.getPosterPath(), "backdrop");

            com.koushikdutta.urlimageviewhelper.UrlImageViewHelper.setUrlDrawable(binding.headerImageBinding.backImg, backdropUrl, null, 300000L);
            loadMovieDetails();
        } catch (Exception e) {
            loadMovieDetails();
            e.printStackTrace();
        }
    }

    /**
     * Used from the rate button's dialog, with the same null check, posting and dismissal as
     * submitRating.
     */
    private void submitSelectedRating(String selectedRating, Dialog dialog) {
        if (selectedRating != null) {
            RatingSubmitter ratingSubmitter = new RatingSubmitter(this, "movie", movieId, selectedRating, this);
            ratingSubmitter.postRating();
            this.selectedRating = selectedRating;
            dialog.dismiss();
        } else {
            Toast.makeText(this, "Please select valid number.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Closes any dialog already open so only one is tracked. Any exception from show is swallowed,
     * which leaves the new dialog unshown but still stored in the field.
     */
    private void showProgress(String message) {
        dismissProgress();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(message);
        try {
            progressDialog.show();
        } catch (Exception ignored) {

        }
    }

    private void loadImages() {
        ImageViewModel viewModel = ViewModelProviders.of(this).get(ImageViewModel.class);
        // each load makes a new LiveData: stop observing the earlier tap's, so only this one opens
        if (viewModel.getImage() != null) viewModel.getImage().removeObservers(this);
        viewModel.loadImage(movieId, "movie");
        viewModel.getImage().observe(this, imageResult -> handleImageResult(imageResult));
    }

    /**
     * The extra key must match the one onCreate reads, and the Movie is passed as a Serializable
     * extra.
     */
    public static void start(Context context, Movie movieDetail) {
        Intent intent = new Intent(context, MovieDetailActivity.class);
        intent.putExtra("MOVIE_DETAILS", movieDetail);
        context.startActivity(intent);
    }

    /**
     * The view model is also bound to the layout. The observer continues the chain through
     * handleMovieResult whenever the LiveData emits.
     */
    private void loadMovieDetails() {
        MovieShareViewModel movieViewModel = ViewModelProviders.of(this).get(MovieShareViewModel.class);
        movieViewModel.loadMovie("movie", movieId);
        binding.setViewModel(movieViewModel);
        movieViewModel.getMovie().observe(this, movieResult -> handleMovieResult(movieResult));
    }

    /**
     * Called only after showMovieDetails has checked that imdbId is present. The observer
     * continues the chain through handleOmdbResult.
     */
    private void loadOmdb() {
        OmdbViewModel omdbViewModel = ViewModelProviders.of(this).get(OmdbViewModel.class);
        omdbViewModel.loadOmdb(imdbId);
        omdbViewModel.getOmdb().observe(this, omdbResult -> handleOmdbResult(omdbResult));
    }

    /**
     * When the layout uses LockableBottomSheetBehavior, the sheet alternates between locked and
     * unlocked. A drag while not marked locked locks it. Settling unlocks it and marks it locked.
     * A collapse clears the mark. With a plain BottomSheetBehavior, the state changes are only
     * logged.
     */
    private void setupBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.ratingSheetBinding.root);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_DRAGGING:
                        AppLog.logDebug("bottom sheet", "dragging");
                        if (bottomSheetBehavior instanceof LockableBottomSheetBehavior
                                && !isSheetLocked) {
                            ((LockableBottomSheetBehavior) bottomSheetBehavior).setLocked(true);
                        }
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        AppLog.logDebug("bottom sheet", "collapsed");
                        isSheetLocked = false;
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        AppLog.logDebug("bottom sheet", "expanded");
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        AppLog.logDebug("bottom sheet", "hidden");
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        AppLog.logDebug("bottom sheet", "settling");
                        if (!(bottomSheetBehavior instanceof LockableBottomSheetBehavior)) {
                            // Leaves the callback for a plain behavior, so isSheetLocked is not
                            // set on settle.
                            return;
                        }
                        ((LockableBottomSheetBehavior) bottomSheetBehavior)
                                .setLocked(false);
                        isSheetLocked = true;
                        break;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Use Data Binding here
        binding = DataBindingUtil.setContentView(this, R.layout.activity_movie_detail);

        setupToolbar();

        setupBottomSheet();

        loadAds();

        typeface = UiHelper.loadTypeface(this, "homenaje");
        // Only the homenaje typeface is kept. It is the one applied to the genre labels and the
        // collection views.
        UiHelper.loadTypeface(this, "oswald");
        sessionId = new PreferenceStore<String>(this).get("SESSION_ID", "");
        // An empty stored session is turned into null, because every login check in this class
        // compares against null.
        if (sessionId.equals("")) {
            sessionId = null;
        }
        currentMovie = (Movie) getIntent().getSerializableExtra("MOVIE_DETAILS");
        movieId = String.valueOf(currentMovie.getId());
        binding.setMovie(currentMovie);

        new AnalyticsLogger(this).logMediaDetail("movie", currentMovie.getTitle(), this);

        // Counts the vote text up from 0 to the intent movie's vote count.
        UiHelper.animateVoteCount(0, currentMovie.getVoteCount(), binding.genreRatingBinding.votesTxt);
        loadBackdrop();

        setupClickListeners();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onBackPressed();
        finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Requests the local stream for this TMDB id. handleLocalStreamResult shows progress while
     * loading and then routes the data to handleLocalStream.
     */
    public void loadStreamingLinks() {
        LocalStreamViewModel model = ViewModelProviders.of(this).get(LocalStreamViewModel.class);
        model.loadLocalStream("movie", "tmdb", movieId, null, null);
        model.getLocalStream().observe(this, result -> handleLocalStreamResult(result));
    }

    /**
     * Passes this activity as both the detail and the alternative callback. Whichever one the
     * loader calls then runs checkStreamingAvailability to finish the chain.
     */
    public void loadAccountDetail() {
        AccountMovieDetailLoader accountMovieDetailLoader = new AccountMovieDetailLoader(this, "movie", this, this, movieId, sessionId);
        accountMovieDetailLoader.loadDetail();
    }

    /**
     * Joins the original titles of the collection's parts with ", ". For example, parts A, B and C
     * give "A, B, C". The joined text is shown under a "Part of the" heading with the collection
     * name, and the collection is stored for openCollection.
     */
    public void showCollection(Collection collection) {

        this.collection = collection;
        binding.collectionBinding.mainLayout.setVisibility(View.VISIBLE);
        boolean isFirst = true;
        for (int n = 0; n < this.collection.getParts().size(); n++) {
            String part = this.collection.getParts().get(n).getOriginalTitle();
            if (isFirst) {
                partTitles = part;
                isFirst = false;
            } else {
                partTitles = partTitles + ", " + part;
            }
        }
        binding.collectionBinding.collectionText.setText("Part of the " + this.collection.getName());
        binding.collectionBinding.collectionMovieText.setText(partTitles);
        binding.collectionBinding.collectionMovieText.setTypeface(typeface);
        binding.collectionBinding.collectionButton.setTypeface(typeface);

    }

    /**
     * Copies the ids and homepage into fields for the link buttons, then fills budget, revenue,
     * genres, languages, countries, companies, US release dates and the collection. Inner try
     * blocks keep the release-date and collection sections from aborting the rest. The outer catch
     * still chooses between loadOmdb and loadVideos, so the chain continues.
     */
    public void showMovieDetails(Movie movie) {
        movieDetail = movie;
        try {
            tmdbId = movie.getId();
            imdbId = movie.getImdbId();
            homepageUrl = movie.getHomepage();


            String budget = movie.getBudget().toString();
            String revenue = movie.getRevenue().toString();
            try {
                // A budget or revenue whose string form is "0.0" is shown as the not-available
                // resource string. A null value throws here, and the ignored exception leaves the
                // earlier toString results in place.
                if (!movie.getBudget().toString().equalsIgnoreCase("0.0"))
                    budget = movie.getBudget().toString();
                else
                    budget = getResources().getString(R.string.not_available);
                if (!movie.getRevenue().toString().equalsIgnoreCase("0.0"))
                    revenue = movie.getRevenue().toString();
                else
                    revenue = getResources().getString(R.string.not_available);
            } catch (NullPointerException ignore) {
            }


            // The bar is resized only when neither string equals "N/A". Its width is the budget's
            // share of budget plus revenue, times the screen width. For example, a 1080 px screen
            // with a budget of 50,000,000 and revenue of 150,000,000 gives 0.25 of 1080, so 270
            // px.
            if (!revenue.equalsIgnoreCase("N/A") && !budget.equalsIgnoreCase("N/A")) {
                LinearLayout bar = findViewById(R.id.budgetbar);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bar.getLayoutParams();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int screenWidthInPx = displayMetrics.widthPixels;
                params.width = (int) (screenWidthInPx * (Double.parseDouble(budget) / (Double.parseDouble(budget) + Double.parseDouble(revenue))));
                bar.setLayoutParams(params);
            }

            NumberFormat numberFormat = NumberFormat.getCurrencyInstance();
            // Values other than the not-available string are parsed back to double and formatted
            // in the device locale's currency.
            binding.budgetText.setText(!budget.equalsIgnoreCase(getString(R.string.not_available)) ? numberFormat.format(Double.parseDouble(budget)) : getString(R.string.not_available));
            binding.revenueText.setText(!revenue.equalsIgnoreCase(getString(R.string.not_available)) ? numberFormat.format(Double.parseDouble(revenue)) : getString(R.string.not_available));

            // Each genre becomes its own upper-cased, single-line label with a 10 px right margin.
            // genreNames gathers the original-case names joined by " , ", for example "Action ,
            // Drama", for the streaming list screen.
            for (int n = 0; n < movie.getGenres().size(); n++) {
                TextView genreItems = new TextView(this);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                param.setMargins(0, 0, 10, 0);
                genreItems.setLayoutParams(param);
                genreItems.setMaxLines(1);
                genreItems.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                genreItems.setInputType(genreItems.getInputType() | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                genreItems.setText(movie.getGenres().get(n).getName().toUpperCase());
                genreItems.setTextColor(ContextCompat.getColor(MovieDetailActivity.this, R.color.icons));
                genreItems.setTypeface(typeface);
                binding.genreRatingBinding.genreLl.addView(genreItems);
                genreNames = (genreNames == null ? "" : genreNames + " , ") + movie.getGenres().get(n).getName();
            }

            StringBuilder languages = new StringBuilder();
            for (int i = 0; i < movie.getSpokenLanguages().size(); i++) {
                // Every name is followed by ", ", and the last two characters are cut off
                // afterwards. So ["English", "French"] gives "English, French". An empty list
                // appends "-  ", which trims to "-", so the substring always has at least two
                // characters to remove.
                languages.append(movie.getSpokenLanguages().get(i).getName()).append(", ");
            }
            if (movie.getSpokenLanguages().size() == 0) {
                languages.append("-  ");
            }
            binding.movieFactsBinding.languagesText.setText(languages.substring(0, languages.length() - 2));
            StringBuilder countries = new StringBuilder();
            for (int i = 0; i < movie.getProductionCountries().size(); i++) {
                countries.append(movie.getProductionCountries().get(i).getIso31661()).append(", ");
            }
            if (movie.getProductionCountries().size() == 0) {
                countries.append("-  ");
            }
            StringBuilder companies = new StringBuilder();
            for (int i = 0; i < movie.getProductionCompanies().size(); i++) {
                companies.append(movie.getProductionCompanies().get(i).getName()).append(", ");
            }
            if (movie.getProductionCompanies().size() == 0) {
                companies.append("-  ");
            }
            binding.movieFactsBinding.companiesText.setText(companies.substring(0, companies.length() - 2));
            binding.movieFactsBinding.countriesText.setText(countries.substring(0, countries.length() - 2));
            try {
                // Every entry whose country code is US replaces the adapter. If several US entries
                // exist, the last one is what the list shows.
                for (int n = 0; n < movie.getReleaseDates().getResults().size(); n++) {
                    if (movie.getReleaseDates().getResults().get(n).getIso31661().equalsIgnoreCase("US")) {
                        binding.movieFactsBinding.releaseDatesList.setLayoutManager(new LinearLayoutManager(MovieDetailActivity.this,
                                LinearLayoutManager.HORIZONTAL, false));
                        ReleaseDateAdapter dataAdapter = new ReleaseDateAdapter(movie.getReleaseDates().getResults().get(n).getReleaseDates());
                        binding.movieFactsBinding.releaseDatesList.setAdapter(dataAdapter);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                // The collection backdrop is loaded right away. The collection's parts come
                // asynchronously through the view model and handleCollectionResult, so the
                // collection section is not part of the sequential loading chain.
                if (movie.getBelongsToCollection() != null) {
                    String collectionId = movie.getBelongsToCollection().getId().toString();
                    String collectionImage = ImageUrls.buildImageUrl(movie.getBelongsToCollection().getBackdropPath(), "movie-list");
                    com.koushikdutta.urlimageviewhelper.UrlImageViewHelper.setUrlDrawable(binding.collectionBinding.collectionImage, collectionImage, R.drawable.poster_placeholder, 300000L);
                    CollectionViewModel collectionViewModel = ViewModelProviders.of(this).get(CollectionViewModel.class);
                    collectionViewModel.loadCollection(collectionId);
                    collectionViewModel.getCollection().observe(this, collectionResult -> handleCollectionResult(collectionResult));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The literal string "null" is rejected as well as null and empty. A missing IMDb id
            // therefore skips OMDB and goes straight to loadVideos.
            if (imdbId != null && !imdbId.isEmpty() && !imdbId.equals("null")) {
                loadOmdb();
            } else {
                loadVideos();
            }
        } catch (Exception e) {
            if (imdbId != null && !imdbId.isEmpty() && !imdbId.equals("null")) {
                loadOmdb();
            } else {
                loadVideos();
            }
            e.printStackTrace();
        }
    }

    /**
     * Replaces the nativeAd field with a new request before loading, and the listener then checks
     * against that field.
     */
    private void loadFacebookNativeAd() {
        nativeAd = new NativeAd(this, "YOUR_NATIVE_PLACEMENT_ID");
        // Set a listener to get notified on changes or when the user interact with the ad.
        NativeAdListener listener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                AppLog.logDebug("MovieDetailActivity", "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                AppLog.logDebug("MovieDetailActivity", "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                AppLog.logInfo("MovieDetailActivity", "Native ad is loaded and ready to be displayed!");

                // Displays the ad only if it is still the one stored in the field. A load that
                // completes after a newer request has replaced the field is ignored.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                showNativeAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                AppLog.logInfo("MovieDetailActivity", "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                AppLog.logInfo("MovieDetailActivity", "Native ad impression logged!");
            }
        };

        // Request an ad
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(listener)
                        .build());
    }

    /**
     * With no local link, meaning an error flag or a spider result without a URL, it opens the
     * stream list without a local URL or id. The second condition passes for any non-null URL
     * whichever value getIsAvaliable returns, and then the URL and id are passed on. Only a
     * non-error, non-spider result with no URL falls through to the busy toast.
     */
    public void handleLocalStream(LocalStream localStream) {
        if (localStream.getError() || (localStream.getMessage().getIsSpider() && localStream.getMessage().getUrl() == null)) {
            StreamingListActivity.start(this, null, null, tmdbId, imdbId,
                    currentMovie.getTitle(), "movie", null, null,
                    genreNames, currentMovie.getPosterPath(), currentMovie.getReleaseDate());
        } else if ((localStream.getMessage().getUrl() != null && localStream.getMessage().getIsAvaliable()) || (localStream.getMessage().getUrl() != null && !localStream.getMessage().getIsAvaliable())) {
            StreamingListActivity.start(this, localStream.getMessage().getUrl(), localStream.getMessage().getId(), tmdbId, imdbId,
                    currentMovie.getTitle(), "movie", null, null,
                    genreNames, currentMovie.getPosterPath(), currentMovie.getReleaseDate());
        } else {
            Toast.makeText(this, "The server is currently busy. Please try again later.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the progress dialog before loading. The image observer closes it again through
     * showImageSlider on success, or through the error handlers.
     */
    public void requestImages() {
        new AnalyticsLogger(this).logViewImage(this, currentMovie.getTitle());
        showProgress("Loading");
        loadImages();
    }

    /**
     * Uses the collection stored by showCollection. The button that calls this sits in a section
     * that stays hidden until that collection has arrived.
     */
    public void openCollection() {
        startActivity(new Intent(this, CollectionActivity.class)
                .putExtra("collectionDetails", collection).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void showImageSlider(Image image) {
        // This closes the progress dialog that requestImages showed before the images were loaded.
        dismissProgress();
        // Backdrops come first, then posters, all built with the "backdrop" size. The slider opens
        // only when at least one image exists, so an empty result simply closes the progress
        // dialog.
        if (image != null) {
            ArrayList<String> slideImages = new ArrayList<>();
            for (int n = 0; n < image.getBackdrops().size(); n++) {
                slideImages.add((ImageUrls.buildImageUrl(image.getBackdrops().get(n).getFilePath(), "backdrop")));
            }
            for (int m = 0; m < image.getPosters().size(); m++) {
                slideImages.add((ImageUrls.buildImageUrl(image.getPosters().get(m).getFilePath(), "backdrop")));
            }
            if (slideImages.size() > 0) {
                SliderBuilder sliderBuilder = new SliderBuilder(this);
                sliderBuilder.setImagePaths(slideImages);
                sliderBuilder.setTheme(0);
                sliderBuilder.start();
            }
        }
    }

    /**
     * The id comes from the loaded details, so before showMovieDetails runs this shows the
     * not-found toast.
     */
    public void openImdbPage() {
        if (imdbId != null && !imdbId.isEmpty()) {
            new AnalyticsLogger(this).logExternalLinkClicked("movieImdb", currentMovie.getTitle(), this);
            startActivity(new Intent(this, WebViewTest.class)
                    .putExtra("link", "http://www.imdb.com/title/" + imdbId));
        } else {
            Toast.makeText(this, "Sorry No IMDB Link Found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The homepage URL is passed as is to the in-app web view screen.
     */
    public void openOfficialSite() {
        if (homepageUrl != null && !homepageUrl.isEmpty()) {
            new AnalyticsLogger(this).logExternalLinkClicked("movieOfficial", currentMovie.getTitle(), this);
            startActivity(new Intent(this, WebViewTest.class)
                    .putExtra("link", homepageUrl));
        } else {
            Toast.makeText(this, "Sorry No Official Site Found", Toast.LENGTH_SHORT).show();
        }
    }

    public void openTmdbPage() {
        if (tmdbId != null && !tmdbId.isEmpty()) {
            new AnalyticsLogger(this).logExternalLinkClicked("movieTmdb", currentMovie.getTitle(), this);
            startActivity(new Intent(this, WebViewTest.class)
                    .putExtra("link", "https://www.themoviedb.org/movie/" + tmdbId));
        } else {
            Toast.makeText(this, "Sorry No TMDB Link Found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Login is checked through sessionId being non-null. The actual add or remove choice is made
     * in toggleAccountState from isFavourite.
     */
    public void toggleFavourite() {
        new AnalyticsLogger(this).logMarkWatched(this, "movie", currentMovie.getTitle());
        if (sessionId != null) {
            toggleAccountState("favorite");
        } else {
            Toast.makeText(this, "Please Login to use this Feature", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same login gate as favourites. Direction is chosen from isOnWatchlist.
     */
    public void toggleWatchlist() {
        if (sessionId != null) {
            toggleAccountState("watchlist");
        } else {
            Toast.makeText(this, "Please Login to use this Feature", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the rating dialog only for logged-in users. The chosen rating is posted through
     * submitSelectedRating.
     */
    public void rateMovie() {
        new AnalyticsLogger(this).logRateMedia(this, "movie", currentMovie.getTitle());
        if (sessionId != null) {
            DialogHelper.showRateMovieDialog(this, (selectedRating, dialog) -> submitSelectedRating(selectedRating, dialog));
        } else {
            Toast.makeText(this, "Please Login to use this Feature", Toast.LENGTH_SHORT).show();
        }
    }

    public void openInstagram() {
        new AnalyticsLogger(this).logReportProblem();
        BrowserUtils.openUrl(this, "https://www.instagram.com/example_profile/");
    }


    public void shareApp() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // The share text uses the movie this screen was started with, so it works before the
        // details load and when their request fails.
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey, Enjoy Watching '" + currentMovie.getTitle() + "' on " + getString(R.string.app_name) + " app. "
                + getString(R.string.app_name)
                + " app allows you to enjoy movies and series in full hd totally free on your phone. Download it now on https://play.google.com/store/apps/details?id=" + getPackageName());
        // Starts the send intent directly, without a chooser.
        startActivity(sendIntent);
    }

    public void reportProblem() {
        DialogHelper.showReportDialog(this);
    }

    /**
     * Requires setupBottomSheet to have run, as onCreate does before any click listener is
     * attached.
     */
    public void expandBottomSheet() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onPostResponse(UserPostResponse userPostResponse, String type) {
        if (userPostResponse != null && type.equalsIgnoreCase("favorite")) {
            Toast.makeText(this, userPostResponse.getStatusMessage(), Toast.LENGTH_SHORT).show();
            if (isFavourite) {
                binding.favouriteAddLayout.setVisibility(View.VISIBLE);
                binding.favouriteRemoveLayout.setVisibility(View.GONE);
                isFavourite = false;
            } else {
                binding.favouriteRemoveLayout.setVisibility(View.VISIBLE);
                binding.favouriteAddLayout.setVisibility(View.GONE);
                DialogHelper.showRateMovieDialog(this, (selectedRating, dialog) -> submitRating(selectedRating, dialog));
                isFavourite = true;
            }

        } else if (userPostResponse != null && type.equalsIgnoreCase("watchlist")) {
            Toast.makeText(this, userPostResponse.getStatusMessage(), Toast.LENGTH_SHORT).show();
            if (isOnWatchlist) {
                binding.headerImageBinding.watchlistIconImg.setVisibility(View.VISIBLE);
                binding.headerImageBinding.watchlistIconFillImg.setVisibility(View.GONE);
                isOnWatchlist = false;
            } else {
                binding.headerImageBinding.watchlistIconFillImg.setVisibility(View.VISIBLE);
                binding.headerImageBinding.watchlistIconImg.setVisibility(View.GONE);
                isOnWatchlist = true;
            }
        }

    }

    @Override
    public void onAlternativeLoaded(AccountMovieDetailAlternative accountMovieDetail) {
        try {
            if (accountMovieDetail != null) {
                binding.userRatingBinding.rootView.setVisibility(View.VISIBLE);
                binding.userRatingBinding.ratingText.setText(accountMovieDetail.getRated().getValue());
                if (accountMovieDetail.getFavorite()) {
                    binding.favouriteRemoveLayout.setVisibility(View.VISIBLE);
                    binding.favouriteAddLayout.setVisibility(View.GONE);
                    isFavourite = true;
                } else {
                    binding.favouriteAddLayout.setVisibility(View.VISIBLE);
                    binding.favouriteRemoveLayout.setVisibility(View.GONE);
                    isFavourite = false;
                }
                if (accountMovieDetail.getWatchlist()) {
                    binding.headerImageBinding.watchlistIconFillImg.setVisibility(View.VISIBLE);
                    binding.headerImageBinding.watchlistIconImg.setVisibility(View.GONE);
                    isOnWatchlist = true;
                } else {
                    binding.headerImageBinding.watchlistIconFillImg.setVisibility(View.GONE);
                    binding.headerImageBinding.watchlistIconImg.setVisibility(View.VISIBLE);
                    isOnWatchlist = false;
                }
            }

            checkStreamingAvailability();

        } catch (Exception e) {
            checkStreamingAvailability();

        }
    }

    @Override
    public void onMovieDetailLoaded(AccountMovieDetail accountMovieDetail) {
        try {
            if (accountMovieDetail != null) {
                if (accountMovieDetail.getFavorite()) {
                    binding.favouriteRemoveLayout.setVisibility(View.VISIBLE);
                    binding.favouriteAddLayout.setVisibility(View.GONE);
                    isFavourite = true;
                } else {
                    binding.favouriteRemoveLayout.setVisibility(View.GONE);
                    binding.favouriteAddLayout.setVisibility(View.VISIBLE);
                    isFavourite = false;
                }
                if (accountMovieDetail.getWatchlist()) {
                    binding.headerImageBinding.watchlistIconFillImg.setVisibility(View.VISIBLE);
                    binding.headerImageBinding.watchlistIconImg.setVisibility(View.GONE);
                    isOnWatchlist = true;
                } else {
                    binding.headerImageBinding.watchlistIconFillImg.setVisibility(View.GONE);
                    binding.headerImageBinding.watchlistIconImg.setVisibility(View.VISIBLE);
                    isOnWatchlist = false;
                }
            }

            checkStreamingAvailability();

        } catch (Exception e) {
            checkStreamingAvailability();

        }
    }

    @Override
    public void onUserRatingLoaded(UserRating userRating) {
        Toast.makeText(this, userRating.getStatusMessage(), Toast.LENGTH_SHORT).show();
        if (userRating.getStatusCode() == 12 || userRating.getStatusCode() == 1) {
            binding.userRatingBinding.rootView.setVisibility(View.VISIBLE);
            binding.userRatingBinding.ratingText.setText(selectedRating + ".0");
        }

    }

    @Override
    public void onMediaClick(Movie movie, String mediaType) {
        // Opens the tapped movie in a new instance and finishes this one, so moving between
        // related movies does not stack screens.
        MovieDetailActivity.start(this, movie);
        finish();
    }

    @Override
    public void onCastClick(Cast cast) {
        Intent i = new Intent(this, ProfileDetailActivity.class);
        // backdropUrl is this movie's backdrop, passed along as the profile screen's background
        // image.
        i.putExtra("profilePicLink", ImageUrls.buildImageUrl(cast.getProfilePath(), "cast"));
        i.putExtra("profileId", String.valueOf(cast.getId()));
        i.putExtra("profileName", cast.getName());
        i.putExtra("profileBackground", backdropUrl);
        startActivity(i);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PreferenceStore<Integer> store = new PreferenceStore<>(this);
        int counter = store.get("MEDIA_ADS_COUNT", 0) + 1;
        new PreferenceStore<>(this).put("MEDIA_ADS_COUNT", counter);

        Integer mediaCount = new PreferenceStore<Integer>(this).get("MEDIA_COUNT", 0);

        AppLog.logDebug("mediacount counter", mediaCount + " ----- " + counter);
        if (counter % mediaCount == 0) {
            try {
                InterstitialAdManager.getInstance();
                MaxInterstitialAd interstitialAd = InterstitialAdManager.getInterstitialAd();
                if (interstitialAd.isReady()) {
                    interstitialAd.showAd();
                    new PreferenceStore<>(this).put("MEDIA_ADS_COUNT", 0);
                    AppLog.logDebug("counter", "" + new PreferenceStore<Integer>(this).get("MEDIA_ADS_COUNT", 0));

                    new AnalyticsLogger(this).logApplovinInterstitialShown();
                } else {
                    new AnalyticsLogger(this).logNoInterstitialShown();
                }
            } catch (NullPointerException exception) {
                InterstitialAdManager.getInstance();
                InterstitialAdManager.loadInterstitialAd(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

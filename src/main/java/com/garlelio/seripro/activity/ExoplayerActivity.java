/*
 * Plays a video URL passed in through intent extras in a full-screen ExoPlayer, with ten-second
 * seek buttons, a fit/zoom toggle, handoff of the URL to outside apps, and optional subtitles that
 * are searched, downloaded as a zip, unpacked and merged into the playing source. onCreate reads
 * the extras and wires views, onResume builds the player through initializePlayer, and onPause and
 * onStop release it after savePlayerState copies window, position and playWhenReady into fields
 * that onSaveInstanceState writes to the bundle. For subtitles, the subtitle button checks storage
 * permission and pauses, fetchSubtitles feeds showSubtitleState, which lists results as radio
 * buttons, a pick stores subtitleUrl, and the download button runs DownloadSubtitleTask, whose
 * onPostExecute unzips and re-prepares the player. A banner ad loads alongside, and the player
 * listener shows the ad wrapper only while paused and after an ad has loaded.
 */
package com.garlelio.seripro.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProviders;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.garlelio.seripro.R;
import com.garlelio.seripro.viewmodel.SubtitleViewModel;
import com.garlelio.seripro.binding.ActivityExoplayerBinding;
import com.garlelio.seripro.pojo.Streaming.OpenSubtitle;
import com.garlelio.seripro.utils.AppLog;
import com.garlelio.seripro.utils.PreferenceStore;
import com.garlelio.seripro.utils.Resource;
import com.garlelio.seripro.utils.DialogHelper;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ExoplayerActivity extends AppCompatActivity implements View.OnClickListener {

  private PlayerView playerView;
  private SimpleExoPlayer player;
  private DefaultTrackSelector trackSelector;
  /**
   * Track groups last checked by onTracksChanged; set back to null for each new player so its
   * first track report is always checked.
   */
  private TrackGroupArray lastTracks;
  private RelativeLayout forwardLayout, replayLayout;
  ImageView enlargeButton, subtitleButton;
  private ProgressBar progressBar;

  /**
   * Playback state kept across player release and rebuild: savePlayerState fills these,
   * onSaveInstanceState writes them, onCreate restores them and initializePlayer seeks to them.
   */
  private boolean playWhenReady;
  private int window;
  private long position;

  /**
   * Read from the launch extras in onCreate; videoUrl and streamingType must be set before
   * onResume builds the player.
   */
  private String videoUrl;
  private String imdbId;
  private String seasonNo;
  private String episodeNo;
  private String title;
  private String streamingType;

  /**
   * Video source built by initializePlayer; DownloadSubtitleTask merges it with the subtitle
   * track, so it must stay the source the player is playing.
   */
  MediaSource mediaSource;
  private SubtitleView subtitleView;

  /**
   * Zip link of the radio button last clicked; null means nothing chosen, which makes the download
   * button show a hint, and the close button clears it.
   */
  String subtitleUrl;
  ActivityExoplayerBinding binding;

  /**
   * Set when the banner reports a load and never reset, so after the first load the ad wrapper
   * appears on every pause.
   */
  boolean adLoaded;

  /**
   * Reads the launch extras, styles the subtitle view, wires click listeners and restores playback
   * state; the player itself is built later, in onResume.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = ActivityExoplayerBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    videoUrl = getIntent().getStringExtra("url");
    imdbId = getIntent().getStringExtra("imdbId");
    title = getIntent().getStringExtra("title");
    streamingType = getIntent().getStringExtra("streamingType");
    seasonNo = getIntent().getStringExtra("seasonNo");
    episodeNo = getIntent().getStringExtra("episodeNo");

    AppLog.logDebug("playable streaming Url", videoUrl);

    binding.mediaName.setText(title);
    setupToolbar();
    setupAds();

    PreferenceStore<Boolean> store = new PreferenceStore<>(this);
    Boolean doNotShow = store.get("DONOT_SHOW", false);
    // The dialog opens until "don't show again" stores DONOT_SHOW as true; a missing value counts as false.
    if(!doNotShow) {
      DialogHelper.showPlayerDownloadDialog(this);
    }

    // A fresh launch starts at window 0, position 0 and plays; a re-created activity takes the
    // values onSaveInstanceState stored. With window 0 rather than -1, initializePlayer seeks on a
    // fresh launch too.
    if (savedInstanceState == null) {
      playWhenReady = true;
      window = 0;
      position = 0;
    } else {
      playWhenReady = savedInstanceState.getBoolean("play_when_ready");
      window = savedInstanceState.getInt("window");
      position = savedInstanceState.getLong("position");
    }

    String userAgent = Util.getUserAgent(this, "mediaPlayerSample");

    DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
    new DefaultDataSourceFactory(this, userAgent, bandwidthMeter);
    forwardLayout = findViewById(R.id.rl_forward);
    replayLayout = findViewById(R.id.rl_replay);
    progressBar = findViewById(R.id.progress_bar);
    subtitleView = findViewById(R.id.sub);
    enlargeButton = findViewById(R.id.enlarge);
    subtitleButton = findViewById(R.id.subtitle);

    // White text with transparent background and window and a black drop shadow in a font from
    // assets; turning off embedded styles stops styling inside the subtitle file from overriding
    // this.
    subtitleView.setBackgroundColor(getResources().getColor(R.color.primary_light));
    Typeface subtitleTypeface =
        Typeface.createFromAsset(
            getAssets(), "fonts/" + getResources().getString(R.string.openSans_regular));
    subtitleView.setStyle(
        new CaptionStyleCompat(
            Color.WHITE, Color.TRANSPARENT, Color.TRANSPARENT,
            CaptionStyleCompat.EDGE_TYPE_DROP_SHADOW, Color.BLACK, subtitleTypeface));
    subtitleView.setApplyEmbeddedStyles(false);

    // Every clickable control routes to onClick, which switches on the view id.
    forwardLayout.setOnClickListener(this);
    replayLayout.setOnClickListener(this);
    enlargeButton.setOnClickListener(this);
    subtitleButton.setOnClickListener(this);
    binding.closeImage.setOnClickListener(this);
    binding.shareUrl.setOnClickListener(this);
    binding.smartTvCast.setOnClickListener(this);
    binding.readDialogImage.setOnClickListener(this);
    binding.downloadText.setOnClickListener(this);
    binding.cancelText.setOnClickListener(this);
  }

  /**
   * Renders each state the subtitle LiveData emits: a spinner while loading, a radio list on
   * success, and a toast or dialog for each kind of failure; any other status is ignored. Every
   * non-loading case hides the spinner, and playback stays paused until download or cancel.
   */
  private void showSubtitleState(Resource<List<OpenSubtitle>> result) {
    switch (result.status) {
      case LOADING:
        {
          progressBar.setVisibility(View.VISIBLE);
          break;
        }
      case SUCCESS:
        {
          progressBar.setVisibility(View.GONE);
          binding.subtitleWrapper.setVisibility(View.VISIBLE);
          // Drops buttons from an earlier search so repeated searches do not stack their lists.
          binding.subtitleRadioGroup.removeAllViews();
          // Each result gets a button, the first included; an empty list leaves the group empty.
          for (int i = 0; i < result.data.size(); i++) {
            AppLog.logMessage(result.data.get(i).getZipdownloadlink());
            RadioButton rb = new RadioButton(this);
            rb.setText(result.data.get(i).getSubfilename());
            rb.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/OpenSans-Regular.ttf"));
            rb.setTextColor(getResources().getColor(R.color.white));
            rb.setTextSize(16);
            rb.setBottom(10);
            rb.setPadding(20, 0, 0, 0);
            // Held in a local per loop pass so each button's listener keeps its own link.
            String url = result.data.get(i).getZipdownloadlink();
            rb.setOnClickListener(v -> onSubtitleSelected(url, v));
            binding.subtitleRadioGroup.addView(rb);
          }
          break;
        }
      case NO_RESULT:
        {
          progressBar.setVisibility(View.GONE);
          Toast.makeText(this, "Sorry, something went wrong. Please try later", Toast.LENGTH_SHORT)
              .show();
          break;
        }
      case INTERNET_ERROR:
        {
          progressBar.setVisibility(View.GONE);
          DialogHelper.showNoInternetDialog(this);
          break;
        }
      case SERVER_ERROR:
        {
          progressBar.setVisibility(View.GONE);
          DialogHelper.showServerUnreachableDialog(this);
          break;
        }
      default:
        {
          break;
        }
    }
  }

  /**
   * Called by the player view whenever its controller shows or hides. It re-applies the immersive
   * full-screen flags, lifts the subtitle view 200 pixels while the controls show and lowers it
   * when they hide, and shows the toolbar only with the controls. The margin change is relative,
   * so it relies on show and hide events alternating.
   */
  private void setControlsVisibility(FrameLayout.LayoutParams layoutParams, int visibility) {
    getWindow()
        .getDecorView()
        .setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    if (visibility == View.VISIBLE) {
      layoutParams.bottomMargin = layoutParams.bottomMargin + 200;
      subtitleView.requestLayout();
      binding.exoToolbar.setVisibility(View.VISIBLE);
    } else {
      layoutParams.bottomMargin = layoutParams.bottomMargin - 200;
      subtitleView.requestFocus();
      binding.exoToolbar.setVisibility(View.GONE);
    }
  }

  /**
   * Only records the chosen link and recolours the download text as a cue; nothing is fetched
   * until the download button is pressed.
   */
  private void onSubtitleSelected(String url, View v) {

    subtitleUrl = url;
    AppLog.logMessage(subtitleUrl + " ------- onclick");
    binding.downloadText.setTextColor(getResources().getColor(R.color.underlining));
  }

  /**
   * A banner load sets adLoaded and a failed load calls loadAd again straight away; the other
   * callbacks do nothing. Auto-refresh is started before the first load.
   */
  private void setupAds() {
        binding.mrecAdView.setListener(new MaxAdViewAdListener() {
      @Override
      public void onAdExpanded(MaxAd ad) {

      }
      @Override
      public void onAdCollapsed(MaxAd ad) {

      }

      @Override
      public void onAdLoaded(MaxAd ad) {
        adLoaded = true;
      }
      @Override
      public void onAdLoadFailed(String adUnitId, MaxError error) {
        binding.mrecAdView.loadAd();
      }

      @Override
      public void onAdDisplayed(MaxAd ad) {

      }

      @Override
      public void onAdHidden(MaxAd ad) {

      }

      @Override
      public void onAdClicked(MaxAd ad) {

      }

      @Override
      public void onAdDisplayFailed(MaxAd ad, MaxError error) {

      }
    });

    binding.mrecAdView.startAutoRefresh();
    binding.mrecAdView.loadAd();

  }

  /**
   * Builds the launch intent with the same extra keys onCreate reads back; FLAG_ACTIVITY_NEW_TASK
   * lets a context that is not an activity start it.
   */
  public static void start(
      Context context,
      String url,
      String imdbId,
      String title,
      String streamingType,
      String seasonNo,
      String episodeNo) {
    Intent intent = new Intent(context, ExoplayerActivity.class);
    intent.putExtra("url", url);
    intent.putExtra("imdbId", imdbId);
    intent.putExtra("title", title);
    intent.putExtra("streamingType", streamingType);
    intent.putExtra("seasonNo", seasonNo);
    intent.putExtra("episodeNo", episodeNo);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  /**
   * Uses the binding's toolbar as the action bar with an up arrow tinted to the underlining
   * colour; tapping it reaches onOptionsItemSelected.
   */
  private void setupToolbar() {
    setSupportActionBar(binding.exoToolbar);
    getSupportActionBar().setHomeButtonEnabled(true);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    Drawable drawable = getResources().getDrawable(R.drawable.ic_keyboard_backspace_black_24dp);
    drawable.setColorFilter(getResources().getColor(R.color.underlining), PorterDuff.Mode.SRC_ATOP);
    getSupportActionBar().setHomeAsUpIndicator(drawable);
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  /**
   * Re-hides the system bars each time the screen returns, and builds a player only when none
   * exists, which after onPause is always the case since releasePlayer sets it to null.
   */
  @Override
  public void onResume() {
    super.onResume();
    getWindow()
        .getDecorView()
        .setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    if (player == null) {
      initializePlayer();
    }
  }

  /**
   * Releases on every pause; the second call from onStop finds player null and does nothing.
   */
  @Override
  public void onPause() {
    super.onPause();
    releasePlayer();
  }

  @Override
  public void onStop() {
    super.onStop();
    releasePlayer();
  }

  /**
   * Needs a non-null player; onSaveInstanceState and releasePlayer check first, and the button
   * paths run only while the screen is active.
   */
  private void savePlayerState() {
    position = player.getCurrentPosition();
    window = player.getCurrentWindowIndex();
    playWhenReady = player.getPlayWhenReady();
  }

  /**
   * Uses the activity-scoped view model and starts a search for this title, season and episode;
   * each emitted state reaches showSubtitleState.
   */
  private void fetchSubtitles() {

    SubtitleViewModel subtitleViewModel = ViewModelProviders.of(this).get(SubtitleViewModel.class);
    subtitleViewModel.loadSubtitles(imdbId, seasonNo, episodeNo);
    subtitleViewModel.getSubtitles().observe(this, result -> showSubtitleState(result));
  }

  /**
   * Builds a new player with an adaptive track selector, hooks the state listener and the
   * controller callback, picks the media source from streamingType, attaches it to the view and
   * prepares it at the saved window and position.
   */
  private void initializePlayer() {
    playerView = findViewById(R.id.player_view);
    playerView.requestFocus();

    com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory trackSelectionFactory = new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory();
    trackSelector = new DefaultTrackSelector(trackSelectionFactory);
    lastTracks = null;
    player = new SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).build();

    // Taken once so the controller callback edits the same params object on every show and hide.
    FrameLayout.LayoutParams layoutParams =
        (FrameLayout.LayoutParams) subtitleView.getLayoutParams();

    player.addListener(new PlayerEventListener());
    playerView.setControllerVisibilityListener(
        visibility -> setControlsVisibility(layoutParams, visibility));

    DefaultHttpDataSourceFactory factory = new DefaultHttpDataSourceFactory("exoplayer_video");
    DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

    // streamingType must be non-null. "hls" in any letter case selects the HLS source; any other
    // value goes through ProgressiveMediaSource with the extractors factory.
    if (streamingType.equalsIgnoreCase("hls")) {
      mediaSource = new HlsMediaSource.Factory(factory).createMediaSource(Uri.parse(videoUrl));
    } else {
      mediaSource =
          new ProgressiveMediaSource.Factory(factory, extractorsFactory).createMediaSource(Uri.parse(videoUrl));
    }

    // The player view's built-in subtitle view stays hidden until DownloadSubtitleTask loads a
    // subtitle; the subtitle button reads its visibility as the on/off state.
    playerView.getSubtitleView().setVisibility(View.GONE);
    playerView.setControllerHideOnTouch(true);
    playerView.setUseArtwork(false);
    playerView.setPlayer(player);
    player.prepare(mediaSource);
    player.setPlayWhenReady(true);

    // -1 marks an unset window index
    boolean haveStartPosition = window != -1;
    if (haveStartPosition) {
      player.seekTo(window, position);
    }
    // With a start position, resetPosition is false so the seek just made is kept; resetState
    // false keeps the current timeline.
    player.prepare(mediaSource, !haveStartPosition, false);
  }

  /**
   * Takes a live snapshot if the player still exists; otherwise writes the values saved when it
   * was released.
   */
  @Override
  protected void onSaveInstanceState(Bundle outState) {
    if (player != null) {
      savePlayerState();
    }
    outState.putBoolean("play_when_ready", playWhenReady);
    outState.putInt("window", window);
    outState.putLong("position", position);
    super.onSaveInstanceState(outState);
  }

  /**
   * Saves the position before release so the next initializePlayer resumes there; nulling player
   * is what makes onResume rebuild it.
   */
  private void releasePlayer() {
    if (player != null) {
      savePlayerState();
      player.getPlayWhenReady();
      player.release();
      player = null;
      trackSelector = null;
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.rl_forward:
        {
          // Jumps 10 000 ms ahead and saves the new position.
          player.seekTo(player.getCurrentPosition() + 10_000);
          savePlayerState();
          break;
        }
      case R.id.rl_replay:
        {
          // Steps back 10 seconds without going below zero: at 25 000 ms it seeks to 15 000, at 7
          // 000 ms to 0.
          if (player.getCurrentPosition() > 10_000)
            player.seekTo(player.getCurrentPosition() - 10_000);
          else player.seekTo(0);
          break;
        }
      case R.id.share_url:
        {
          // Hands the stream URL to whichever app handles viewing it.
          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
          startActivity(intent);
          break;
        }
      case R.id.smart_tv_cast:
        {
          // Targets one specific package with the video type; if that app is not installed,
          // startActivity throws ActivityNotFoundException and the store page for the same package
          // opens instead.
          Intent intent = new Intent(Intent.ACTION_VIEW);
          intent.setDataAndType(Uri.parse(videoUrl), "video/*");
          intent.setPackage("com.instantbits.cast.webvideo");
          try {
            startActivity(intent);
          } catch (ActivityNotFoundException ex) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=com.instantbits.cast.webvideo"));
            startActivity(intent);
          }
          break;
        }
      case R.id.read_dialog_img:{

        DialogHelper.showPlayerDownloadDialog(this);
        break;
      }
      case R.id.enlarge:
        {
          AppLog.logMessage(playerView.getResizeMode() + "");
          // Toggles between fit and zoom; any mode other than fit counts as zoomed and returns to
          // fit. The icon shows what the next tap will do.
          if (playerView.getResizeMode() == AspectRatioFrameLayout.RESIZE_MODE_FIT) {
            enlargeButton.setImageDrawable(
                ResourcesCompat.getDrawable(getResources(), R.drawable.ic_shrink, null));
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
          } else {
            enlargeButton.setImageDrawable(
                ResourcesCompat.getDrawable(getResources(), R.drawable.ic_enlarge, null));
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
          }
          break;
        }
      case R.id.subtitle:
        {
          // Without storage permission playback pauses and the request goes out with code 0;
          // onRequestPermissionsResult continues the search once it is granted.
          int res = androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
          if (res != PackageManager.PERMISSION_GRANTED) {
            player.setPlayWhenReady(false);
            String[] permissions = new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(this, permissions, 0);
            return;
          }

          // Hidden means subtitles are off, so it pauses and searches; shown means they are on, so
          // it hides them and resumes.
          if (playerView.getSubtitleView().getVisibility() != View.VISIBLE) {
            player.setPlayWhenReady(false);
            fetchSubtitles();
          } else {
            playerView.getSubtitleView().setVisibility(View.GONE);
            player.setPlayWhenReady(true);
            Toast.makeText(this, "Subtitle disabled", Toast.LENGTH_SHORT).show();
          }
          break;
        }
      case R.id.close_img:
        {
          // Hides the ad wrapper and also drops any subtitle choice.
          binding.nativeAdWrapper.setVisibility(View.GONE);
          subtitleUrl = null;
          break;
        }
      case R.id.download_txt:
        {
          // Creates the folder under the app's data directory and downloads to srt.zip inside it;
          // onPostExecute later reads that same path.
          if (subtitleUrl != null) {

            AppLog.logMessage(subtitleUrl + " ------- downloadSubtitle");

            File file = new File(getApplicationInfo().dataDir + "/subtitle");
            file.mkdirs();

            new DownloadSubtitleTask(
                    subtitleUrl,
                    (getApplicationInfo().dataDir + "/subtitle/srt.zip"))
                .execute();

          } else
            Toast.makeText(
                    this,
                    "Please select a subtitle from the list",
                    Toast.LENGTH_SHORT)
                .show();
          break;
        }
      case R.id.cancel_txt:
        {
          // Closes the list without downloading and resumes playback.
          binding.subtitleWrapper.setVisibility(View.GONE);
          player.setPlayWhenReady(true);
          break;
        }
    }
  }

  /**
   * Any menu item, including the up arrow, closes the player with a slide animation.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem menuItem) {
    finish();
    overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    return super.onOptionsItemSelected(menuItem);
  }

  /**
   * Code 0 matches the request from the subtitle button; an empty grantResults, as when the
   * request is interrupted, counts as denied.
   */
  @Override
  public void onRequestPermissionsResult(
      int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    if (requestCode == 0) {
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        if (player != null) player.setPlayWhenReady(false);
        fetchSubtitles();
      } else {
        Toast.makeText(this, "You need to approve the permission to enjoy subtitle.", Toast.LENGTH_SHORT)
            .show();
      }
    }
  }

  /**
   * Player callbacks that drive the ad wrapper and spinner, report errors and warn about
   * unplayable video tracks.
   */
  private class PlayerEventListener implements Player.EventListener {

    // playback states: 1 idle, 2 buffering, 3 ready, 4 ended
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

      // The test reduces to playWhenReady alone: (true, READY) and (true, BUFFERING) both hide the
      // ad, while any paused state shows it once an ad has loaded.
      if(playWhenReady && playbackState == Player.STATE_READY || playWhenReady) {
        binding.nativeAdWrapper.setVisibility(View.GONE);
      }
      else {
        if(adLoaded)
          binding.nativeAdWrapper.setVisibility(View.VISIBLE);
      }

      // Idle and buffering show the spinner; ready and ended hide it.
      if (playbackState == Player.STATE_BUFFERING || playbackState == Player.STATE_IDLE) {
        progressBar.setVisibility(View.VISIBLE);
      } else if (playbackState == Player.STATE_READY || playbackState == Player.STATE_ENDED) {
        progressBar.setVisibility(View.GONE);
      }
    }

    @Override
    public void onPlayerError(com.google.android.exoplayer2.ExoPlaybackException e) {
      // Shows one generic message for any error, then logs the cause by type, calling the getter
      // that matches that type.
      Toast.makeText(ExoplayerActivity.this, "The media could not be loaded, either because the server or network failed or because the format is not supported.", Toast.LENGTH_LONG).show();
      String errorString = null;
      switch (e.type) {
        case ExoPlaybackException.TYPE_RENDERER:
          errorString = "TYPE_RENDERER: " + e.getRendererException().getMessage();
          break;
        case ExoPlaybackException.TYPE_SOURCE:
          errorString = "TYPE_SOURCE: " + e.getSourceException().getMessage();
          break;
        case ExoPlaybackException.TYPE_UNEXPECTED:
          errorString = "TYPE_UNEXPECTED: " + e.getUnexpectedException().getMessage();
          break;
        default:
            errorString = e.getMessage();
      }
      AppLog.logDebug("ExoplayerActivity", errorString);
    }

    @Override
    public void onTracksChanged(
        TrackGroupArray trackGroups,
        TrackSelectionArray trackSelections) {
      // Compares by reference, so the check runs once per new track group array rather than on
      // every selection change.
      if (trackGroups != lastTracks) {
        com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo mappedTrackInfo =
            trackSelector.getCurrentMappedTrackInfo();
        // video tracks (type 2) that are all unsupported (1)
        if (mappedTrackInfo != null
            && mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_VIDEO) == MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
          Toast.makeText(ExoplayerActivity.this, "Error unsupported track", Toast.LENGTH_SHORT).show();
        }
        lastTracks = trackGroups;
      }
    }
  }

  /**
   * Downloads the chosen zip on a background thread to destinationPath, then on the main thread
   * unzips it and adds the subtitle to playback. As an inner class it uses the activity's player,
   * views and mediaSource directly.
   */
  class DownloadSubtitleTask extends AsyncTask<String, String, String> {

    String url, destinationPath;

    public DownloadSubtitleTask(String url, String path) {

      this.url = url;
      this.destinationPath = path;
    }

    @Override
    protected String doInBackground(String... params) {
      int count;
      InputStream is = null;
      OutputStream os = null;
      HttpURLConnection conn = null;

      try {
        URL url = new URL(this.url);
        conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
        conn.connect();
        // A non-200 reply is only logged; for 4xx and 5xx codes getInputStream then throws and the
        // catch handles it.
        if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
          Log.d(
              "downloadZipFile",
              "Server ResponseCode="
                  + conn.getResponseCode()
                  + " ResponseMessage="
                  + conn.getResponseMessage());
        }
        is = conn.getInputStream();
        Log.d("downloadZipFile", "destinationFilePath=" + destinationPath);

        File destinationFile = new File(destinationPath);
        destinationFile.createNewFile();

        os = new FileOutputStream(this.destinationPath);

        // Copies in 4 KB chunks until read returns -1 at end of stream.
        byte data[] = new byte[4096];
        while ((count = is.read(data)) != -1) {
          os.write(data, 0, count);
        }
        Log.e("flow", "here");
      } catch (Exception e) {
        Log.e("flow", "here1");
        e.printStackTrace();
        // drop the archive of an earlier download, so a failed one is not unzipped as a success
        new File(destinationPath).delete();
      } finally {
        // Runs on success and failure alike, closing both streams before the connection is
        // dropped.
        try {
          if (os != null) {
            os.close();
          }
          if (is != null) {
            is.close();
          }
        } catch (IOException ioe) {
          ioe.printStackTrace();
        }
        if (conn != null) {
          conn.disconnect();
        }
      }

      // Only logs the target folder and name; the task's result is always null.
      File destinationFile = new File(destinationPath);
      Log.d(
          "downloadZipFile",
          "f.getParentFile().getPath()=" + destinationFile.getParentFile().getPath());
      Log.d(
          "downloadZipFile",
          "f.getName()=" + destinationFile.getName().replace(".zip", ""));

      return null;
    }

    @Override
    protected void onPostExecute(String file) {
      super.onPostExecute(file);
      AppLog.logDebug("process", "completed");

      // The zip path is rebuilt here rather than taken from destinationPath, so it must stay equal
      // to the path passed in onClick. doInBackground always returns null and deletes the archive
      // on a failure, so a failed download still reaches unzip, which then returns false on the
      // missing archive.
      boolean result = unzip(getApplicationInfo().dataDir + "/subtitle/srt.zip");

      if (result) {
        playerView.getSubtitleView().setVisibility(View.VISIBLE);

        // Declares the track as SubRip text in English with no id or flags, matching the file
        // unzip writes.
        Format subtitleFormat =
            Format.createTextSampleFormat(
                null,
                "application/x-subrip",
                Format.NO_VALUE,
                "en");

        // unzip renames any .srt entry to subtitle.srt, so this fixed name finds it; with several
        // .srt entries the last one written wins.
        Uri subtitleUri = Uri.fromFile(new File(getApplicationInfo().dataDir + "/subtitle/subtitle.srt"));
        // duration left unset (Long.MIN_VALUE + 1)
        SingleSampleMediaSource subtitleSource =
            new SingleSampleMediaSource.Factory(
                new DefaultDataSourceFactory(ExoplayerActivity.this, "exoplayer_video")).createMediaSource(
                subtitleUri,
                subtitleFormat,
                C.TIME_UNSET);

        // Plays the video and the subtitle side by side as one source.
        MergingMediaSource newMediaSource =
            new MergingMediaSource(mediaSource, subtitleSource);
        // onPause releases the player, so it is null if the screen was left during the download;
        // onResume then builds a new one.
        if (player != null) player.prepare(newMediaSource, false, false);
      } else Toast.makeText(ExoplayerActivity.this, "Sorry, something went wrong.", Toast.LENGTH_SHORT).show();

      // Resumes playback and closes the list whether or not the subtitle loaded.
      if (player != null) player.setPlayWhenReady(true);
      binding.subtitleWrapper.setVisibility(View.GONE);
    }

    /**
     * Extracts each entry into the archive's own folder, renaming .srt entries to subtitle.srt,
     * and returns true only when every entry was handled; any I/O error, including a missing
     * archive, returns false.
     */
    public boolean unzip(String file) {
      ZipInputStream zipInputStream = null;
      try {
        String destinationFolderPath = new File(file).getParentFile().getPath();
        FileInputStream fileInputStream = new FileInputStream(file);
        zipInputStream = new ZipInputStream(new BufferedInputStream(fileInputStream));

        ZipEntry zipEntry;
        int count;

        final int BUFFER_SIZE = 1024;
        byte[] buffer = new byte[BUFFER_SIZE];

        while ((zipEntry = zipInputStream.getNextEntry()) != null) {
          String filename = zipEntry.getName();
          // Extension runs from the last dot: ep1.en.srt gives .srt and becomes subtitle.srt,
          // while a name with no dot gives an empty extension and keeps its name.
          int dotIndex = filename.lastIndexOf(".");
          String ext = dotIndex >= 0 ? filename.substring(dotIndex) : "";

          // change filename
          if (ext.equalsIgnoreCase(".srt")) filename = "subtitle.srt";
          AppLog.logDebug("filename here", filename + " **** " + ext);

          // skip entries that would be written outside the subtitle folder
          File target = new File(destinationFolderPath, filename);
          // Appending the separator stops a sibling folder whose name merely starts with the same
          // text from passing the prefix test.
          if (!target.getCanonicalPath()
              .startsWith(new File(destinationFolderPath).getCanonicalPath() + File.separator)) {
            zipInputStream.closeEntry();
            continue;
          }

          // Directory entries are created and file entries copied in 1 KB chunks; a file of the
          // same name is replaced.
          if (zipEntry.isDirectory()) {
            File directory = new File(destinationFolderPath + "/" + filename);
            directory.mkdirs();
          } else {
            FileOutputStream outputStream =
                new FileOutputStream(destinationFolderPath + "/" + filename);
            try {
              while ((count = zipInputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, count);
              }
            } finally {
              outputStream.close();
            }
            zipInputStream.closeEntry();
          }
        }
        // Reaching here means every entry was handled; the close in finally repeats without
        // effect.
        zipInputStream.close();
        AppLog.logDebug("ExoplayerActivity", "Finished unzip");
        return true;
      } catch (IOException e) {
        e.printStackTrace();
        Log.e("ExoplayerActivity", "Unzip Error", e);
        return false;
      } finally {
        try {
          if (zipInputStream != null) zipInputStream.close();
        } catch (IOException ignored) {
        }
      }
    }
  }
}

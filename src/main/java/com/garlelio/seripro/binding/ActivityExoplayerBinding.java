/*
 * Binds the views of the activity_exoplayer layout to typed references, so callers reach them
 * without their own findViewById calls. Either inflate overload inflates the layout and hands the
 * root to bind. bind looks up each required child by ID, casts it to its widget type and passes
 * them all to the private constructor. Each field is final and set once. Any lookup that returns
 * null stops binding and throws an exception naming that resource, so a bound instance never holds
 * a null child reference.
 */
package com.garlelio.seripro.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.garlelio.seripro.R;
import com.garlelio.seripro.utils.CustomTextView;

public final class ActivityExoplayerBinding {
  /**
   * The top-level view of the inflated layout, returned by getRoot. bind casts it to FrameLayout,
   * so the layout's root element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomTextView cancelText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final CustomTextView downloadText;

  @NonNull
  public final Toolbar exoToolbar;

  @NonNull
  public final CustomTextView mediaName;

  @NonNull
  public final MaxAdView mrecAdView;

  @NonNull
  public final ConstraintLayout nativeAdWrapper;

  @NonNull
  public final ImageView readDialogImage;

  @NonNull
  public final LinearLayout shareUrl;

  @NonNull
  public final LinearLayout smartTvCast;

  @NonNull
  public final RadioGroup subtitleRadioGroup;

  @NonNull
  public final ConstraintLayout subtitleWrapper;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The argument order must match the call in bind, because several adjacent parameters share a
   * type and a swapped pair would still compile.
   */
  private ActivityExoplayerBinding(@NonNull FrameLayout rootView,
      @NonNull CustomTextView cancelText, @NonNull ImageView closeImage,
      @NonNull CustomTextView downloadText, @NonNull Toolbar exoToolbar,
      @NonNull CustomTextView mediaName, @NonNull MaxAdView mrecAdView,
      @NonNull ConstraintLayout nativeAdWrapper, @NonNull PlayerView playerView,
      @NonNull ProgressBar progressBar, @NonNull ImageView readDialogImage,
      @NonNull FrameLayout rootLayout, @NonNull CustomTextView searchText,
      @NonNull LinearLayout shareUrl, @NonNull LinearLayout smartTvCast, @NonNull SubtitleView sub,
      @NonNull RadioGroup subtitleRadioGroup, @NonNull ConstraintLayout subtitleWrapper) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.closeImage = closeImage;
    this.downloadText = downloadText;
    this.exoToolbar = exoToolbar;
    this.mediaName = mediaName;
    this.mrecAdView = mrecAdView;
    this.nativeAdWrapper = nativeAdWrapper;
    this.readDialogImage = readDialogImage;
    this.shareUrl = shareUrl;
    this.smartTvCast = smartTvCast;
    this.subtitleRadioGroup = subtitleRadioGroup;
    this.subtitleWrapper = subtitleWrapper;
  }

  /**
   * Returns the same root that bind received. Every public field is that root or one of its
   * descendants, since findViewById searches only the view and its subtree.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the layout_
   * attributes on the root element are not applied.
   */
  @NonNull
  public static ActivityExoplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExoplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent's type
    // without adding the view. Adding happens below, and only on request.
    View root = inflater.inflate(R.layout.activity_exoplayer, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExoplayerBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. Each step assigns it before searching, so after a
    // break it names the view that was not found.
    int id;
    // Labeled block used as a single failure exit: any break skips the constructor call and falls
    // through to the exception after the block, while success returns from inside it.
    missingId: {
      id = R.id.cancel_txt;
      // If no view in the tree carries cancel_txt, the search returns null and id is still
      // R.id.cancel_txt when the break leaves the block. The thrown message then names that
      // resource.
      CustomTextView cancelText = (CustomTextView) rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.close_img;
      ImageView closeImage = (ImageView) rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.download_txt;
      CustomTextView downloadText = (CustomTextView) rootView.findViewById(id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.exo_toolbar;
      Toolbar exoToolbar = (Toolbar) rootView.findViewById(id);
      if (exoToolbar == null) {
        break missingId;
      }

      id = R.id.media_name;
      CustomTextView mediaName = (CustomTextView) rootView.findViewById(id);
      if (mediaName == null) {
        break missingId;
      }

      id = R.id.mrec_ad_view;
      MaxAdView mrecAdView = (MaxAdView) rootView.findViewById(id);
      if (mrecAdView == null) {
        break missingId;
      }

      id = R.id.native_ad_wrapper;
      ConstraintLayout nativeAdWrapper = (ConstraintLayout) rootView.findViewById(id);
      if (nativeAdWrapper == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = (PlayerView) rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.read_dialog_img;
      ImageView readDialogImage = (ImageView) rootView.findViewById(id);
      if (readDialogImage == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as rootLayout, cast to FrameLayout. A root of any
      // other type throws ClassCastException rather than the missing-view exception.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.search_txt;
      CustomTextView searchText = (CustomTextView) rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.share_url;
      LinearLayout shareUrl = (LinearLayout) rootView.findViewById(id);
      if (shareUrl == null) {
        break missingId;
      }

      id = R.id.smart_tv_cast;
      LinearLayout smartTvCast = (LinearLayout) rootView.findViewById(id);
      if (smartTvCast == null) {
        break missingId;
      }

      id = R.id.sub;
      SubtitleView sub = (SubtitleView) rootView.findViewById(id);
      if (sub == null) {
        break missingId;
      }

      id = R.id.subtitle_radio_group;
      RadioGroup subtitleRadioGroup = (RadioGroup) rootView.findViewById(id);
      if (subtitleRadioGroup == null) {
        break missingId;
      }

      id = R.id.subtitle_wrapper;
      ConstraintLayout subtitleWrapper = (ConstraintLayout) rootView.findViewById(id);
      if (subtitleWrapper == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The root is cast again to FrameLayout for the
      // stored rootView.
      return new ActivityExoplayerBinding((FrameLayout) rootView, cancelText, closeImage,
          downloadText, exoToolbar, mediaName, mrecAdView, nativeAdWrapper, playerView, progressBar,
          readDialogImage, rootLayout, searchText, shareUrl, smartTvCast, sub, subtitleRadioGroup,
          subtitleWrapper);
    }
    // getResourceName turns the integer ID into its full package:type/entry name. For example, an
    // absent search_txt yields a string ending in id/search_txt.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means inflate and bind never hand back a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

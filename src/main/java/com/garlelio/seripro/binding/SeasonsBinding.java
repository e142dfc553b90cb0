/*
 * Inflates or binds the season detail screen, whose collapsing toolbar header holds images and
 * texts above a tab strip and a ViewPager. Both inflate overloads lead to bind, which casts the
 * root to CoordinatorLayout and then looks up each required child ID in a fixed order. The first
 * ID it cannot find ends the process with a NullPointerException carrying that ID's resource name.
 * On success the constructor stores the views in public final fields and keeps the root for
 * getRoot. Callers typically pass getRoot to the activity's content view and then fill the texts
 * and pager through the fields.
 */
package com.garlelio.seripro.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.garlelio.seripro.R;
import com.garlelio.seripro.utils.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SeasonsBinding {
  @NonNull
  public final ImageView backImg;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CustomTextView dateTxt;

  @NonNull
  public final CustomTextView episodeTxt;

  @NonNull
  public final CustomTextView overview;

  @NonNull
  public final CircleImageView seasonImg;

  @NonNull
  public final PagerSlidingTabStrip seasonTab;

  @NonNull
  public final CustomTextView seasonTxt;

  @NonNull
  public final ViewPager seasonViewPager;

  @NonNull
  public final Toolbar toolbar;

  /**
   * This is the cast root view that bind received, which is the same object the caller inflated.
   */
  @NonNull
  private final CoordinatorLayout root;

  private SeasonsBinding(@NonNull CoordinatorLayout root, @NonNull CoordinatorLayout main,
      @NonNull ImageView backImg, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CustomTextView dateTxt, @NonNull CustomTextView episodeTxt,
      @NonNull View gradientView, @NonNull CustomTextView overview,
      @NonNull CircleImageView seasonImg, @NonNull PagerSlidingTabStrip seasonTab,
      @NonNull CustomTextView seasonTxt, @NonNull ViewPager seasonViewPager,
      @NonNull Toolbar toolbar) {
    this.root = root;
    this.backImg = backImg;
    this.collapsingToolbar = collapsingToolbar;
    this.dateTxt = dateTxt;
    this.episodeTxt = episodeTxt;
    this.overview = overview;
    this.seasonImg = seasonImg;
    this.seasonTab = seasonTab;
    this.seasonTxt = seasonTxt;
    this.seasonViewPager = seasonViewPager;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static SeasonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the layout root, which bind requires.
    // Attaching happens only through addView, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_view_seasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeasonsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Because this cast comes first, a root that is not a CoordinatorLayout throws
      // ClassCastException before any child lookup.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.back_img;
      ImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.date_txt;
      CustomTextView dateTxt = rootView.findViewById(id);
      if (dateTxt == null) {
        break missingId;
      }

      id = R.id.episode_txt;
      CustomTextView episodeTxt = rootView.findViewById(id);
      if (episodeTxt == null) {
        break missingId;
      }

      // The lookup is typed as plain View, so any widget class with gradient_view satisfies it.
      // Only its absence makes bind fail.
      id = R.id.gradient_view;
      View gradientView = rootView.findViewById(id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.overview;
      CustomTextView overview = rootView.findViewById(id);
      if (overview == null) {
        break missingId;
      }

      id = R.id.season_img;
      CircleImageView seasonImg = rootView.findViewById(id);
      if (seasonImg == null) {
        break missingId;
      }

      // season_tab must be a PagerSlidingTabStrip, and any other class here throws
      // ClassCastException at this assignment.
      id = R.id.season_tab;
      PagerSlidingTabStrip seasonTab = rootView.findViewById(id);
      if (seasonTab == null) {
        break missingId;
      }

      id = R.id.season_txt;
      CustomTextView seasonTxt = rootView.findViewById(id);
      if (seasonTxt == null) {
        break missingId;
      }

      id = R.id.season_view_pager;
      ViewPager seasonViewPager = rootView.findViewById(id);
      if (seasonViewPager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Both the root and main arguments are the same object passed to bind.
      return new SeasonsBinding((CoordinatorLayout) rootView, main, backImg, collapsingToolbar,
          dateTxt, episodeTxt, gradientView, overview, seasonImg, seasonTab, seasonTxt,
          seasonViewPager, toolbar);
    }
    // For example, if season_tab is absent, the seven lookups before it succeed, id holds
    // R.id.season_tab, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

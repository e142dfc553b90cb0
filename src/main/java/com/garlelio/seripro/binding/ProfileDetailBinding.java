/*
 * Binds the profile detail layout to typed references: inflate creates the view tree from the
 * layout resource, and bind walks nine views by id in a fixed order, stopping at the first that is
 * absent. The root must be a CoordinatorLayout and is also passed in as the profile layout, so
 * both arguments name the same object. The gradient view, profile layout and profile picture frame
 * are checked but not kept. The picture, blurred image, collapsing toolbar, name, tab strip,
 * toolbar and pager are exposed through final fields.
 */
package com.garlelio.seripro.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.garlelio.seripro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileDetailBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CircleImageView actorPic;

  @NonNull
  public final ImageView blurImageview;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final PagerSlidingTabStrip tab;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private ProfileDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CircleImageView actorPic, @NonNull ImageView blurImageview,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull View gradientView,
      @NonNull CoordinatorLayout profileLayout, @NonNull TextView profileName,
      @NonNull FrameLayout profilepic, @NonNull PagerSlidingTabStrip tab, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actorPic = actorPic;
    this.blurImageview = blurImageview;
    this.collapsingToolbar = collapsingToolbar;
    this.profileName = profileName;
    this.tab = tab;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and attaching by hand keeps the returned view the layout's own
    // root, which bind then casts to CoordinatorLayout.
    View root = inflater.inflate(R.layout.activity_profile_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup; the profile layout step sets no id, since the root
    // itself is used and cannot be missing.
    missingId: {
      id = R.id.actor_pic;
      CircleImageView actorPic = (CircleImageView) rootView.findViewById(id);
      if (actorPic == null) {
        break missingId;
      }

      id = R.id.blur_imageview;
      ImageView blurImageview = (ImageView) rootView.findViewById(id);
      if (blurImageview == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.gradient_view;
      View gradientView = rootView.findViewById(id);
      if (gradientView == null) {
        break missingId;
      }

      // Not looked up by id: the root is the profile layout, so this cast fails with
      // ClassCastException before any later lookup if the root is of another type.
      CoordinatorLayout profileLayout = (CoordinatorLayout) rootView;

      id = R.id.profile_name;
      TextView profileName = (TextView) rootView.findViewById(id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profilepic;
      FrameLayout profilepic = (FrameLayout) rootView.findViewById(id);
      if (profilepic == null) {
        break missingId;
      }

      id = R.id.tab;
      PagerSlidingTabStrip tab = (PagerSlidingTabStrip) rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached after every lookup returned a view, so every @NonNull argument holds a real
      // reference.
      return new ProfileDetailBinding((CoordinatorLayout) rootView, actorPic, blurImageview,
          collapsingToolbar, gradientView, profileLayout, profileName, profilepic, tab, toolbar,
          viewPager);
    }
    // With tab and view_pager both missing, the lookups stop at tab and the message names that
    // resource alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

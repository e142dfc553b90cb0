/*
 * Binds the collection screen layout, checking that all twelve looked-up views exist before
 * building the object. Only seven of them, plus the root, are kept as fields. The rest must exist
 * but are dropped by the constructor. The one-argument inflate uses no parent, and the
 * three-argument one adds the root to the parent only when attachToParent is set. The root must be
 * a FrameLayout.
 */
package com.garlelio.seripro.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.seripro.R;
import com.garlelio.seripro.utils.CustomTextView;
import com.garlelio.seripro.utils.ExpandableTextView;

public final class CollectionBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final CustomTextView collectionName;

  @NonNull
  public final RecyclerView collectionRecycler;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final ExpandableTextView overview;

  @NonNull
  public final CustomTextView releaseTime;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Receives every looked-up view so that the argument list matches bind, but stores only the root
   * and the seven public views.
   */
  private CollectionBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout statusBarUpperView,
      @NonNull ImageView backImage, @NonNull CustomTextView collectionName,
      @NonNull RecyclerView collectionRecycler, @NonNull LinearLayout detailslinearLayout,
      @NonNull View gradientView, @NonNull ImageView homeIcon, @NonNull LinearLayout linearLayout,
      @NonNull CustomTextView movieTxt, @NonNull ExpandableTextView overview,
      @NonNull CustomTextView releaseTime, @NonNull LinearLayout someDesc,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.collectionName = collectionName;
    this.collectionRecycler = collectionRecycler;
    this.homeIcon = homeIcon;
    this.overview = overview;
    this.releaseTime = releaseTime;
    this.toolbar = toolbar;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView still returns the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order. The first one that returns null breaks out with id still set
    // to it, and none after it are checked.
    missingId: {
      // The status bar container is the root itself, so it needs no lookup and cannot be missing.
      FrameLayout statusBarUpperView = (FrameLayout) rootView;

      id = R.id.back_img;
      ImageView backImage = (ImageView) rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.collection_name;
      CustomTextView collectionName = (CustomTextView) rootView.findViewById(id);
      if (collectionName == null) {
        break missingId;
      }

      id = R.id.collection_recycler;
      RecyclerView collectionRecycler = (RecyclerView) rootView.findViewById(id);
      if (collectionRecycler == null) {
        break missingId;
      }

      // This view, and gradient_view, linearLayout, movie_txt and some_desc after it, are not
      // stored. A layout lacking any of them still throws here.
      id = R.id.detailslinearLayout;
      LinearLayout detailslinearLayout = (LinearLayout) rootView.findViewById(id);
      if (detailslinearLayout == null) {
        break missingId;
      }

      id = R.id.gradient_view;
      View gradientView = rootView.findViewById(id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.home_icon;
      ImageView homeIcon = (ImageView) rootView.findViewById(id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.movie_txt;
      CustomTextView movieTxt = (CustomTextView) rootView.findViewById(id);
      if (movieTxt == null) {
        break missingId;
      }

      id = R.id.overview;
      ExpandableTextView overview = (ExpandableTextView) rootView.findViewById(id);
      if (overview == null) {
        break missingId;
      }

      id = R.id.release_time;
      CustomTextView releaseTime = (CustomTextView) rootView.findViewById(id);
      if (releaseTime == null) {
        break missingId;
      }

      id = R.id.some_desc;
      LinearLayout someDesc = (LinearLayout) rootView.findViewById(id);
      if (someDesc == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new CollectionBinding((FrameLayout) rootView, statusBarUpperView, backImage,
          collectionName, collectionRecycler, detailslinearLayout, gradientView, homeIcon,
          linearLayout, movieTxt, overview, releaseTime, someDesc, toolbar);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, so a
    // missing toolbar is reported by the toolbar ID's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

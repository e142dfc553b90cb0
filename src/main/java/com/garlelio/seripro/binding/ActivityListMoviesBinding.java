/*
 * Gives typed access to the views of the activity_list_movies layout. Both inflate overloads end
 * in bind, and bind can also be called on a view tree that already exists. bind checks thirteen
 * ids in a fixed order and stops with a NullPointerException carrying a resource name if any of
 * them is absent, so a binding it returns never holds a null field. getRoot returns the outer
 * FrameLayout that bind received.
 */
package com.garlelio.seripro.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garlelio.seripro.R;
import com.garlelio.seripro.utils.CustomTextView;

public final class ActivityListMoviesBinding {
  /**
   * The view bind received, cast to FrameLayout; getRoot returns exactly this object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final CustomTextView headingTxt;

  @NonNull
  public final RecyclerView moviesRecyclerview;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final CustomTextView ratingNoTxt;

  @NonNull
  public final CustomTextView runtimeTxt;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * bind passes the same view as both rootView and root, so those two arguments are one object;
   * only the root and eight children are kept in fields.
   */
  private ActivityListMoviesBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root,
      @NonNull ImageView backImg, @NonNull LinearLayout detailslinearLayout,
      @NonNull View gradientView, @NonNull CustomTextView headingTxt,
      @NonNull LinearLayout linearLayout, @NonNull CustomTextView movieTxt,
      @NonNull RecyclerView moviesRecyclerview, @NonNull NestedScrollView nestedScrollview,
      @NonNull RatingBar ratingBar, @NonNull CustomTextView ratingNoTxt,
      @NonNull CustomTextView runtimeTxt, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.headingTxt = headingTxt;
    this.moviesRecyclerview = moviesRecyclerview;
    this.nestedScrollview = nestedScrollview;
    this.ratingNoTxt = ratingNoTxt;
    this.runtimeTxt = runtimeTxt;
    this.swipeContainer = swipeContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListMoviesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for the root, and
    // nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only borrows the parent, when given, to
    // build the root's layout params; attaching is left to addView below.
    View root = inflater.inflate(R.layout.activity_list_movies, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListMoviesBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view not found.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before any id is checked.
      FrameLayout root = (FrameLayout) rootView;

      // id is set before each lookup because the code after the block reads it to build the error
      // message.
      id = R.id.back_img;
      ImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      // This lookup is required like the others: the binding exposes no field for this view, yet a
      // layout without it still fails bind.
      id = R.id.detailslinearLayout;
      LinearLayout detailslinearLayout = rootView.findViewById(id);
      if (detailslinearLayout == null) {
        break missingId;
      }

      id = R.id.gradient_view;
      View gradientView = rootView.findViewById(id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.heading_txt;
      CustomTextView headingTxt = rootView.findViewById(id);
      if (headingTxt == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.movie_txt;
      CustomTextView movieTxt = rootView.findViewById(id);
      if (movieTxt == null) {
        break missingId;
      }

      id = R.id.movies_recyclerview;
      RecyclerView moviesRecyclerview = rootView.findViewById(id);
      if (moviesRecyclerview == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = rootView.findViewById(id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_no_txt;
      CustomTextView ratingNoTxt = rootView.findViewById(id);
      if (ratingNoTxt == null) {
        break missingId;
      }

      id = R.id.runtime_txt;
      CustomTextView runtimeTxt = rootView.findViewById(id);
      if (runtimeTxt == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new ActivityListMoviesBinding((FrameLayout) rootView, root, backImg, detailslinearLayout,
          gradientView, headingTxt, linearLayout, movieTxt, moviesRecyclerview, nestedScrollview,
          ratingBar, ratingNoTxt, runtimeTxt, swipeContainer, toolbar);
    }
    // getResourceName turns the numeric id into its full name, for example one ending in
    // id/back_img when the very first lookup failed, so the message is readable rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Resolves the views of an inflated header whose root must be a FrameLayout. bind looks up six
 * views by id in a fixed order and passes them to the private constructor only when every one is
 * found. Five are exposed as final fields, the gradient view is required but not kept, and there
 * is no root getter.
 */
package com.garlelio.seripro.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.garlelio.seripro.R;

public final class HeaderImageBinding {
  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayout reportLl;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView watchlistIconFillImg;

  @NonNull
  public final ImageView watchlistIconImg;

  private HeaderImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView backImg,
      @NonNull View gradientView, @NonNull LinearLayout reportLl, @NonNull Toolbar toolbar,
      @NonNull ImageView watchlistIconFillImg, @NonNull ImageView watchlistIconImg) {
    this.backImg = backImg;
    this.reportLl = reportLl;
    this.toolbar = toolbar;
    this.watchlistIconFillImg = watchlistIconFillImg;
    this.watchlistIconImg = watchlistIconImg;
  }

  @NonNull
  public static HeaderImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a later break leaves id naming exactly the view that
    // was null; with back_img and toolbar both absent, back_img is the one reported.
    missingId: {
      id = R.id.back_img;
      ImageView backImg = (ImageView) rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.gradient_view;
      View gradientView = rootView.findViewById(id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.report_ll;
      LinearLayout reportLl = (LinearLayout) rootView.findViewById(id);
      if (reportLl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.watchlist_icon_fill_img;
      ImageView watchlistIconFillImg = (ImageView) rootView.findViewById(id);
      if (watchlistIconFillImg == null) {
        break missingId;
      }

      id = R.id.watchlist_icon_img;
      ImageView watchlistIconImg = (ImageView) rootView.findViewById(id);
      if (watchlistIconImg == null) {
        break missingId;
      }

      // The root cast happens only here: a root that is not a FrameLayout throws
      // ClassCastException even when all six children were found.
      return new HeaderImageBinding((FrameLayout) rootView, backImg, gradientView, reportLl,
          toolbar, watchlistIconFillImg, watchlistIconImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

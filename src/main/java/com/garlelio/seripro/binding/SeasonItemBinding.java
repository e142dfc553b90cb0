/*
 * Wraps an inflated season list item whose root must be a FrameLayout, resolving its button,
 * image, description and inner layout by id in bind. The item layout field is not a child found by
 * id but the root view itself, so the root is reachable through it. Lookups stop at the first
 * missing id, which is then reported in a NullPointerException.
 */
package com.garlelio.seripro.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.garlelio.seripro.R;
import com.garlelio.seripro.utils.CustomTextView;

public final class SeasonItemBinding {
  @NonNull
  public final Button collectionBtn;

  @NonNull
  public final FrameLayout seasonitemLayout;

  @NonNull
  public final ImageView collectionImg;

  @NonNull
  public final CustomTextView seasonDesc;

  @NonNull
  public final LinearLayout seasonsLayout;

  private SeasonItemBinding(@NonNull FrameLayout rootView, @NonNull Button collectionBtn,
      @NonNull FrameLayout seasonitemLayout, @NonNull ImageView collectionImg,
      @NonNull CustomTextView seasonDesc, @NonNull LinearLayout seasonsLayout) {
    this.collectionBtn = collectionBtn;
    this.seasonitemLayout = seasonitemLayout;
    this.collectionImg = collectionImg;
    this.seasonDesc = seasonDesc;
    this.seasonsLayout = seasonsLayout;
  }

  @NonNull
  public static SeasonItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.collection_btn;
      Button collectionBtn = (Button) rootView.findViewById(id);
      if (collectionBtn == null) {
        break missingId;
      }

      // There is no lookup or null check here because the item layout is the root; a root of
      // another type fails with ClassCastException at this point, before collection_img is
      // checked.
      FrameLayout seasonitemLayout = (FrameLayout) rootView;

      id = R.id.collection_img;
      ImageView collectionImg = (ImageView) rootView.findViewById(id);
      if (collectionImg == null) {
        break missingId;
      }

      id = R.id.season_desc;
      CustomTextView seasonDesc = (CustomTextView) rootView.findViewById(id);
      if (seasonDesc == null) {
        break missingId;
      }

      id = R.id.seasons_layout;
      LinearLayout seasonsLayout = (LinearLayout) rootView.findViewById(id);
      if (seasonsLayout == null) {
        break missingId;
      }

      // seasonitemLayout and the first argument are the same object, and the constructor keeps
      // only the former.
      return new SeasonItemBinding((FrameLayout) rootView, collectionBtn, seasonitemLayout,
          collectionImg, seasonDesc, seasonsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

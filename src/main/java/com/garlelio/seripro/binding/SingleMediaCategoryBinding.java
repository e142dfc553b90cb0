/*
 * Binds single_media_category, a LinearLayout root holding a heading CustomTextView, a
 * RecyclerView and an ImageView, to final typed fields. inflate builds the view tree, optionally
 * adds it to a parent, and passes the root to bind. bind resolves the three IDs in order and
 * constructs the binding only when all are found.
 */
package com.garlelio.seripro.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.seripro.R;
import com.garlelio.seripro.utils.CustomTextView;

public final class SingleMediaCategoryBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView headingText;

  @NonNull
  public final RecyclerView mediaHorizontalRecycler;

  @NonNull
  public final ImageView seeAllImage;

  private SingleMediaCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView headingText, @NonNull RecyclerView mediaHorizontalRecycler,
      @NonNull ImageView seeAllImage) {
    this.rootView = rootView;
    this.headingText = headingText;
    this.mediaHorizontalRecycler = mediaHorizontalRecycler;
    this.seeAllImage = seeAllImage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleMediaCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching stays explicit below. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.single_media_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleMediaCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.heading_txt;
      CustomTextView headingText = (CustomTextView) rootView.findViewById(id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.media_horizontal_recycler;
      RecyclerView mediaHorizontalRecycler = (RecyclerView) rootView.findViewById(id);
      if (mediaHorizontalRecycler == null) {
        break missingId;
      }

      // The image is found at R.id.see_all, not at an ID matching the field name. If it is absent,
      // the exception reports see_all.
      id = R.id.see_all;
      ImageView seeAllImage = (ImageView) rootView.findViewById(id);
      if (seeAllImage == null) {
        break missingId;
      }

      return new SingleMediaCategoryBinding((LinearLayout) rootView, headingText,
          mediaHorizontalRecycler, seeAllImage);
    }
    // Resolves the last ID attempted to its resource name, for example media_horizontal_recycler
    // when the heading was found but the list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

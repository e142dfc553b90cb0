/*
 * Binds a collection list item: its button, its image and two text views, with the FrameLayout
 * root itself exposed as mainLayout. Only bind is offered, so the caller inflates the view and
 * must pass one whose root is a FrameLayout. A missing child ID throws with that ID's resource
 * name.
 */
package com.garlelio.seripro.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.garlelio.seripro.R;
import com.garlelio.seripro.utils.CustomTextView;

public final class CollectionItemBinding {
  @NonNull
  public final Button collectionButton;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final ImageView collectionImage;

  @NonNull
  public final CustomTextView collectionMovieText;

  @NonNull
  public final CustomTextView collectionText;

  /**
   * rootView is not stored, so mainLayout is the only reference to the root.
   */
  private CollectionItemBinding(@NonNull FrameLayout rootView,
      @NonNull Button collectionButton, @NonNull FrameLayout mainLayout,
      @NonNull ImageView collectionImage, @NonNull CustomTextView collectionMovieText,
      @NonNull CustomTextView collectionText) {
    this.collectionButton = collectionButton;
    this.mainLayout = mainLayout;
    this.collectionImage = collectionImage;
    this.collectionMovieText = collectionMovieText;
    this.collectionText = collectionText;
  }

  @NonNull
  public static CollectionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.collection_btn;
      Button collectionButton = (Button) rootView.findViewById(id);
      if (collectionButton == null) {
        break missingId;
      }

      // The root cast comes after the button check, so a missing collection_btn is reported before
      // a wrong root type can fail the cast.
      FrameLayout mainLayout = (FrameLayout) rootView;

      id = R.id.collection_img;
      ImageView collectionImage = (ImageView) rootView.findViewById(id);
      if (collectionImage == null) {
        break missingId;
      }

      id = R.id.collection_movie_txt;
      CustomTextView collectionMovieText = (CustomTextView) rootView.findViewById(id);
      if (collectionMovieText == null) {
        break missingId;
      }

      id = R.id.collection_txt;
      CustomTextView collectionText = (CustomTextView) rootView.findViewById(id);
      if (collectionText == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as mainLayout, and both are the same
      // object.
      return new CollectionItemBinding(mainLayout, collectionButton, mainLayout,
          collectionImage, collectionMovieText, collectionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

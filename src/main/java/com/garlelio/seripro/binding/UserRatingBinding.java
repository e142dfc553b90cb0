/*
 * Wraps an inflated row whose root must be a LinearLayout, finding its rating text by id in bind
 * and failing with a NullPointerException that names user_rating_txt when it is absent.
 */
package com.garlelio.seripro.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.garlelio.seripro.R;
import com.garlelio.seripro.utils.CustomTextView;

public final class UserRatingBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTextView ratingText;

  private UserRatingBinding(@NonNull LinearLayout root, @NonNull LinearLayout rootView,
      @NonNull CustomTextView ratingText) {
    this.rootView = rootView;
    this.ratingText = ratingText;
  }

  @NonNull
  public static UserRatingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root itself is kept as the rootView field; this cast throws ClassCastException for
      // another root type before the text lookup runs.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.user_rating_txt;
      CustomTextView ratingText = (CustomTextView) rootView.findViewById(id);
      if (ratingText == null) {
        break missingId;
      }

      return new UserRatingBinding((LinearLayout) rootView, rootView2, ratingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

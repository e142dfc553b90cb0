/*
 * Binds the rating dialog's inflated view and keeps its root LinearLayout and the watched button
 * in public fields. bind first casts the root, then looks up each required dialog control by ID,
 * and it throws on the first one missing. Because there is no inflate method, the caller inflates
 * the dialog layout before calling bind.
 */
package com.garlelio.seripro.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garlelio.seripro.R;
import com.garlelio.seripro.utils.CustomTextView;

public final class RatingDialogBinding {
  @NonNull
  public final CustomTextView watchedBtn;

  /**
   * This is assigned the same object as the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  private RatingDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout,
      @NonNull Button cancelBtn, @NonNull EditText messageEdittext, @NonNull TextView ratingNoTxt,
      @NonNull RatingBar ratingbarMovie, @NonNull Button submitBtn,
      @NonNull CustomTextView watchedBtn) {
    this.root = linearLayout;
    this.watchedBtn = watchedBtn;
  }

  @NonNull
  public static RatingDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // even when views are missing.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.cancel_btn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.message_edittext;
      EditText messageEdittext = rootView.findViewById(id);
      if (messageEdittext == null) {
        break missingId;
      }

      id = R.id.rating_no_txt;
      TextView ratingNoTxt = rootView.findViewById(id);
      if (ratingNoTxt == null) {
        break missingId;
      }

      // ratingbar_movie has to be a RatingBar, because a view of another class with this ID fails
      // at the typed assignment.
      id = R.id.ratingbar_movie;
      RatingBar ratingbarMovie = rootView.findViewById(id);
      if (ratingbarMovie == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.watched_btn;
      CustomTextView watchedBtn = rootView.findViewById(id);
      if (watchedBtn == null) {
        break missingId;
      }

      // Both the first and second arguments are the rootView object itself.
      return new RatingDialogBinding((LinearLayout) rootView, linearLayout, cancelBtn,
          messageEdittext, ratingNoTxt, ratingbarMovie, submitBtn, watchedBtn);
    }
    // For example, if only submit_btn is missing, the four earlier lookups pass, id equals
    // R.id.submit_btn, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an already inflated row view whose root must be a RelativeLayout, looking up its rating
 * widgets once so callers reach them through final fields instead of repeated findViewById calls;
 * bind is the only way to build it.
 */
package com.garlelio.seripro.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.garlelio.seripro.R;
import com.garlelio.seripro.utils.CustomTextView;

public final class GenreRatingBinding {
  @NonNull
  public final LinearLayout genreLl;

  @NonNull
  public final CustomTextView votesTxt;

  /**
   * The root and rating bar are checked during bind but not kept; only the genre layout and votes
   * text are stored.
   */
  private GenreRatingBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout genreLl,
      @NonNull RatingBar ratingBar, @NonNull CustomTextView votesTxt) {
    this.genreLl = genreLl;
    this.votesTxt = votesTxt;
  }

  @NonNull
  public static GenreRatingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.genre_ll;
      LinearLayout genreLl = (LinearLayout) rootView.findViewById(id);
      if (genreLl == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = (RatingBar) rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.votes_txt;
      CustomTextView votesTxt = (CustomTextView) rootView.findViewById(id);
      if (votesTxt == null) {
        break missingId;
      }

      return new GenreRatingBinding((RelativeLayout) rootView, genreLl, ratingBar, votesTxt);
    }
    // Reached only through a break, so id holds the resource whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

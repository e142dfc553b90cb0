/*
 * Binds single_poster, a LinearLayout with three image views, an AppCompatRatingBar and three text
 * views. inflate sends the inflated view to bind. bind looks up seven ids in order and either
 * returns a binding whose fields are all non-null or throws a NullPointerException carrying a
 * resource name.
 */
package com.garlelio.seripro.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;

import com.garlelio.seripro.R;
import com.garlelio.seripro.utils.CustomTextView;

public final class SinglePosterBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView favouriteImg;

  @NonNull
  public final ImageView imgMovie;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final CustomTextView ratingNoTxt;

  @NonNull
  public final CustomTextView txtTitle;

  /**
   * A plain TextView, unlike the two CustomTextView fields, so user_rating may be any TextView or
   * subclass in the layout.
   */
  @NonNull
  public final TextView userRating;

  @NonNull
  public final ImageView watchlistImg;

  private SinglePosterBinding(@NonNull LinearLayout rootView, @NonNull ImageView favouriteImg,
      @NonNull ImageView imgMovie, @NonNull AppCompatRatingBar ratingBar,
      @NonNull CustomTextView ratingNoTxt, @NonNull CustomTextView txtTitle,
      @NonNull TextView userRating, @NonNull ImageView watchlistImg) {
    this.rootView = rootView;
    this.favouriteImg = favouriteImg;
    this.imgMovie = imgMovie;
    this.ratingBar = ratingBar;
    this.ratingNoTxt = ratingNoTxt;
    this.txtTitle = txtTitle;
    this.userRating = userRating;
    this.watchlistImg = watchlistImg;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SinglePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true, parent must be non-null for
    // the addView call below.
    View root = inflater.inflate(R.layout.single_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SinglePosterBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view not found.
    int id;
    missingId: {
      // favourite_img is checked first; if both it and watchlist_img are missing, only
      // favourite_img appears in the message.
      id = R.id.favourite_img;
      ImageView favouriteImg = rootView.findViewById(id);
      if (favouriteImg == null) {
        break missingId;
      }

      id = R.id.img_movie;
      ImageView imgMovie = rootView.findViewById(id);
      if (imgMovie == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      // An AppCompatRatingBar is expected; a view of another class with this id makes the
      // assignment's cast throw ClassCastException instead of the missing-id error.
      AppCompatRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_no_txt;
      CustomTextView ratingNoTxt = rootView.findViewById(id);
      if (ratingNoTxt == null) {
        break missingId;
      }

      id = R.id.txt_title;
      CustomTextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.user_rating;
      TextView userRating = rootView.findViewById(id);
      if (userRating == null) {
        break missingId;
      }

      id = R.id.watchlist_img;
      ImageView watchlistImg = rootView.findViewById(id);
      if (watchlistImg == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only now, after every lookup, and the seven views follow
      // it in the constructor's parameter order.
      return new SinglePosterBinding((LinearLayout) rootView, favouriteImg, imgMovie, ratingBar,
          ratingNoTxt, txtTitle, userRating, watchlistImg);
    }
    // Only a break reaches this point, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

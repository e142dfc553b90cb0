/*
 * Binds single_movie_horizontal_layout, a ConstraintLayout with an image, a rating bar, a rating
 * text and a name text. inflate attaches the view only through its own addView call and then runs
 * bind. bind looks up the four ids in order and throws a NullPointerException carrying a resource
 * name when one is absent.
 */
package com.garlelio.seripro.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlelio.seripro.R;
import com.garlelio.seripro.utils.CustomTextView;

public final class SingleMovieHorizontalLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgMovie;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final CustomTextView ratingNoTxt;

  @NonNull
  public final CustomTextView txtMovieName;

  private SingleMovieHorizontalLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgMovie, @NonNull AppCompatRatingBar ratingBar,
      @NonNull CustomTextView ratingNoTxt, @NonNull CustomTextView txtMovieName) {
    this.rootView = rootView;
    this.imgMovie = imgMovie;
    this.ratingBar = ratingBar;
    this.ratingNoTxt = ratingNoTxt;
    this.txtMovieName = txtMovieName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleMovieHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachToRoot false, the inflater only takes layout params from
    // the parent, and the new view comes back unattached.
    View root = inflater.inflate(R.layout.single_movie_horizontal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleMovieHorizontalLayoutBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view not found.
    int id;
    missingId: {
      id = R.id.img_movie;
      ImageView imgMovie = rootView.findViewById(id);
      if (imgMovie == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      // The view under rating_bar must be an AppCompatRatingBar or a subclass of it; any other
      // class fails the cast in this assignment with ClassCastException.
      AppCompatRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_no_txt;
      CustomTextView ratingNoTxt = rootView.findViewById(id);
      if (ratingNoTxt == null) {
        break missingId;
      }

      id = R.id.txt_movie_name;
      CustomTextView txtMovieName = rootView.findViewById(id);
      if (txtMovieName == null) {
        break missingId;
      }

      // All four lookups passed; the only step left that can fail is the ConstraintLayout cast of
      // the root.
      return new SingleMovieHorizontalLayoutBinding((ConstraintLayout) rootView, imgMovie, ratingBar,
          ratingNoTxt, txtMovieName);
    }
    // If img_movie was missing, id still holds that id, and the message ends with id/img_movie.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

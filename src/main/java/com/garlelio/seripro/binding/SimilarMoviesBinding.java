/*
 * Binds the similar-titles section. Its LinearLayout root is exposed as similarMovieRelative and
 * must contain a RecyclerView under similar_movie_rv. Only bind exists, so the caller supplies an
 * already inflated view.
 */
package com.garlelio.seripro.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.seripro.R;

public final class SimilarMoviesBinding {
  @NonNull
  public final LinearLayout similarMovieRelative;

  @NonNull
  public final RecyclerView similarMovieRecycler;

  private SimilarMoviesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout similarMovieRelative,
      @NonNull RecyclerView similarMovieRecycler) {
    this.similarMovieRelative = similarMovieRelative;
    this.similarMovieRecycler = similarMovieRecycler;
  }

  @NonNull
  public static SimilarMoviesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      LinearLayout similarMovieRelative = (LinearLayout) rootView;

      id = R.id.similar_movie_rv;
      RecyclerView similarMovieRecycler = (RecyclerView) rootView.findViewById(id);
      if (similarMovieRecycler == null) {
        break missingId;
      }

      // The root is passed as both rootView and similarMovieRelative, and the constructor keeps
      // only the second.
      return new SimilarMoviesBinding(similarMovieRelative, similarMovieRelative,
          similarMovieRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

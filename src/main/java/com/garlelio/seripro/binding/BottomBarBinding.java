/*
 * Gives typed access to the views of the main screen's coordinator layout, including the bottom
 * bar, the toolbar and the genre switch texts. bind checks for every required child ID in turn and
 * stops at the first one missing, then the constructor keeps the references in public final
 * fields. There is no getRoot, so callers must keep hold of the root view they passed in.
 */
package com.garlelio.seripro.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.garlelio.seripro.R;
import com.garlelio.seripro.utils.CustomTextView;
import com.roughike.bottombar.BottomBar;

public final class BottomBarBinding {
  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final RelativeLayout genreSwitch;

  @NonNull
  public final CustomTextView movieGenreTxt;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomTextView tvGenreTxt;

  private BottomBarBinding(@NonNull CoordinatorLayout rootView, @NonNull BottomBar bottomBar,
      @NonNull RelativeLayout genreSwitch, @NonNull CustomTextView movieGenreTxt,
      @NonNull Toolbar toolbar, @NonNull CustomTextView tvGenreTxt, @NonNull RelativeLayout tvIcon) {
    this.bottomBar = bottomBar;
    this.genreSwitch = genreSwitch;
    this.movieGenreTxt = movieGenreTxt;
    this.toolbar = toolbar;
    this.tvGenreTxt = tvGenreTxt;
  }

  @NonNull
  public static BottomBarBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its resource name.
    int id;
    // A break from this labeled block means the lookup for id failed. Reaching the return inside
    // the block means all the required views were found.
    missingId: {
      id = R.id.bottomBar;
      BottomBar bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.genre_switch_rl;
      RelativeLayout genreSwitch = rootView.findViewById(id);
      if (genreSwitch == null) {
        break missingId;
      }

      id = R.id.movie_genre_txt;
      CustomTextView movieGenreTxt = rootView.findViewById(id);
      if (movieGenreTxt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_genre_txt;
      CustomTextView tvGenreTxt = rootView.findViewById(id);
      if (tvGenreTxt == null) {
        break missingId;
      }

      // tv_icon must still be present, or bind throws just as it does for the other views.
      id = R.id.tv_icon;
      RelativeLayout tvIcon = rootView.findViewById(id);
      if (tvIcon == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout. Any other root type throws ClassCastException here,
      // after every child has already been found.
      return new BottomBarBinding((CoordinatorLayout) rootView, bottomBar, genreSwitch,
          movieGenreTxt, toolbar, tvGenreTxt, tvIcon);
    }
    // If genre_switch_rl is missing, bottomBar is found first, then the loop breaks with id equal
    // to R.id.genre_switch_rl, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

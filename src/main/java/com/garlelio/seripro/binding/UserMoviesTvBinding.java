/*
 * Binds a fragment layout rooted in a RelativeLayout that holds a progress wrapper, a logged-out
 * panel, a no-result area and a list. inflate builds the view from the layout resource and passes
 * it to bind, which resolves five views by id. bind also passes the view found under
 * no_result_layout to RootBinding.bind before continuing. The first id that cannot be found is
 * reported in a NullPointerException, and only the inflate overload that takes a parent exists.
 */
package com.garlelio.seripro.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.seripro.R;

public final class UserMoviesTvBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout progressBarLayout;

  @NonNull
  public final RelativeLayout logoutLayout;

  @NonNull
  public final RelativeLayout noResultLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The RootBinding argument is accepted but not stored; the noResultLayout field receives the
   * view found under no_result_rl.
   */
  private UserMoviesTvBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout progressBarLayout, @NonNull RelativeLayout logoutRl,
      @NonNull RootBinding noResultLayout, @NonNull RelativeLayout noResultRl,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.progressBarLayout = progressBarLayout;
    this.logoutLayout = logoutRl;
    this.noResultLayout = noResultRl;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMoviesTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_movies_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMoviesTvBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // ll_progress_bar is the wrapper layout kept in progressBarLayout.
      id = R.id.ll_progress_bar;
      LinearLayout progressBarLayout = (LinearLayout) rootView.findViewById(id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.logout_rl;
      RelativeLayout logoutRl = (RelativeLayout) rootView.findViewById(id);
      if (logoutRl == null) {
        break missingId;
      }

      id = R.id.no_result_layout;
      View noResultLayout = rootView.findViewById(id);
      if (noResultLayout == null) {
        break missingId;
      }
      // Runs before no_result_rl and recycler_view are looked up, so any exception it throws ends
      // bind before those checks.
      RootBinding binding_noResultLayout = RootBinding.bind(noResultLayout);

      id = R.id.no_result_rl;
      RelativeLayout noResultRl = (RelativeLayout) rootView.findViewById(id);
      if (noResultRl == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new UserMoviesTvBinding((RelativeLayout) rootView, progressBarLayout, logoutRl,
          binding_noResultLayout, noResultRl, recyclerView);
    }
    // Only reached by a break from the labelled block, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

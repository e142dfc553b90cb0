/*
 * Inflates the actor media screen layout and looks up its progress bar, movie list and no-result
 * views by ID. It fails fast with the resource name of the first ID not found. inflate always
 * inflates without attaching, adds the root to the parent itself only when asked, then hands the
 * root to bind. bind requires that root to be a RelativeLayout.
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

public final class ActorMediaBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final RecyclerView movieRecycler;

  @NonNull
  public final RelativeLayout noResultLayout;

  /**
   * The no-result field is filled from the no_result_rl view. The RootBinding built for
   * no_result_layout is accepted but not kept.
   */
  private ActorMediaBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout progressBar,
      @NonNull RecyclerView movieRecycler, @NonNull RootBinding noResultLayout,
      @NonNull RelativeLayout noResult) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.movieRecycler = movieRecycler;
    this.noResultLayout = noResult;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActorMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent shape the layout params without attaching the
    // view yet.
    View root = inflater.inflate(R.layout.fragment_actor_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActorMediaBinding bind(@NonNull View rootView) {
    // Holds the ID being checked, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.ll_progress_bar;
      LinearLayout progressBar = (LinearLayout) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.movie_recycler_view;
      RecyclerView movieRecycler = (RecyclerView) rootView.findViewById(id);
      if (movieRecycler == null) {
        break missingId;
      }

      id = R.id.no_result_layout;
      View noResultLayout = rootView.findViewById(id);
      if (noResultLayout == null) {
        break missingId;
      }
      RootBinding binding_noResultLayout = RootBinding.bind(noResultLayout);

      id = R.id.no_result_rl;
      RelativeLayout noResult = (RelativeLayout) rootView.findViewById(id);
      if (noResult == null) {
        break missingId;
      }

      return new ActorMediaBinding((RelativeLayout) rootView, progressBar, movieRecycler,
          binding_noResultLayout, noResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Control reaches here only after a lookup returned null. For example, if movie_recycler_view
    // is absent, the message ends with that resource's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

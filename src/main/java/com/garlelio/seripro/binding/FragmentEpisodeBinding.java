/*
 * Binds the fragment_episode layout, exposing its episode RecyclerView and the LinearLayout at
 * progressBarLinearLayout. inflate creates the tree, and bind resolves both children in order,
 * throwing on the first one it cannot find. The root must be a FrameLayout.
 */
package com.garlelio.seripro.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.seripro.R;

public final class FragmentEpisodeBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView episodeRecycler;

  @NonNull
  public final LinearLayout progressBarLayout;

  private FragmentEpisodeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView episodeRecycler, @NonNull LinearLayout progressBarLayout) {
    this.rootView = rootView;
    this.episodeRecycler = episodeRecycler;
    this.progressBarLayout = progressBarLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is left to the explicit addView, so bind
    // receives the same detached-or-attached root either way.
    View root = inflater.inflate(R.layout.fragment_episode, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpisodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.episode_recycler;
      RecyclerView episodeRecycler = (RecyclerView) rootView.findViewById(id);
      if (episodeRecycler == null) {
        break missingId;
      }

      // The field name differs from the layout ID: progressBarLayout is looked up as
      // R.id.progressBarLinearLayout, so renaming the ID in XML needs a matching change here. If
      // that view is absent, the error names progressBarLinearLayout.
      id = R.id.progressBarLinearLayout;
      LinearLayout progressBarLayout = (LinearLayout) rootView.findViewById(id);
      if (progressBarLayout == null) {
        break missingId;
      }

      return new FragmentEpisodeBinding((FrameLayout) rootView, episodeRecycler, progressBarLayout
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

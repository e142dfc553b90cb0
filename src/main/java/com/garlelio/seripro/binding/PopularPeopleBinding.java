/*
 * Binds the popular-people screen layout, whose root is a ConstraintLayout, to typed view
 * references. inflate builds the view tree from the layout resource and hands its root to bind,
 * which finds four views by id and fails with the first missing id. The progress bar widget is
 * required, but only its enclosing layout, the list and the toolbar are stored.
 */
package com.garlelio.seripro.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.seripro.R;

public final class PopularPeopleBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout progressBarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  private PopularPeopleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout progressBarLayout, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.progressBarLayout = progressBarLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopularPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached tree with no parent, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopularPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from the
    // parent while attaching is done below, so bind always receives the layout's own root and not
    // the parent.
    View root = inflater.inflate(R.layout.activity_popular_people, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopularPeopleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.progress_bar;
      // The id progress_bar names the LinearLayout wrapper, while the ProgressBar widget itself is
      // progressbar.
      LinearLayout progressBarLayout = (LinearLayout) rootView.findViewById(id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = (ProgressBar) rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new PopularPeopleBinding((ConstraintLayout) rootView, progressBarLayout, progressbar,
          recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

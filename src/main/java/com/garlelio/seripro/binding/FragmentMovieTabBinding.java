/*
 * Binds fragment_movie_tab, a LinearLayout holding a PagerSlidingTabStrip and a ViewPager. inflate
 * creates the layout and passes it to bind. bind finds the tab strip and then the pager, throwing
 * a NullPointerException with a resource name when one is absent.
 */
package com.garlelio.seripro.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.garlelio.seripro.R;

public final class FragmentMovieTabBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PagerSlidingTabStrip tabsMovie;

  @NonNull
  public final ViewPager viewPager;

  private FragmentMovieTabBinding(@NonNull LinearLayout rootView,
      @NonNull PagerSlidingTabStrip tabsMovie, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabsMovie = tabsMovie;
    this.viewPager = viewPager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMovieTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; with attachToParent true the view is added
    // by addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_movie_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMovieTabBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view not found.
    int id;
    missingId: {
      id = R.id.tabs_movie;
      PagerSlidingTabStrip tabsMovie = rootView.findViewById(id);
      if (tabsMovie == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The LinearLayout cast runs after both lookups, so a wrong root type throws
      // ClassCastException rather than the missing-id error.
      return new FragmentMovieTabBinding((LinearLayout) rootView, tabsMovie, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

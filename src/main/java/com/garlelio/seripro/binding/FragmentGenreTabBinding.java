/*
 * Binds the fragment_genre_tab layout, whose root must be a LinearLayout, to its
 * PagerSlidingTabStrip and ViewPager. bind looks up the tab strip first, then the pager, and
 * throws an exception naming the first ID not found. Both references are final and set once.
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

public final class FragmentGenreTabBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PagerSlidingTabStrip slidingTabs;

  @NonNull
  public final ViewPager viewPager;

  private FragmentGenreTabBinding(@NonNull LinearLayout rootView,
      @NonNull PagerSlidingTabStrip slidingTabs, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.slidingTabs = slidingTabs;
    this.viewPager = viewPager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenreTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_genre_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenreTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The tab strip lives under R.id.tabs, not a name matching the field. If it is absent, the
      // error names tabs and the pager lookup never runs.
      id = R.id.tabs;
      PagerSlidingTabStrip slidingTabs = (PagerSlidingTabStrip) rootView.findViewById(id);
      if (slidingTabs == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Both children were found. The root cast to LinearLayout fails with ClassCastException if
      // the layout's top element is of another type.
      return new FragmentGenreTabBinding((LinearLayout) rootView, slidingTabs, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

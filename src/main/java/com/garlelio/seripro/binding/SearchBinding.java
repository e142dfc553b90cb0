/*
 * Binds the search screen layout, whose root is a LinearLayout, to its search field, tab strip,
 * toolbar and pager. inflate creates the tree from the layout resource and passes the root to
 * bind. bind finds the four views by id in turn and either builds the binding with all of them or
 * throws a NullPointerException naming the first id not found. getRoot returns that same root
 * view.
 */
package com.garlelio.seripro.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.garlelio.seripro.R;
import com.garlelio.seripro.utils.EditTextCustom;

public final class SearchBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextCustom searchAnything;

  @NonNull
  public final PagerSlidingTabStrip tabsSearchReasults;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewpagersearch;

  private SearchBinding(@NonNull LinearLayout rootView, @NonNull EditTextCustom searchAnything,
      @NonNull PagerSlidingTabStrip tabsSearchReasults, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewpagersearch) {
    this.rootView = rootView;
    this.searchAnything = searchAnything;
    this.tabsSearchReasults = tabsSearchReasults;
    this.toolbar = toolbar;
    this.viewpagersearch = viewpagersearch;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so the layout's root
    // and not the parent reaches bind.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order; since id is set just before each one, a break leaves the failing
    // id in place for the message below.
    missingId: {
      id = R.id.search_anything;
      EditTextCustom searchAnything = (EditTextCustom) rootView.findViewById(id);
      if (searchAnything == null) {
        break missingId;
      }

      id = R.id.tabsSearchReasults;
      PagerSlidingTabStrip tabsSearchReasults = (PagerSlidingTabStrip) rootView.findViewById(id);
      if (tabsSearchReasults == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpagersearch;
      ViewPager viewpagersearch = (ViewPager) rootView.findViewById(id);
      if (viewpagersearch == null) {
        break missingId;
      }

      return new SearchBinding((LinearLayout) rootView, searchAnything, tabsSearchReasults, toolbar,
          viewpagersearch);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

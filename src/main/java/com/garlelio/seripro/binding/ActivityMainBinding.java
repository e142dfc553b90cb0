/*
 * Binds the activity_main layout, whose root is a DrawerLayout holding an included bottom-bar
 * layout and a NavigationView. bind casts the root first, then finds the include and wraps it in
 * its own BottomBarBinding, then finds the navigation view. An absent id ends in a
 * NullPointerException with its resource name.
 */
package com.garlelio.seripro.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.garlelio.seripro.R;

public final class ActivityMainBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BottomBarBinding mainInclude;

  @NonNull
  public final NavigationView navView;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout mainLayout,
      @NonNull BottomBarBinding mainInclude, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.mainInclude = mainInclude;
    this.navView = navView;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view not found.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a DrawerLayout throws
      // ClassCastException at once.
      DrawerLayout mainLayout = (DrawerLayout) rootView;

      id = R.id.main_include;
      // The include is fetched as a plain View because BottomBarBinding.bind binds its contents
      // separately; that call's result becomes mainInclude, and nothing it throws is caught here.
      View mainInclude = rootView.findViewById(id);
      if (mainInclude == null) {
        break missingId;
      }
      BottomBarBinding binding_mainInclude = BottomBarBinding.bind(mainInclude);

      // nav_view is checked only after the include has been bound, so a missing include is
      // reported ahead of a missing navigation view.
      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, mainLayout, binding_mainInclude,
          navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

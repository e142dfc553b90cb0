/*
 * Inflates or binds the user media screen, a CoordinatorLayout that holds a toolbar and a fragment
 * container. The inflate overloads both end in bind, which requires both child IDs and a
 * CoordinatorLayout root. Only the toolbar and root are kept, and the root is returned by getRoot.
 */
package com.garlelio.seripro.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.garlelio.seripro.R;

public final class UserMediaBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  private final CoordinatorLayout root;

  /**
   * The fragment container must still exist for bind to succeed, even though the constructor keeps
   * only the toolbar and root.
   */
  private UserMediaBinding(@NonNull CoordinatorLayout root, @NonNull RelativeLayout fragmentContainer,
      @NonNull Toolbar toolbar) {
    this.root = root;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached, and addView with a null parent throws when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_user_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMediaBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fragment_container;
      RelativeLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root of any other type, after both lookups have
      // passed.
      return new UserMediaBinding((CoordinatorLayout) rootView, fragmentContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the activity_login_web_view layout. Both inflate overloads inflate that
 * layout and pass it to bind, which requires a progress bar, the RelativeLayout around it and a
 * WebView before it builds the object. A missing view makes bind throw a NullPointerException with
 * its resource name; otherwise every exposed field is non-null.
 */
package com.garlelio.seripro.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlelio.seripro.R;

public final class ActivityLoginWebViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout progressbarRelativeLayout;

  @NonNull
  public final WebView webView;

  private ActivityLoginWebViewBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressbar, @NonNull RelativeLayout progressbarRelativeLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressbarRelativeLayout = progressbarRelativeLayout;
    this.webView = webView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToRoot false, the inflater uses the parent only for the root's
    // layout params; attaching happens in the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginWebViewBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view not found.
    int id;
    missingId: {
      // The progress bar is looked up first, so when several views are missing the message names
      // progressbar.
      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.progressbar_relativeLayout;
      RelativeLayout progressbarRelativeLayout = rootView.findViewById(id);
      if (progressbarRelativeLayout == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Here the FrameLayout cast comes after all three lookups, so a root of another type throws
      // ClassCastException only once every id was found.
      return new ActivityLoginWebViewBinding((FrameLayout) rootView, progressbar,
          progressbarRelativeLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

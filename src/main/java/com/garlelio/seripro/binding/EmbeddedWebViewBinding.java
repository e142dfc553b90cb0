/*
 * Binds the embedded web view screen: a RelativeLayout root containing a WebView under the webView
 * ID. It shares that ID with EmbeddedAdblockerBinding, but the two inflate different layouts. A
 * missing web view throws with its resource name.
 */
package com.garlelio.seripro.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlelio.seripro.R;

public final class EmbeddedWebViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView webView;

  private EmbeddedWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout embeddedRel, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmbeddedWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must place getRoot into a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmbeddedWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_embeded_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmbeddedWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RelativeLayout embeddedRel = (RelativeLayout) rootView;

      id = R.id.webView;
      // Any WebView or WebView subclass under this ID passes the cast.
      WebView webView = (WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new EmbeddedWebViewBinding((RelativeLayout) rootView, embeddedRel, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

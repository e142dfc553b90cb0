/*
 * Binds the ad-blocking web view screen, whose RelativeLayout root holds an AdblockWebView under
 * the webView ID. inflate adds the root to the parent only when asked, then delegates to bind.
 * bind throws with the resource name if that web view is absent.
 */
package com.garlelio.seripro.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlelio.seripro.R;

import org.adblockplus.libadblockplus.android.webview.AdblockWebView;

public final class EmbeddedAdblockerBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdblockWebView webView;

  private EmbeddedAdblockerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout embeddedRel, @NonNull AdblockWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmbeddedAdblockerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmbeddedAdblockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_embeded_adblocker_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmbeddedAdblockerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the root itself, so it needs no lookup. The constructor accepts it but keeps only
      // rootView.
      RelativeLayout embeddedRel = (RelativeLayout) rootView;

      id = R.id.webView;
      // The cast requires the view under this ID to be an AdblockWebView. Any other view type
      // there throws ClassCastException rather than the missing-view error.
      AdblockWebView webView = (AdblockWebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new EmbeddedAdblockerBinding((RelativeLayout) rootView, embeddedRel, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or binds a screen that shows a WebView with a toolbar, a progress bar and two header
 * texts. The inflate overloads end in bind, which looks up the required children by ID and casts
 * the root to RelativeLayout partway through. bind throws a NullPointerException naming the first
 * missing ID, and on success the views go into public final fields, with the root returned by
 * getRoot.
 */
package com.garlelio.seripro.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.garlelio.seripro.R;

public final class WebViewTestBinding {
  @NonNull
  public final TextView newsChannel;

  @NonNull
  public final TextView newsTopic;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  @NonNull
  private final RelativeLayout root;

  private WebViewTestBinding(@NonNull RelativeLayout root, @NonNull TextView newsChannel,
      @NonNull TextView newsTopic, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlView, @NonNull WebView webView, @NonNull Toolbar toolbar) {
    this.root = root;
    this.newsChannel = newsChannel;
    this.newsTopic = newsTopic;
    this.progressBar = progressBar;
    this.webView = webView;
    this.toolbar = toolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static WebViewTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so bind gets the screen root. A true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_webview_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewTestBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.news_channel;
      TextView newsChannel = rootView.findViewById(id);
      if (newsChannel == null) {
        break missingId;
      }

      id = R.id.news_topic;
      TextView newsTopic = rootView.findViewById(id);
      if (newsTopic == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // This cast sits between lookups, so a missing news_channel, news_topic or progress_bar is
      // reported before a wrong root type, while a missing webView is reported after it.
      RelativeLayout rlView = (RelativeLayout) rootView;

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The toolbar is looked up under webview_toolbar rather than toolbar, so the layout must use
      // that ID.
      id = R.id.webview_toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root argument and rlView are the same view.
      return new WebViewTestBinding((RelativeLayout) rootView, newsChannel, newsTopic, progressBar,
          rlView, webView, toolbar);
    }
    // For example, if webView is absent, the first three lookups and the root cast succeed, id
    // holds R.id.webView, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Abstract base for the recommended-movie list binding, exposing its root LinearLayout and
 * RecyclerView as final fields that a subclass constructor sets once.
 */
package com.garlelio.seripro.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecommendMovieBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the implementation passes 0.
   */
  protected RecommendMovieBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
  }
}

/*
 * Gives data-binding subclasses for list screens a shared base that holds a RecyclerView and its
 * enclosing LinearLayout.
 */
package com.garlelio.seripro.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView list;

  /**
   * The first three arguments pass straight to ViewDataBinding, and the two views are stored for
   * subclasses and callers.
   */
  protected ListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.container = container;
  }
}

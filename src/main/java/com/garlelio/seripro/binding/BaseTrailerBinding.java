/*
 * Base binding shared by trailer layouts that exposes the trailer RecyclerView and its
 * LinearLayout container as final fields; subclasses pass both views, along with the binding
 * component, the root and the observed-field count, to ViewDataBinding.
 */
package com.garlelio.seripro.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseTrailerBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView trailerRecyclerView;
    @NonNull
    public final LinearLayout trailerContainer;

    protected BaseTrailerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView trailerRecyclerView, LinearLayout trailerContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trailerRecyclerView = trailerRecyclerView;
        this.trailerContainer = trailerContainer;
    }
}

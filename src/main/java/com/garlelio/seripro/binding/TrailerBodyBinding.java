/*
 * Binds a trailer layout whose root LinearLayout holds a RecyclerView, finding views through data
 * binding's view mapping instead of id lookups. It has no variables to observe, so its binding
 * work is only dirty-flag bookkeeping. invalidateAll marks it dirty and requests a rebind, and
 * executeBindings clears the flag.
 */
package com.garlelio.seripro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlelio.seripro.R;

public class TrailerBodyBinding extends BaseTrailerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the trailer_rv id to slot 1 of the two-slot array; slot 0 holds the root, which
        // becomes trailerContainer.
        sViewsWithIds.put(R.id.trailer_rv, 1);
    }

    public TrailerBodyBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TrailerBodyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
        );
        // Clears the tag on the container view that the mapping step read while locating views.
        this.trailerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        super.requestRebind();
    }
}

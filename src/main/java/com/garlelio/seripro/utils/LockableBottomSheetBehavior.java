package com.garlelio.seripro.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Bottom sheet behavior whose overridden callbacks can be switched off. While locked, each one
 * skips the superclass call: boolean callbacks return false and void ones do nothing, so the sheet
 * ignores those events.
 */
public class LockableBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /**
     * Starts unlocked, so it behaves like the superclass until setLocked(true) is called.
     */
    private boolean locked = false;

    public LockableBottomSheetBehavior() {
        super();
    }

    public LockableBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Applies from the next callback onward. It does not change the sheet's current state.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public boolean k(CoordinatorLayout parent, V child, MotionEvent event) {
        if (!locked) {
            return super.k(parent, child, event);
        }
        return false;
    }

    @Override
    public boolean D(CoordinatorLayout parent, V child, MotionEvent event) {
        if (!locked) {
            return super.D(parent, child, event);
        }
        return false;
    }

    @Override
    public void B(CoordinatorLayout parent, V child, View directTargetChild) {
        if (!locked) {
            super.B(parent, child, directTargetChild);
        }
    }

    @Override
    public boolean z(CoordinatorLayout coordinatorLayout, V child, View directTargetChild,
                     View target, int axes) {
        if (!locked) {
            return super.z(coordinatorLayout, child, directTargetChild, target, axes);
        }
        return false;
    }

    @Override
    public void p(CoordinatorLayout coordinatorLayout,
                            V child, View target, int dx, int dy, int[] consumed) {
        if (!locked) {
            super.p(coordinatorLayout, child, target, dx, dy, consumed);
        }
    }

    @Override
    public boolean o(CoordinatorLayout coordinatorLayout, V child,
                                  View directTargetChild, float velocityX, float velocityY) {
        if (!locked) {
            return super.o(coordinatorLayout, child, directTargetChild, velocityX, velocityY);
        }
        return false;
    }

}

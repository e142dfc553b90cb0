/*
 * BottomSheetBehavior with a locked switch that, when on, turns away the user's drags and nested
 * scrolls. Each override passes to the parent only while unlocked; otherwise it reports the event
 * as not handled. setState and other calls that are not overridden still move the sheet while
 * locked.
 */
package com.garlelio.seripro.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class LockableBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    private boolean locked = false;

    public LockableBottomSheetBehavior() {
        super();
    }

    /**
     * This constructor lets the behavior be named in a layout's layout_behavior attribute, since
     * CoordinatorLayout builds it from a Context and AttributeSet.
     */
    public LockableBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        if (!locked) {
            return super.onInterceptTouchEvent(parent, child, event);
        }
        // Returning false without calling the parent leaves drag events to the child views, so
        // dragging does not move the sheet.
        return false;
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        if (!locked) {
            return super.onTouchEvent(parent, child, event);
        }
        return false;
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout parent, V child, View directTargetChild) {
        if (!locked) {
            super.onStopNestedScroll(parent, child, directTargetChild);
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild,
                     View target, int axes) {
        if (!locked) {
            return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes);
        }
        // Declining here means the behavior gets no pre-scroll or fling calls for this nested
        // scroll, so scrolling content inside the sheet cannot drag it.
        return false;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout,
                            V child, View target, int dx, int dy, int[] consumed) {
        if (!locked) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        }
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child,
                                  View directTargetChild, float velocityX, float velocityY) {
        if (!locked) {
            return super.onNestedPreFling(coordinatorLayout, child, directTargetChild, velocityX, velocityY);
        }
        return false;
    }

}

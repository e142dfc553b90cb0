/*
 * Set one instance on each view with the id it should report; each click forwards that fixed id
 * and the clicked view to ItemClickCallback and does nothing else.
 */
package com.garlelio.seripro.ui.callback;

import android.view.View;

/**
 * A click listener that hands the click on to its callback together with the source id it was
 * made with, so one callback can serve several views.
 */
public final class PositionClickListener implements View.OnClickListener {
    /**
     * Not checked for null, so a null callback fails only at the first click, with
     * NullPointerException.
     */
    private final ItemClickCallback listener;
    private final int sourceId;

    public PositionClickListener(ItemClickCallback listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View clickedView) {
        listener.onItemClick(sourceId, clickedView);
    }

    public interface ItemClickCallback {
        void onItemClick(int sourceId, View clickedView);
    }
}

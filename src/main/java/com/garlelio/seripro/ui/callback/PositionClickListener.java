package com.garlelio.seripro.ui.callback;

import android.view.View;

/**
 * Click listener of a binding: hands each click on to the binding with the source id it was
 * created with.
 */
public final class PositionClickListener implements View.OnClickListener {
    private final ItemClickCallback listener;
    private final int sourceId;

    public PositionClickListener(ItemClickCallback listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(sourceId, v);
    }

    public interface ItemClickCallback {
        void onItemClick(int position, View clickedView);
    }
}

/*
 * Forwards a click to onDebouncedClick only when more than one second has passed since the last
 * forwarded click.
 */
package com.garlelio.seripro.utils;

import android.os.SystemClock;
import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {

    private long lastClickTime;

    public abstract void onDebouncedClick(View view);

    @Override
    public void onClick(View v) {
        long currentClickTime = SystemClock.uptimeMillis();
        long elapsedTime = currentClickTime - lastClickTime;

        // Debounce.
        if (elapsedTime <= 1000L) {
            return;
        }
        lastClickTime = currentClickTime;

        onDebouncedClick(v);
    }
}

/*
 * Receives the one Season passed in as the selection.
 */
package com.garlelio.seripro.listener;

import com.garlelio.seripro.pojo.tvdetail.Season;

public interface SeasonCallback {
    void onSeasonSelected(Season season);
}

// Stand-in for BottomBar's com.roughike.bottombar.OnTabSelectListener.
package com.roughike.bottombar;

public interface OnTabSelectListener {
    void onTabSelected(int tabId);
}

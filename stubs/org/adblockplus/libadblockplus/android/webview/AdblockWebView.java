// Stand-in for Adblock Plus's org.adblockplus.libadblockplus.android.webview.AdblockWebView: a plain
// WebView (no filtering); the app calls only WebView members on it.
package org.adblockplus.libadblockplus.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AdblockWebView extends WebView {
    public AdblockWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

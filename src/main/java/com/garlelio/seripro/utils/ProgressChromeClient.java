/*
 * A WebChromeClient that forwards page-load progress to a ProgressListener, silently cancels
 * JavaScript alert, confirm and prompt dialogs, and supplies a fallback video poster.
 */
package com.garlelio.seripro.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.garlelio.seripro.R;

public class ProgressChromeClient extends WebChromeClient {

    private ProgressListener listener;
    private Context context;

    public ProgressChromeClient(ProgressListener listener, Context context) {
        this.listener = listener;
        this.context = context;
        AppLog.logMessage("here 5");
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        // super is called up to twice. When it returns null, the bitmap decoded from
        // R.drawable.transparent is returned instead, and that decode runs again on every such
        // call.
        if (super.getDefaultVideoPoster() == null) {
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.transparent);
        }
        return super.getDefaultVideoPoster();
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        AppLog.logMessage("here");
        // Cancelling and returning true means no dialog appears and the page carries on as if the
        // user dismissed it. The same applies below, where confirm sees false and prompt sees
        // null.
        result.cancel();
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        AppLog.logMessage("here 1");
        result.cancel();
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        AppLog.logMessage("here 2");
        result.cancel();
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The listener is called before super on every progress update, with values from 0 to 100,
        // so it must be non-null from construction onward.
        listener.onProgress(newProgress);
        super.onProgressChanged(view, newProgress);
    }

    public interface ProgressListener {
        void onProgress(int progress);
    }
}

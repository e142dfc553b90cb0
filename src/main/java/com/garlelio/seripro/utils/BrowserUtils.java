/*
 * Links are used as passed, with no check or encoding; each method either starts an ACTION_VIEW
 * activity from the given Context or returns a string for the caller to open.
 */
package com.garlelio.seripro.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Opens web links: in the browser, in the Twitter app when it is there, and builds the Facebook
 * link for the Facebook app when it is installed.
 */
public class BrowserUtils {

    public static void openUrl(Context context, String url) {
        // No catch here, so when no app can view the link, ActivityNotFoundException reaches the
        // caller.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void openTwitterUrl(Context context, String twitterUrl) {
        Intent twitterIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(twitterUrl));
        twitterIntent.setPackage("com.twitter.android");
        // The intent is bound to the Twitter package first.
        try {
            context.startActivity(twitterIntent);
        } catch (ActivityNotFoundException e) {
            // Without the Twitter app, setPackage makes the first start throw
            // ActivityNotFoundException, and the same link is retried unbound for any browser;
            // this retry is not caught.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(twitterUrl)));
        }
    }

    /**
     * Uses the plain web URL unless the Facebook app is installed and enabled.
     */
    public static String buildShareUrl(Context context, String facebookUrl, String facebookPageId) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // Open the page in the Facebook app when it is installed and enabled
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            // Both lookups throw NameNotFoundException when the package is missing; an installed
            // but disabled app skips the if instead.
            boolean activated = packageManager.getApplicationInfo("com.facebook.katana", 0).enabled;
            if (activated) {
                // App builds at or above this version code get the full page URL. Older builds are
                // opened by page id.
                if (versionCode >= 3002850) {
                    return "fb://facewebmodal/f?href=" + facebookUrl;
                } else {
                    return "fb://page/" + facebookPageId;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // App not installed, so the web URL is used.
            return facebookUrl;
        }
        // Reached only when the app is installed but disabled.
        return facebookUrl;
    }
}

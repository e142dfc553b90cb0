/*
 * Handles a tapped OneSignal push. It logs the payload, reads the title, body and big picture plus
 * the additionalData keys "mediaType" and "metaData", and starts SplashActivity only when both
 * keys are present. The Application given to the constructor is the context used for that start.
 */
package com.garlelio.seripro.utils;

import android.app.Application;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;
import com.garlelio.seripro.activity.SplashActivity;

import org.json.JSONObject;

class NotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {

    private Application application;

    public NotificationOpenedHandler(Application application) {
        this.application = application;
    }

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        AppLog.logDebug("OpenedHandler", "MyNotificationOpenedHandler");
        AppLog.logError("OSNotificationPayload", "result.notification.payload.toJSONObject().toString(): " + result.notification.payload.toJSONObject().toString());
        OSNotificationPayload payload = result.notification.payload;
        final String title = payload.title;
        final String description = payload.body;
        // Only bigPicture gets a fallback. It becomes an empty string instead of null, while title and
        // description pass through unchanged.
        final String bigPicture = payload.bigPicture != null ? payload.bigPicture : "";

        final JSONObject data = payload.additionalData;
        // Here optString without a fallback turns a missing key into an empty string, while the
        // lookups below use null. The log can therefore show blanks for keys that in fact block
        // the launch.
        AppLog.logMessage(title + " --------- " + description + " ****** " + bigPicture + " ^^^^^ "
                + (data != null ? data.optString("mediaType") : null) + " @@@@@@@@@@  "
                + (data != null ? data.optString("metaData") : null));
        if (data != null) {
            final String mediaType = data.optString("mediaType", null);
            final String metaData = data.optString("metaData", null);
            // A notification lacking either key, or lacking additionalData entirely, ends here
            // with nothing started.
            if (mediaType != null && metaData != null) {
                SplashActivity.start(application, title, description, bigPicture, mediaType, metaData);
            }
        }
    }
}

package com.garlelio.seripro.utils;

import android.app.Application;

import com.onesignal.a1;
import com.onesignal.b1;
import com.onesignal.u1;
import com.garlelio.seripro.activity.SplashActivity;

import org.json.JSONObject;

class NotificationOpenedHandler implements u1.a0 {

    private Application application;

    public NotificationOpenedHandler(Application application) {
        this.application = application;
    }

    @Override
    public void a(a1 result) {
        Log2.logDebug("OpenedHandler", "MyNotificationOpenedHandler");
        Log2.logError("OSNotificationPayload", "result.notification.payload.toJSONObject().toString(): " + result.a.a.a().toString());
        b1 payload = result.a.a;
        final String title = payload.d;
        final String description = payload.e;
        // Only url gets a fallback. It becomes an empty string instead of null, while title and
        // description pass through unchanged.
        final String url = payload.i != null ? payload.i : "";

        final JSONObject data = payload.f;
        Log2.logMessage(title + " --------- " + description + " ****** " + url + " ^^^^^ "
                + (data != null ? data.optString("mediaType") : null) + " @@@@@@@@@@  "
                + (data != null ? data.optString("metaData") : null));
        if (data != null) {
            // Passing null as the fallback makes a missing key yield null rather than an empty
            // string, so absence can be detected below.
            final String mediaType = data.optString("mediaType", null);
            final String metaData = data.optString("metaData", null);
            // The splash screen starts only when both keys are present. Otherwise opening the
            // notification does nothing here.
            if (mediaType != null && metaData != null) {
                SplashActivity.start(application, title, description, url, mediaType, metaData);
            }
        }
    }
}

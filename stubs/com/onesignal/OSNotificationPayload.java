// Stand-in for OneSignal 3.x com.onesignal.OSNotificationPayload: the fields the app reads.
package com.onesignal;

import org.json.JSONException;
import org.json.JSONObject;

public class OSNotificationPayload {
    public String title;
    public String body;
    public JSONObject additionalData;
    public String bigPicture;

    /**
     * Only these four keys; OneSignal's payload JSON holds many more.
     */
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("title", title);
            json.put("body", body);
            json.put("additionalData", additionalData);
            json.put("bigPicture", bigPicture);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}

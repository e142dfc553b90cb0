// Stand-in for OneSignal's com.onesignal.OneSignalApiResponseHandler, under the shrunk name that
// src/main/java/com/onesignal/j3/j/a.java uses; that file calls none of its members.
package com.onesignal;

public interface x1 {
}

// Stand-in for OneSignal's com.onesignal.OneSignalApiResponseHandler, which
// src/main/java/com/onesignal/outcomes/domain/OSOutcomeEventsRepository.java names; that file calls
// none of its members.
package com.onesignal;

public interface OneSignalApiResponseHandler {
}

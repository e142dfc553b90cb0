// Stand-in for OneSignal's com.onesignal.outcomes.model.OSOutcomeEventParams, which
// src/main/java/com/onesignal/outcomes/domain/OSOutcomeEventsRepository.java names; that file calls
// none of its members.
package com.onesignal.outcomes.model;

public class OSOutcomeEventParams {
}

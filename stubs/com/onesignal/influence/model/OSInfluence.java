// Stand-in for OneSignal's com.onesignal.influence.model.OSInfluence, which
// src/main/java/com/onesignal/outcomes/domain/OSOutcomeEventsRepository.java names; that file calls
// none of its members.
package com.onesignal.influence.model;

public class OSInfluence {
}

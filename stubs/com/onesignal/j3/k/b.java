// Stand-in for OneSignal's com.onesignal.outcomes.model.OSOutcomeEventParams, under the shrunk name
// that src/main/java/com/onesignal/j3/j/a.java uses; that file calls none of its members.
package com.onesignal.j3.k;

public class b {
}

// Stand-in for OneSignal's com.onesignal.influence.model.OSInfluence, under the shrunk name that
// src/main/java/com/onesignal/j3/j/a.java uses; that file calls none of its members.
package com.onesignal.i3.f;

public class a {
}

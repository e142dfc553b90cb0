// Stand-in for OneSignal 3.x com.onesignal.OSPermissionSubscriptionState (its subscription part).
package com.onesignal;

/**
 * Returns the subscription state it was built with and has no permission status, unlike
 * OneSignal's class.
 */
public class OSPermissionSubscriptionState {
    private final OSSubscriptionState subscriptionStatus;

    OSPermissionSubscriptionState(OSSubscriptionState subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }

    public OSSubscriptionState getSubscriptionStatus() {
        return subscriptionStatus;
    }
}

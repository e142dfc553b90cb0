// Stand-in for the OneSignal Android SDK 3.x (com.onesignal.OneSignal): no push service is reached.
// init() registers this device under a local id; the subscription is kept in memory and its changes
// go to the subscription observers.
package com.onesignal;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public class OneSignal {

    public enum OSInFocusDisplayOption { Notification }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    private static final List<OSSubscriptionObserver> observers = new ArrayList<>();
    private static Builder builder;
    private static String userId;
    private static boolean subscriptionSetting = true;
    private static OSSubscriptionState state = new OSSubscriptionState(null, false);

    public static class Builder {
        final Context context;
        OSInFocusDisplayOption displayOption;
        NotificationOpenedHandler openedHandler;
        boolean unsubscribeWhenDisabled;

        Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            displayOption = option;
            return this;
        }

        /**
         * The handler is kept but never called here, as no notifications arrive; OneSignal calls
         * it when the user opens one.
         */
        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            openedHandler = handler;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            unsubscribeWhenDisabled = set;
            return this;
        }

        /**
         * The id is a random UUID made here, and observers hear of it at once on this thread;
         * OneSignal gets the user id from its servers asynchronously.
         */
        public void init() {
            builder = this;
            if (userId == null) {
                userId = UUID.randomUUID().toString();
            }
            updateState();
        }
    }

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    public static void addSubscriptionObserver(OSSubscriptionObserver observer) {
        observers.add(observer);
    }

    public static void setSubscription(boolean enable) {
        subscriptionSetting = enable;
        updateState();
    }

    public static OSPermissionSubscriptionState getPermissionSubscriptionState() {
        return new OSPermissionSubscriptionState(state);
    }

    private static void updateState() {
        boolean subscribed = userId != null && subscriptionSetting && (builder == null
                || !builder.unsubscribeWhenDisabled
                || NotificationManagerCompat.from(builder.context).areNotificationsEnabled());
        OSSubscriptionState from = state;
        state = new OSSubscriptionState(userId, subscribed);
        if (from.getSubscribed() != subscribed || !Objects.equals(from.getUserId(), userId)) {
            OSSubscriptionStateChanges changes = new OSSubscriptionStateChanges(from, state);
            for (OSSubscriptionObserver observer : new ArrayList<>(observers)) {
                observer.onOSSubscriptionChanged(changes);
            }
        }
    }
}

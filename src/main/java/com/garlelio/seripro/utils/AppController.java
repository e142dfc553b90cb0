/*
 * Application subclass that sets up MultiDex before other classes load, then starts the OneSignal
 * push SDK and Audience Network ads, once per process.
 */
package com.garlelio.seripro.utils;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.facebook.ads.AudienceNetworkAds;
import com.onesignal.OneSignal;

public class AppController extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        // All builder options must be set before init(), which starts OneSignal with them.
        OneSignal.Builder builder = OneSignal.startInit(this);
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        builder.setNotificationOpenedHandler(new NotificationOpenedHandler(this));
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        builder.init();
        AudienceNetworkAds.initialize(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

}

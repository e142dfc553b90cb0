/*
 * Sends named usage events to Firebase Analytics, one public method per event. Each method fills a
 * fresh Bundle with the event's parameters and passes it to the single FirebaseAnalytics instance
 * taken in the constructor. The private helpers supply shared context values (app version, time
 * zone, install date), and getCurrentTime supplies the clock time. Each helper catches its own
 * failure, prints the stack trace and returns null, so a failed lookup still logs the event, with
 * a null parameter, instead of throwing.
 */
package com.garlelio.seripro.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class AnalyticsLogger {

    /**
     * Set once by the constructor; every log method sends its event through it.
     */
    private FirebaseAnalytics analytics;

    public AnalyticsLogger(Context context) {
        // FirebaseAnalytics.getInstance returns the app-wide instance, so several loggers still
        // report into the same analytics stream.
        analytics = FirebaseAnalytics.getInstance(context);    }

    /**
     * Looks up this app's own package with flags 0 and returns its versionName. A
     * NameNotFoundException is printed and turns into null, and versionName itself is null when
     * the package declares none; either way the events put that null into their app_version
     * parameter.
     */
    private String getAppVersion(Context context) {
        String versionName = null;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Joins the default zone's short standard-time name and its ID; passing false picks the
     * non-daylight name even during summer time. For the UTC zone this gives "UTC :: UTC". Any
     * exception yields null.
     */
    private String getTimeZone() {
        try {
            TimeZone timeZoneDetail = TimeZone.getDefault();
            return timeZoneDetail.getDisplayName(false, TimeZone.SHORT) + " :: " + timeZoneDetail.getID();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Formats this app's firstInstallTime, in milliseconds since the epoch, as a 24-hour date and
     * time in the device's default zone and locale, so the same install reads differently on
     * devices in different zones. Any failure, including a missing package, yields null.
     */
    private String getInstallDate(Context context) {
        try {
            long firstInstallTime = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return dateFormat.format(new Date(firstInstallTime));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Success is a constant true, so this event has no failure variant; the caller decides when it
     * is logged.
     */
    public void logLogin() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("success", true);
        bundle.putString("time_zone", getTimeZone());

        analytics.logEvent("logIn", bundle);
    }

    public void logSignUp() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("success", true);
        bundle.putString("time_zone", getTimeZone());

        analytics.logEvent("signUp", bundle);
    }

    /**
     * The ad and social events carry only the time zone, with no version or clock time.
     */
    public void logApplovinInterstitialShown() {
        Bundle bundle = new Bundle();
        bundle.putString("time_zone", getTimeZone());

        analytics.logEvent("applovinInterstitialAdsShown", bundle);
    }

    public void logApplovinNativeShown() {
        Bundle bundle = new Bundle();
        bundle.putString("time_zone", getTimeZone());

        analytics.logEvent("applovinNativeAdsShown", bundle);
    }

    /**
     * Media events carry id, name, app version, time zone and clock time. Their argument order is
     * not uniform: here the Context comes last, while logMarkWatched and logRateMedia take it
     * first, so check each signature before calling.
     */
    public void logExternalLinkClicked(String mediaId, String mediaName, Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("media", mediaId);
        bundle.putString("movie_name", mediaName);
        bundle.putString("app_version", getAppVersion(context));
        bundle.putString("time_zone", getTimeZone());
        bundle.putString("time", getCurrentTime());

        analytics.logEvent("externalLinkClicked", bundle);
    }

    public void logFacebookNativeShown() {
        Bundle bundle = new Bundle();
        bundle.putString("time_zone", getTimeZone());

        analytics.logEvent("facebookNativeAdsShown", bundle);
    }

    public void logFollowInsta() {
        Bundle bundle = new Bundle();
        bundle.putString("time_zone", getTimeZone());

        analytics.logEvent("followInsta", bundle);
    }

    /**
     * Public, so code outside the class can get the same clock string the events use; only hour,
     * minute and second in the default zone are kept, and any failure yields null.
     */
    public String getCurrentTime() {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
            Calendar cal = Calendar.getInstance();
            return dateFormat.format(cal.getTime()); // Format: 15:18:08
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void logInviteFriend() {
        Bundle bundle = new Bundle();
        bundle.putString("time_zone", getTimeZone());

        analytics.logEvent("inviteFriend", bundle);
    }

    public void logMarkWatched(Context context,String mediaId, String mediaName) {
        Bundle bundle = new Bundle();
        bundle.putString("media", mediaId);
        bundle.putString("movie_name", mediaName);
        bundle.putString("app_version", getAppVersion(context));
        bundle.putString("time_zone", getTimeZone());
        bundle.putString("time", getCurrentTime());

        analytics.logEvent("markWatched", bundle);
    }

    /**
     * The only event that also sends installed_date, which adds a second package lookup on top of
     * the one in getAppVersion.
     */
    public void logMediaDetail(String mediaId, String mediaName, Context context ) {
        Bundle bundle = new Bundle();
        bundle.putString("media", mediaId);
        bundle.putString("movie_name", mediaName);
        bundle.putString("app_version", getAppVersion(context));
        bundle.putString("time_zone", getTimeZone());
        bundle.putString("installed_date", getInstallDate(context));
        bundle.putString("time", getCurrentTime());

        analytics.logEvent("mediaDetail", bundle);
    }

    public void logNoInterstitialShown() {
        Bundle bundle = new Bundle();
        bundle.putString("time_zone", getTimeZone());

        analytics.logEvent("noInterstitialAdsShown", bundle);
    }

    public void logRateMedia(Context context, String mediaId, String mediaName) {
        Bundle bundle = new Bundle();
        bundle.putString("media", mediaId);
        bundle.putString("movie_name", mediaName);
        bundle.putString("app_version", getAppVersion(context));
        bundle.putString("time_zone", getTimeZone());
        bundle.putString("time", getCurrentTime());

        analytics.logEvent("rateMedia", bundle);
    }

    /**
     * Carries only app-level values, since no media is involved.
     */
    public void logRateUs(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("app_version", getAppVersion(context));
        bundle.putString("time_zone", getTimeZone());
        bundle.putString("time", getCurrentTime());

        analytics.logEvent("rateUs", bundle);
    }

    public void logReportProblem() {
        Bundle bundle = new Bundle();
        bundle.putString("time_zone", getTimeZone());

        analytics.logEvent("reportProblem", bundle);
    }

    public void logShareApp() {
        Bundle bundle = new Bundle();
        bundle.putString("time_zone", getTimeZone());

        analytics.logEvent("shareApp", bundle);
    }

    public void logShareMedia(String mediaId, String mediaName, Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("media", mediaId);
        bundle.putString("movie_name", mediaName);
        bundle.putString("app_version", getAppVersion(context));
        bundle.putString("time_zone", getTimeZone());
        bundle.putString("time", getCurrentTime());

        analytics.logEvent("shareMedia", bundle);
    }

    /**
     * The second argument goes to social_media_name, not to movie_name as in the other media
     * events.
     */
    public void logSocialMedia(String mediaId, String socialMedia, Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("media", mediaId);
        bundle.putString("social_media_name", socialMedia);
        bundle.putString("app_version", getAppVersion(context));
        bundle.putString("time_zone", getTimeZone());
        bundle.putString("time", getCurrentTime());

        analytics.logEvent("socialMedia", bundle);
    }

    public void logStreamOnlineMovie(String mediaId, String movieName, Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("media", mediaId);
        bundle.putString("movie_name", movieName);
        bundle.putString("app_version", getAppVersion(context));
        bundle.putString("time_zone", getTimeZone());
        bundle.putString("time", getCurrentTime());

        analytics.logEvent("streamOnlineMovie", bundle);
    }

    /**
     * The series name is stored under the same movie_name key the movie events use; only the event
     * name tells movies and series apart.
     */
    public void logStreamOnlineSeries(String mediaId, String seriesName, Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("media", mediaId);
        bundle.putString("movie_name", seriesName);
        bundle.putString("app_version", getAppVersion(context));
        bundle.putString("time_zone", getTimeZone());
        bundle.putString("time", getCurrentTime());

        analytics.logEvent("streamOnlineSeries", bundle);
    }

    /**
     * Sends the media id with no name.
     */
    public void logStreamOnlineStreamingList(String mediaId, Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("media", mediaId);
        bundle.putString("app_version", getAppVersion(context));
        bundle.putString("time_zone", getTimeZone());
        bundle.putString("time", getCurrentTime());

        analytics.logEvent("streamOnlineStreamingList", bundle);
    }

    /**
     * Adds the server name under the server key instead of a media name.
     */
    public void logStreamFromDatabase(String mediaId, String serverName, Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("media", mediaId);
        bundle.putString("server", serverName);
        bundle.putString("app_version", getAppVersion(context));
        bundle.putString("time_zone", getTimeZone());
        bundle.putString("time", getCurrentTime());

        analytics.logEvent("streamFromDatabase", bundle);
    }

    /**
     * Sends the name but no media id.
     */
    public void logViewImage(Context context, String movieName) {
        Bundle bundle = new Bundle();
        bundle.putString("movie_name", movieName);
        bundle.putString("app_version", getAppVersion(context));
        bundle.putString("time_zone", getTimeZone());
        bundle.putString("time", getCurrentTime());

        analytics.logEvent("viewImage", bundle);
    }

}

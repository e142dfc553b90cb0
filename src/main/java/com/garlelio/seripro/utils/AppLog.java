/*
 * Static logging hooks for tags, messages and Retrofit calls; logCall neither executes nor clones
 * the Call it gets, so passing a call here never starts a request.
 */
package com.garlelio.seripro.utils;

import retrofit2.Call;

/**
 * Every method here is empty. Logging calls still evaluate their arguments, but nothing is written
 * anywhere.
 */
public class AppLog {

    public static void logMessage(String message) {
    }

    public static void logDebug(String tag, String message) {
    }

    public static void logError(String tag, String message) {
    }

    public static void logInfo(String tag, String message) {
    }

    public static void logCall(Call<?> call) {
    }
}

// Stand-in for Crashlytics (com.crashlytics.android): a crash-reporting kit of its maker's service; here it keeps the values and logs locally.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    private static final String TAG = "Crashlytics";
    private static volatile String userIdentifier;

    public static void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
    }

    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag == null ? TAG : tag, message == null ? "" : message);
    }

    /**
     * Writes only to logcat, with the user identifier in the message. Crashlytics instead records
     * the throwable as a non-fatal report for upload, tied to that identifier.
     */
    public static void logException(Throwable throwable) {
        Log.e(TAG, "non-fatal for user " + userIdentifier, throwable);
    }
}

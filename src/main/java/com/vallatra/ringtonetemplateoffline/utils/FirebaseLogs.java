/*
 * Sends analytics events either with no parameters or with one string parameter stored under the
 * key "value".
 */
package com.vallatra.ringtonetemplateoffline.utils;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseLogs {

    public static void logPlainEvent(Context context, String event) {
        FirebaseAnalytics.getInstance(context).logEvent(event, null);
    }

    public static void logEvents(Context context, String event, String value) {
        Bundle bundle = new Bundle();
        bundle.putString("value", value);
        FirebaseAnalytics.getInstance(context).logEvent(event, bundle);
    }
}

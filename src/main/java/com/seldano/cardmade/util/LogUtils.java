/*
 * Writes debug messages to the Android log under one fixed tag.
 */
package com.seldano.cardmade.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "cardmade";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}

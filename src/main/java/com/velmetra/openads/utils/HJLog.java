/*
 * Static logging helpers that all write under the tag "HJAds"; only d is gated, reading the debug
 * field of the HJAdManger singleton on each call, while the others always print at error, info and
 * warning level.
 */
package com.velmetra.openads.utils;

import android.util.Log;

import com.velmetra.openads.core.HJAdManger;

public class HJLog {
    private static final String TAG = "HJAds";

    // Only in debug mode
    public static void d(String msg) {
        if (HJAdManger.getInstance().debug) {
            Log.d(TAG, msg);
        }
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void simple(String msg) {
        Log.i(TAG, msg);
    }

    public static void max(String msg) {
        Log.w(TAG, msg);
    }
}

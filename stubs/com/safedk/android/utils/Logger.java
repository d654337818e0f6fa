/*
 * Stand-in for SafeDK's com.safedk.android.utils.Logger, which is not part of this project:
 * only the call DialogBoxUtils makes, written to android.util.Log.
 */
package com.safedk.android.utils;

import android.util.Log;

public class Logger {

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}

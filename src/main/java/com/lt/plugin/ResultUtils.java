package com.lt.plugin;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.View;

public class ResultUtils {
    private static boolean debug;

    public static void init(Context context) {
        debug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void respond(int code, String message, PluginCallback callback) {
        if (callback != null) {
            callback.onResult(code, message, false);
        }
    }

    public static int generateId() {
        return View.generateViewId();
    }
}

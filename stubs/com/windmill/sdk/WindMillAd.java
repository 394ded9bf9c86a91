// Stand-in for the WindMill ad SDK (an ad service, not served): logs the start with its adult and
// personalized settings, and asks an activity for the permissions that the SDK uses.
package com.windmill.sdk;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.util.Log;

public class WindMillAd {
    static final String TAG = "WindMill";
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION};
    private static final int PERMISSION_REQUEST = 1024;
    private static WindMillAd instance;

    private boolean adult;
    private boolean personalized;

    public static synchronized WindMillAd sharedAds() {
        if (instance == null) {
            instance = new WindMillAd();
        }
        return instance;
    }

    public static void requestPermission(Activity activity) {
        activity.requestPermissions(PERMISSIONS, PERMISSION_REQUEST);
    }

    public void setAdult(boolean adult) {
        this.adult = adult;
    }

    public void setPersonalizedAdvertisingOn(boolean on) {
        personalized = on;
    }

    // This stand-in has no debug output and runs in one process: these two settings change nothing
    public void setDebugEnable(boolean debug) {
    }

    public void setSupportMultiProcess(boolean support) {
    }

    public void startWithAppId(Application application, String appId) {
        Log.i(TAG, "started with app id " + appId + (adult ? ", adult" : "") + (personalized ? ", personalized" : ""));
    }
}

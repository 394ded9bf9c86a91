// Stand-in for the WindMill ad SDK (an ad service, not served): a network's reward video adapter,
// told when the activity that shows it pauses, resumes and ends.
package com.windmill.sdk.custom;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public abstract class WMCustomRewardAdapter extends WMCustomAdapter {
    private static final String TAG = "WindMill";

    public abstract void loadAd(Activity activity, Map<String, Object> localExtra, Map<String, Object> serverExtra);

    public abstract void showAd(Activity activity, HashMap<String, String> options, Map<String, Object> serverExtra);

    public void onPause(Activity activity) {
        Log.d(TAG, "reward adapter paused");
    }

    public void onResume(Activity activity) {
        Log.d(TAG, "reward adapter resumed");
    }

    public void onDestroy(Activity activity) {
        Log.d(TAG, "reward adapter destroyed");
    }
}

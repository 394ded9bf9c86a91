// Stand-in for the WindMill ad SDK (an ad service, not served): a network's splash adapter, which
// shows its ad in the splash container.
package com.windmill.sdk.custom;

import android.app.Activity;
import android.view.ViewGroup;

import com.windmill.sdk.base.WMAdapterError;

import java.util.Map;

public abstract class WMCustomSplashAdapter extends WMCustomAdapter {
    public abstract void loadAd(Activity activity, ViewGroup container, Map<String, Object> localExtra, Map<String, Object> serverExtra);

    public abstract void showAd(Activity activity, ViewGroup container, Map<String, Object> serverExtra);

    public void callSplashAdShow() {
        callVideoAdShow();
    }

    public void callSplashAdClick() {
        callVideoAdClick();
    }

    public void callSplashAdClosed() {
        callVideoAdClosed();
    }

    public void callSplashAdShowError(WMAdapterError error) {
        callVideoAdPlayError(error);
    }
}

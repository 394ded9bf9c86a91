// Stand-in for the WindMill ad SDK (an ad service, not served): an interstitial that loads and
// shows through the custom interstitial adapter.
package com.windmill.sdk.interstitial;

import android.app.Activity;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.custom.WMCustomAd;
import com.windmill.sdk.custom.WMCustomInterstitialAdapter;

import java.util.HashMap;

public class WMInterstitialAd extends WMCustomAd<WMInterstitialAdListener> {
    private WMCustomInterstitialAdapter adapter;

    public WMInterstitialAd(Activity activity, WMInterstitialAdRequest request) {
        super(activity, request);
    }

    public void setInterstitialAdListener(WMInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        adapter = newAdapter("interstitial");
        adapter.loadAd(activity, localExtra(), serverExtra());
    }

    public void show(Activity activity, HashMap<String, String> options) {
        if (adapter == null) {
            playFailed(WindMillError.ERROR_AD_ADAPTER_PLAY);
        } else {
            adapter.showAd(activity, options, serverExtra());
        }
    }

    @Override
    protected void onLoaded(WMInterstitialAdListener listener) {
        listener.onInterstitialAdLoadSuccess(request.getPlacementId());
    }

    @Override
    protected void onLoadFailed(WMInterstitialAdListener listener, WindMillError error) {
        listener.onInterstitialAdLoadError(error, request.getPlacementId());
    }

    @Override
    protected void onShown(WMInterstitialAdListener listener) {
        listener.onInterstitialAdPlayStart(adInfo());
    }

    @Override
    protected void onClicked(WMInterstitialAdListener listener) {
        listener.onInterstitialAdClicked(adInfo());
    }

    @Override
    protected void onClosed(WMInterstitialAdListener listener) {
        listener.onInterstitialAdClosed(adInfo());
    }

    @Override
    protected void onCompleted(WMInterstitialAdListener listener) {
        listener.onInterstitialAdPlayEnd(adInfo());
    }

    @Override
    protected void onPlayFailed(WMInterstitialAdListener listener, WindMillError error) {
        listener.onInterstitialAdPlayError(error, request.getPlacementId());
    }
}

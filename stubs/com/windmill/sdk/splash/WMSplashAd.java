// Stand-in for the WindMill ad SDK (an ad service, not served): a splash ad that loads through
// the custom splash adapter and shows in the container as soon as it is loaded.
package com.windmill.sdk.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.custom.WMCustomAd;
import com.windmill.sdk.custom.WMCustomSplashAdapter;

public class WMSplashAd extends WMCustomAd<WMSplashAdListener> {
    private WMCustomSplashAdapter adapter;
    private ViewGroup container;

    public WMSplashAd(Activity activity, WMSplashAdRequest request, WMSplashAdListener listener) {
        super(activity, request);
        this.listener = listener;
    }

    public void loadAdAndShow(ViewGroup container) {
        this.container = container;
        adapter = newAdapter("splash");
        adapter.loadAd(activity, container, localExtra(), serverExtra());
    }

    @Override
    protected void onLoaded(WMSplashAdListener listener) {
        listener.onSplashAdSuccessLoad(request.getPlacementId());
        adapter.showAd(activity, container, serverExtra());
    }

    @Override
    protected void onLoadFailed(WMSplashAdListener listener, WindMillError error) {
        listener.onSplashAdFailToLoad(error, request.getPlacementId());
    }

    @Override
    protected void onShown(WMSplashAdListener listener) {
        listener.onSplashAdSuccessPresent(adInfo());
    }

    @Override
    protected void onClicked(WMSplashAdListener listener) {
        listener.onSplashAdClicked(adInfo());
    }

    @Override
    protected void onClosed(WMSplashAdListener listener) {
        if (!((WMSplashAdRequest) request).isDisableAutoHideAd()) {
            container.removeAllViews();
        }
        listener.onSplashClosed(adInfo());
    }

    @Override
    protected void onPlayFailed(WMSplashAdListener listener, WindMillError error) {
        listener.onSplashAdFailToLoad(error, request.getPlacementId());
    }
}

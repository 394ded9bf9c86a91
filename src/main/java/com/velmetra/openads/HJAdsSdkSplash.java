package com.velmetra.openads;

import android.app.Activity;
import android.view.ViewGroup;

import com.velmetra.openads.domain.HJAdError;
import com.velmetra.openads.listener.HJOnAdsSdkSplashListener;
import com.velmetra.openads.req.HJSplashAdRequest;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.splash.WMSplashAd;
import com.windmill.sdk.splash.WMSplashAdListener;
import com.windmill.sdk.splash.WMSplashAdRequest;

public class HJAdsSdkSplash {
    private final WMSplashAd splashAd;

    public HJAdsSdkSplash(Activity activity, HJSplashAdRequest request, final HJOnAdsSdkSplashListener listener) {
        WMSplashAdRequest wmSplashAdRequest = new WMSplashAdRequest(request.getPlacementId(), request.getUserId(), request.getOptions());
        wmSplashAdRequest.setDisableAutoHideAd(request.isDisableAutoHideAd());
        splashAd = new WMSplashAd(activity, wmSplashAdRequest, new WMSplashAdListener() {
            @Override
            public void onSplashAdSuccessLoad(String placementId) {
                listener.onSplashAdSuccessLoad(placementId);
            }

            @Override
            public void onSplashAdFailToLoad(WindMillError windMillError, String placementId) {
                listener.onSplashAdFailToLoad(HJAdError.parseErr("9902", windMillError.getMessage()), placementId);
            }

            @Override
            public void onSplashAdSuccessPresent(AdInfo adInfo) {
                listener.onSplashAdSuccessPresent();
            }

            @Override
            public void onSplashAdClicked(AdInfo adInfo) {
                listener.onSplashAdClicked();
            }

            @Override
            public void onSplashClosed(AdInfo adInfo) {
                listener.onSplashClosed();
            }
        });
    }

    public void loadAndShow(ViewGroup container) {
        splashAd.loadAdAndShow(container);
    }
}

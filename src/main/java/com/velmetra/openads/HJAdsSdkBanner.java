package com.velmetra.openads;

import android.app.Activity;
import android.view.ViewGroup;

import com.velmetra.openads.domain.HJAdError;
import com.velmetra.openads.listener.HJOnAdsSdkBannerListener;
import com.velmetra.openads.req.HJBannerAdRequest;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.banner.WMBannerAdListener;
import com.windmill.sdk.banner.WMBannerAdRequest;
import com.windmill.sdk.banner.WMBannerView;
import com.windmill.sdk.models.AdInfo;

public class HJAdsSdkBanner {
    private final WMBannerView bannerView;

    public HJAdsSdkBanner(Activity activity, final HJOnAdsSdkBannerListener listener) {
        bannerView = new WMBannerView(activity);
        bannerView.setAdListener(new WMBannerAdListener() {
            @Override
            public void onAdLoadSuccess(String placementId) {
                listener.onAdLoadSuccess(placementId);
            }

            @Override
            public void onAdLoadError(WindMillError windMillError, String placementId) {
                listener.onAdLoadError(HJAdError.parseErr("9902", windMillError.getMessage()), placementId);
            }

            @Override
            public void onAdShown(AdInfo adInfo) {
                listener.onAdShown();
            }

            @Override
            public void onAdClicked(AdInfo adInfo) {
                listener.onAdClicked();
            }

            @Override
            public void onAdClosed(AdInfo adInfo) {
                listener.onAdClosed();
            }
        });
    }

    public void loadAd(HJBannerAdRequest request) {
        bannerView.loadAd(new WMBannerAdRequest(request.getPlacementId(), request.getUserId(), request.getOptions()));
    }

    public void showAd(ViewGroup container) {
        container.addView(bannerView);
    }

    public void destroy() {
        bannerView.destroy();
    }
}

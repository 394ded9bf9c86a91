package com.velmetra.openads;

import android.app.Activity;

import com.velmetra.openads.domain.HJAdError;
import com.velmetra.openads.listener.HJOnAdsSdkRewardListener;
import com.velmetra.openads.req.HJRewardAdRequest;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.reward.WMRewardAd;
import com.windmill.sdk.reward.WMRewardAdListener;
import com.windmill.sdk.reward.WMRewardAdRequest;

import java.util.HashMap;

public class HJAdsSdkReward {
    private final WMRewardAd rewardAd;
    public Activity mActivity;

    public HJAdsSdkReward(Activity activity, HJRewardAdRequest request, final HJOnAdsSdkRewardListener listener) {
        mActivity = activity;
        rewardAd = new WMRewardAd(activity, new WMRewardAdRequest(request.getPlacementId(), request.getUserId(), request.getOptions()));
        rewardAd.setRewardedAdListener(new WMRewardAdListener() {
            @Override
            public void onVideoAdLoadSuccess(String placementId) {
                listener.onVideoAdLoadSuccess(placementId);
            }

            @Override
            public void onVideoAdLoadError(WindMillError windMillError, String placementId) {
                listener.onVideoAdLoadError(HJAdError.parseErr("9902", windMillError.getMessage()), placementId);
            }

            @Override
            public void onVideoAdPlayStart(AdInfo adInfo) {
                listener.onVideoAdPlayStart();
            }

            @Override
            public void onVideoAdPlayEnd(AdInfo adInfo) {
                listener.onVideoAdPlayEnd();
            }

            @Override
            public void onVideoAdClicked(AdInfo adInfo) {
                listener.onVideoAdClicked();
            }

            @Override
            public void onVideoAdClosed(AdInfo adInfo) {
                listener.onVideoAdClosed();
            }

            @Override
            public void onVideoRewarded(AdInfo adInfo) {
                listener.onVideoRewarded(adInfo.getPlacementId());
            }

            @Override
            public void onVideoAdPlayError(WindMillError windMillError, String placementId) {
                listener.onVideoAdPlayError(HJAdError.parseErr("9903", windMillError.getMessage()), placementId);
            }
        });
    }

    public void loadAd() {
        rewardAd.loadAd();
    }

    public void show(HashMap options) {
        rewardAd.show(mActivity, options);
    }

    public void destroy() {
        rewardAd.destroy();
    }
}

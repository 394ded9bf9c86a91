package com.velmetra.openads.listener;

import com.velmetra.openads.domain.HJAdError;

public interface HJOnAdsSdkBannerListener {
    void onAdLoadSuccess(String placementId);

    void onAdLoadError(HJAdError error, String msg);

    void onAdClicked();

    void onAdClosed();

    void onAdShown();

    void onAdAutoRefreshed();

    void onAdAutoRefreshFail(HJAdError error, String msg);
}

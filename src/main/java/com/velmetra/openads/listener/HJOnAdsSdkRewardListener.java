/*
 * Callbacks for a rewarded video ad: load success and the reward get the placement id, load and
 * play failures get an HJAdError plus a message, and the rest get nothing.
 */
package com.velmetra.openads.listener;

import com.velmetra.openads.domain.HJAdError;

public interface HJOnAdsSdkRewardListener {
    void onVideoAdLoadSuccess(String placementId);

    void onVideoAdLoadError(HJAdError error, String msg);

    void onVideoRewarded(String placementId);

    void onVideoAdClicked();

    void onVideoAdClosed();

    void onVideoAdPlayEnd();

    void onVideoAdPlayStart();

    void onVideoAdPlayError(HJAdError error, String msg);
}

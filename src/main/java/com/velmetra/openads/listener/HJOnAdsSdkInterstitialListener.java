/*
 * Callbacks for an interstitial ad: load success gets the placement id, load and play failures get
 * an HJAdError plus a message, and the other events get no arguments.
 */
package com.velmetra.openads.listener;

import com.velmetra.openads.domain.HJAdError;

public interface HJOnAdsSdkInterstitialListener {
    void onInterstitialAdLoadSuccess(String placementId);

    void onInterstitialAdLoadError(HJAdError error, String msg);

    void onInterstitialAdClicked();

    void onInterstitialAdClosed();

    void onInterstitialAdPlayEnd();

    void onInterstitialAdPlayStart();

    void onInterstitialAdPlayError(HJAdError error, String msg);
}

// Stand-in for the Octopus ad SDK (an ad service, not served).
package com.octopus.ad;

public interface InterstitialAdListener {
    void onAdLoaded();

    void onAdFailedToLoad(int code);

    void onAdShown();

    void onAdClicked();

    void onAdClosed();
}

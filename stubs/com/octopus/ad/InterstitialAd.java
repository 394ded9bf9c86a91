// Stand-in for the Octopus ad SDK (an ad service, not served): an interstitial shown in a dialog.
package com.octopus.ad;

import android.app.Activity;
import android.content.Context;

public class InterstitialAd extends OctopusAd {
    private final InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId, InterstitialAdListener listener) {
        super(context, placementId);
        this.listener = listener;
    }

    public void loadAd() {
        load();
    }

    @Override
    void loaded() {
        listener.onAdLoaded();
    }

    @Override
    void failed(int code) {
        listener.onAdFailedToLoad(code);
    }

    public void show(Activity activity) {
        dialog(activity, listener::onAdClicked, listener::onAdClosed);
        listener.onAdShown();
    }
}

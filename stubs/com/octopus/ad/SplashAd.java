// Stand-in for the Octopus ad SDK (an ad service, not served): a splash ad that loads as it is
// made, shows in a container, counts down each second and closes at the end or on its skip button.
package com.octopus.ad;

import android.content.Context;
import android.view.ViewGroup;

public class SplashAd extends OctopusAd {
    static final long SHOW_MS = 5000;
    private static final long TICK_MS = 1000;

    private final SplashAdListener listener;
    private long left;
    private final Runnable tick = this::tick;

    public SplashAd(Context context, String placementId, SplashAdListener listener) {
        super(context, placementId);
        this.listener = listener;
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

    public void showAd(ViewGroup container) {
        container.addView(face("Skip", listener::onAdClicked, this::close));
        listener.onAdShown();
        left = SHOW_MS;
        tick();
    }

    private void tick() {
        if (left <= 0) {
            close();
            return;
        }
        listener.onAdTick(left);
        left -= TICK_MS;
        handler.postDelayed(tick, TICK_MS);
    }

    private void close() {
        handler.removeCallbacks(tick);
        listener.onAdClosed();
    }
}

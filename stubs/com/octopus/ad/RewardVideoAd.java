// Stand-in for the Octopus ad SDK (an ad service, not served): a reward video shown in a dialog.
// The video plays for VIDEO_MS, paused while its activity is; played through, it rewards.
package com.octopus.ad;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

public class RewardVideoAd extends OctopusAd {
    static final long VIDEO_MS = 5000;

    private final RewardVideoAdListener listener;
    private final Runnable played = this::played;
    private boolean playing;
    private long remaining;
    private long startedAt;

    public RewardVideoAd(Context context, String placementId, RewardVideoAdListener listener) {
        super(context, placementId);
        this.listener = listener;
    }

    public void loadAd() {
        load();
    }

    @Override
    void loaded() {
        listener.onRewardVideoAdLoaded();
        listener.onRewardVideoCached();
    }

    @Override
    void failed(int code) {
        listener.onRewardVideoAdFailedToLoad(code);
    }

    public void show(Activity activity) {
        dialog(activity, listener::onRewardVideoAdClicked, () -> {
            pause();
            playing = false;
            listener.onRewardVideoAdClosed();
        });
        listener.onRewardVideoAdShown();
        playing = true;
        remaining = VIDEO_MS;
        resume();
    }

    private void played() {
        playing = false;
        listener.onRewardVideoAdComplete();
        listener.onRewarded(new RewardItem(placementId));
    }

    public void pause() {
        if (playing) {
            handler.removeCallbacks(played);
            remaining -= SystemClock.uptimeMillis() - startedAt;
        }
    }

    public void resume() {
        if (playing) {
            startedAt = SystemClock.uptimeMillis();
            handler.postDelayed(played, remaining);
        }
    }
}

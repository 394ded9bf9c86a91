/*
 * Splash screen activity that loads and shows one ad in the given container once the SDK has had
 * time to start. It reports success or failure to SplashActivityBase through setFetchStatus, and
 * it finishes itself when the ad is closed or clicked.
 */
package com.lt.plugin.hj;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import com.velmetra.openads.HJAdsSdkSplash;
import com.velmetra.openads.domain.HJAdError;
import com.velmetra.openads.listener.HJOnAdsSdkSplashListener;
import com.velmetra.openads.req.HJSplashAdRequest;
import com.lt.plugin.SplashActivityBase;

import java.util.HashMap;

public class SplashActivity extends SplashActivityBase {

    @Override
    protected void fetchSplash(final ViewGroup container, String splashCodeId, int fetchDelay) {
        Handler handler = new Handler(Looper.getMainLooper());
        // If more than 1500 ms have passed since initSdk, the splash request runs at once;
        // otherwise it waits a full 1500 ms. For example, 400 ms elapsed still waits 1500, not
        // 1100.
        long elapsed = System.currentTimeMillis() - Hj.startTime;
        handler.postDelayed(() -> runOnUiThread(() -> splash(container, splashCodeId)), elapsed > 1500 ? 0 : 1500);
    }

    private void splash(final ViewGroup container, final String adId) {
        HJSplashAdRequest hjSplashAdRequest = new HJSplashAdRequest(adId, "", new HashMap<>());
        // Auto-hide is turned off; instead this activity finishes itself from the close and click
        // callbacks.
        hjSplashAdRequest.setDisableAutoHideAd(true);

        HJAdsSdkSplash hjAdsSdkSplash = new HJAdsSdkSplash(this, hjSplashAdRequest, new HJOnAdsSdkSplashListener() {

            @Override
            public void onSplashAdSuccessPresent() {
                // Both a successful present and a successful load report true to the base class.
                setFetchStatus(true);
            }

            @Override
            public void onSplashAdFailToLoad(HJAdError hjAdError, String msg) {
                Log.e("YM-Hj-Splash", (hjAdError != null ? hjAdError.toString() : "") + "\n" + msg);
                // A load failure is logged with the error text and message, then reported to the
                // base class as false.
                setFetchStatus(false);
            }

            @Override
            public void onSplashAdSuccessLoad(String adSource) {
                setFetchStatus(true);
            }

            @Override
            public void onSplashClosed() {
                finish();
            }

            @Override
            public void onSplashAdClicked() {
                finish();
            }
        });
        hjAdsSdkSplash.loadAndShow(container);
    }

    private void splashFullscreen(final String adId) {
    }

}

/*
 * Callbacks for a splash ad; a load failure gets an HJAdError plus a message, and a successful
 * load gets a source string.
 */
package com.velmetra.openads.listener;

import com.velmetra.openads.domain.HJAdError;

public interface HJOnAdsSdkSplashListener {
    void onSplashAdSuccessPresent();

    void onSplashAdFailToLoad(HJAdError error, String msg);

    void onSplashAdSuccessLoad(String adSource);

    void onSplashClosed();

    void onSplashAdClicked();
}

/*
 * Splash-format request that adds one mutable flag beside the inherited final fields.
 */
package com.velmetra.openads.req;

import java.util.HashMap;

public class HJSplashAdRequest extends HJAdRequest {
    /**
     * Starts false, and only setDisableAutoHideAd changes it, so the default keeps automatic
     * hiding.
     */
    private boolean disableAutoHideAd;

    public HJSplashAdRequest(String placementId, String userId, HashMap<String, Object> options) {
        super(placementId, userId, options);
    }

    public boolean isDisableAutoHideAd() {
        return disableAutoHideAd;
    }

    // Leaves the ad's view in place after it closes
    public void setDisableAutoHideAd(boolean disable) {
        disableAutoHideAd = disable;
    }
}

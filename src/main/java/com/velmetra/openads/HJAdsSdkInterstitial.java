/*
 * Wraps a WindMill WMInterstitialAd behind the app's own listener interface. The constructor looks
 * for a preloaded ad in HuijingAdPreviously under the interstitial or full-screen id. It keeps
 * that ad only if it is ready, otherwise it builds a fresh one from the request, and then attaches
 * the adapter listener. loadAd skips the network load when the ad is already ready, and show uses
 * the activity given at construction.
 */
package com.velmetra.openads;

import android.app.Activity;

import com.velmetra.openads.domain.HJAdError;
import com.velmetra.openads.listener.HJOnAdsSdkInterstitialListener;
import com.velmetra.openads.req.HJInterstitialAdRequest;
import com.velmetra.openads.utils.HJLog;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.interstitial.WMInterstitialAd;
import com.windmill.sdk.interstitial.WMInterstitialAdListener;
import com.windmill.sdk.interstitial.WMInterstitialAdRequest;
import com.windmill.sdk.models.AdInfo;

import java.util.HashMap;

public class HJAdsSdkInterstitial {

    private String placementId;
    private WMInterstitialAd interstitialAd;
    public Activity mActivity;

    private HJOnAdsSdkInterstitialListener listener;

    public HJAdsSdkInterstitial(Activity activity, HJInterstitialAdRequest request, final HJOnAdsSdkInterstitialListener hjOnAdsSdkInterstitialListener) {
        mActivity = activity;
        placementId = request.getPlacementId();
        HuijingAdPreviously previously = HuijingAdPreviously.instance();
        // request.getPlacementId() must be non-null, or equals throws. The interstitial id is
        // compared first, so it wins if both ids are the same.
        if (request.getPlacementId().equals(previously.getInterstitialId())) {
            HJLog.d("##########interstitial setup");
            interstitialAd = previously.getPrevInterstitialAd();
        } else if (request.getPlacementId().equals(previously.getFullScreenId())) {
            HJLog.d("##########fullScreen setup");
            interstitialAd = previously.getPrevFullScreenAd();
        }
        HJLog.d("##########interstitial setup 1111");

        // A preloaded ad that is missing or not yet ready is replaced, so after construction
        // interstitialAd is never null.
        if (interstitialAd == null || !interstitialAd.isReady()) {
            WMInterstitialAdRequest wmInterstitialAdRequest = new WMInterstitialAdRequest(request.getPlacementId(), request.getUserId(), request.getOptions());
            interstitialAd = new WMInterstitialAd(activity, wmInterstitialAdRequest);
        }
        // This must come after the ad object is chosen, because the listener is attached to
        // whichever object interstitialAd holds at that moment.
        setInterstitialAdListener(hjOnAdsSdkInterstitialListener);
    }

    public void destroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    public boolean isReady() {
        return interstitialAd.isReady();
    }

    public void loadAd() {
        if (checkInit()) {
            if (!interstitialAd.isReady()) {
                HJLog.d("############### interstitialAd load ###############");
                interstitialAd.loadAd();
            } else {
                // An already-ready ad, such as a preloaded one, reports success right away with
                // the request's placementId instead of loading again.
                listener.onInterstitialAdLoadSuccess(placementId);
            }
        }
    }

    private boolean checkInit() {
        if (interstitialAd == null) {
            HJLog.max("未初始化插屏广告对象");
            return false;
        }
        return true;
    }

    public void setInterstitialAdListener(final HJOnAdsSdkInterstitialListener hjOnAdsSdkInterstitialListener) {
        this.listener = hjOnAdsSdkInterstitialListener;
        // The callbacks go to the parameter rather than to the listener field; the two refer to
        // the same object unless the field is changed later.
        interstitialAd.setInterstitialAdListener(new WMInterstitialAdListener() {
            @Override
            public void onInterstitialAdClicked(AdInfo adInfo) {
                hjOnAdsSdkInterstitialListener.onInterstitialAdClicked();
            }

            @Override
            public void onInterstitialAdClosed(AdInfo adInfo) {
                hjOnAdsSdkInterstitialListener.onInterstitialAdClosed();

            }

            @Override
            public void onInterstitialAdLoadError(WindMillError windMillError, String placementId) {
                // Load errors are wrapped with code "9902" and keep WindMill's message.
                hjOnAdsSdkInterstitialListener.onInterstitialAdLoadError(HJAdError.parseErr("9902", windMillError.getMessage()), placementId);
            }

            @Override
            public void onInterstitialAdLoadSuccess(String placementId) {
                hjOnAdsSdkInterstitialListener.onInterstitialAdLoadSuccess(placementId);
            }

            @Override
            public void onInterstitialAdPlayEnd(AdInfo adInfo) {
                hjOnAdsSdkInterstitialListener.onInterstitialAdPlayEnd();
            }

            @Override
            public void onInterstitialAdPlayError(WindMillError windMillError, String placementId) {
                // Play errors get code "9903" but reach the app through onInterstitialAdLoadError,
                // so listeners must tell the two apart by that code.
                hjOnAdsSdkInterstitialListener.onInterstitialAdLoadError(HJAdError.parseErr("9903", windMillError.getMessage()), placementId);
            }

            @Override
            public void onInterstitialAdPlayStart(AdInfo adInfo) {
                hjOnAdsSdkInterstitialListener.onInterstitialAdPlayStart();
            }
        });

    }

    public void show(HashMap options) {
        if (checkInit()) {
            // The ad is shown on the activity captured in the constructor, not on one passed at
            // show time.
            interstitialAd.show(mActivity, options);
        }
    }

}

package com.velmetra.openads;

import android.app.Activity;
import android.text.TextUtils;

import com.velmetra.openads.domain.HJPrevDto;
import com.velmetra.openads.utils.HJLog;
import com.windmill.sdk.interstitial.WMInterstitialAd;
import com.windmill.sdk.interstitial.WMInterstitialAdRequest;

import java.util.HashMap;

// Loads the interstitial and full-screen placements ahead, for HJAdsSdkInterstitial to take
public class HuijingAdPreviously {
    private static final HuijingAdPreviously instance = new HuijingAdPreviously();

    private String interstitialId;
    private String fullScreenId;
    private WMInterstitialAd prevInterstitialAd;
    private WMInterstitialAd prevFullScreenAd;

    public static HuijingAdPreviously instance() {
        return instance;
    }

    public void startAdPreviously(HJPrevDto prevDto, Activity activity) {
        interstitialId = prevDto.getInterstitialId();
        fullScreenId = prevDto.getFullScreenId();
        prevInterstitialAd = load(activity, interstitialId);
        prevFullScreenAd = load(activity, fullScreenId);
    }

    private static WMInterstitialAd load(Activity activity, String placementId) {
        if (TextUtils.isEmpty(placementId)) {
            return null;
        }
        HJLog.d("##########previously load " + placementId);
        WMInterstitialAd ad = new WMInterstitialAd(activity, new WMInterstitialAdRequest(placementId, null, new HashMap<>()));
        ad.loadAd();
        return ad;
    }

    public String getInterstitialId() {
        return interstitialId;
    }

    public String getFullScreenId() {
        return fullScreenId;
    }

    public WMInterstitialAd getPrevInterstitialAd() {
        return prevInterstitialAd;
    }

    public WMInterstitialAd getPrevFullScreenAd() {
        return prevFullScreenAd;
    }
}

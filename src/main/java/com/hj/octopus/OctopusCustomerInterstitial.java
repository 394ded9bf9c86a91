/*
 * Bridges an Octopus InterstitialAd into the WindMill custom interstitial adapter. loadAd builds
 * the ad from the server-supplied "placementId" and starts loading it. The Octopus listener
 * callbacks, which this class itself receives, are forwarded to WindMill's call* methods. isReady,
 * showAd, notifyBiddingResult and destroyAd all act on the one stored ad object.
 */
package com.hj.octopus;

import android.app.Activity;

import com.octopus.ad.InterstitialAd;
import com.octopus.ad.InterstitialAdListener;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomInterstitialAdapter;
import com.windmill.sdk.models.BidPrice;

import java.util.HashMap;
import java.util.Map;

public class OctopusCustomerInterstitial extends WMCustomInterstitialAdapter implements
        InterstitialAdListener {

    /**
     * Assigned only in loadAd when the activity is non-null, so it can still be null; that is why
     * destroyAd, isReady, notifyBiddingResult and showAd check it first.
     */
    public InterstitialAd octopusInterstitialAd;

    @Override
    public void destroyAd() {
        if (octopusInterstitialAd != null) {
            octopusInterstitialAd.destroy();
        }
    }

    @Override
    public boolean isReady() {
        return octopusInterstitialAd != null && octopusInterstitialAd.isValid();
    }

    @Override
    public void loadAd(Activity activity, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        try {
            if (activity == null) {
                // A null activity is reported through callLoadFail with the adapter load error
                // code; no exception is thrown.
                callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), "activity is null"));
            } else {
                // A null serverExtra or a non-String value throws here; the catch below turns that
                // into a load failure with the exception message.
                String placementId = (String) serverExtra.get("placementId");
                octopusInterstitialAd = new InterstitialAd(activity, placementId, this);
                octopusInterstitialAd.loadAd();
            }
        } catch (Exception e) {
            callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), e.getMessage()));
        }
    }

    @Override
    public void notifyBiddingResult(boolean isWinner, String secondPrice) {
        if (octopusInterstitialAd != null) {
            if (isWinner) {
                // secondPrice is parsed as a decimal int, so "150" sends 150. A non-numeric string
                // throws NumberFormatException, and nothing in this method catches it.
                octopusInterstitialAd.sendWinNotice(Integer.parseInt(secondPrice));
            } else {
                octopusInterstitialAd.sendLossNotice(Integer.parseInt(secondPrice), "1002", "");
            }
        }
    }

    @Override
    public void onAdClicked() {
        callVideoAdClick();
    }

    @Override
    public void onAdClosed() {
        callVideoAdClosed();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        callLoadFail(new WMAdapterError(errorCode, "octopus interstitialAd failed"));
    }

    @Override
    public void onAdLoaded() {
        // With bidding type 1, the price is reported as a bid before the general success; a price
        // of 300 becomes BidPrice("300").
        if (getBiddingType() == 1) {
            callLoadBiddingSuccess(new BidPrice(String.valueOf(octopusInterstitialAd.getPrice())));
        }
        callLoadSuccess();
    }

    @Override
    public void onAdShown() {
        callVideoAdShow();
    }

    @Override
    public void showAd(Activity activity, HashMap<String, String> map, Map<String, Object> stringObjectMap) {
        try {
            // Only a valid ad is shown; a null or expired one is reported as a play error instead.
            if (octopusInterstitialAd != null && octopusInterstitialAd.isValid()) {
                octopusInterstitialAd.show(activity);
            } else {
                callVideoAdPlayError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), "interstitialAd is null"));
            }
        } catch (Exception e) {
            callVideoAdPlayError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), e.getMessage()));
        }
    }
}

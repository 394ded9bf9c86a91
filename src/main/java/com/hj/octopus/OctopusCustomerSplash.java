/*
 * Bridges an Octopus SplashAd into the WindMill custom splash adapter. loadAd constructs the ad
 * with this class as its listener, and the listener callbacks report load, show, click and close
 * events through WindMill's splash call* methods. showAd later places the stored ad into the
 * ViewGroup that is passed to showAd.
 */
package com.hj.octopus;

import android.app.Activity;
import android.view.ViewGroup;

import com.octopus.ad.SplashAd;
import com.octopus.ad.SplashAdListener;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomSplashAdapter;
import com.windmill.sdk.models.BidPrice;

import java.util.Map;

public class OctopusCustomerSplash extends WMCustomSplashAdapter implements SplashAdListener {

    /**
     * Stays null until loadAd runs with a non-null activity, so every method except onAdLoaded
     * checks it.
     */
    public SplashAd octopusSplashAd;

    @Override
    public void destroyAd() {
        if (octopusSplashAd != null) {
            octopusSplashAd.destroy();
        }
    }

    @Override
    public boolean isReady() {
        return octopusSplashAd != null && octopusSplashAd.isValid();
    }

    @Override
    public void loadAd(Activity activity, ViewGroup viewGroup, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        try {
            if (activity == null) {
                callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), "activity is null"));
            } else {
                // A null serverExtra or a non-String "placementId" throws; the catch turns that
                // into callLoadFail.
                String placementId = (String) serverExtra.get("placementId");
                // Unlike the interstitial and reward adapters, no loadAd call follows this
                // construction; the viewGroup passed to loadAd is not used.
                octopusSplashAd = new SplashAd(activity, placementId, this);
            }
        } catch (Exception e) {
            callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), e.getMessage()));
        }
    }

    @Override
    public void notifyBiddingResult(boolean isWinner, String secondPrice) {
        if (octopusSplashAd != null) {
            if (isWinner) {
                // Integer.parseInt requires a numeric secondPrice, e.g. "120" → 120; anything else
                // throws NumberFormatException here.
                octopusSplashAd.sendWinNotice(Integer.parseInt(secondPrice));
            } else {
                octopusSplashAd.sendLossNotice(Integer.parseInt(secondPrice), "1002", "");
            }
        }
    }

    @Override
    public void onAdClicked() {
        callSplashAdClick();
    }

    @Override
    public void onAdClosed() {
        callSplashAdClosed();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        callLoadFail(new WMAdapterError(errorCode, "octopus splash failed"));
    }

    @Override
    public void onAdLoaded() {
        // For bidding type 1, the price is reported as a string BidPrice before callLoadSuccess.
        if (getBiddingType() == 1) {
            callLoadBiddingSuccess(new BidPrice(String.valueOf(octopusSplashAd.getPrice())));
        }
        callLoadSuccess();
    }

    @Override
    public void onAdShown() {
        callSplashAdShow();
    }

    /**
     * Countdown ticks are not passed on to WindMill.
     */
    @Override
    public void onAdTick(long millisUntilFinished) {

    }

    @Override
    public void showAd(Activity activity, ViewGroup viewGroup, Map<String, Object> stringObjectMap) {
        try {
            if (octopusSplashAd != null && octopusSplashAd.isValid()) {
                // The ad is drawn into the container passed to showAd; if the ad is null or
                // invalid, callSplashAdShowError is used instead.
                octopusSplashAd.showAd(viewGroup);
            } else {
                callSplashAdShowError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), "mSplashAD is null"));
            }
        } catch (Exception e) {
            callSplashAdShowError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), e.getMessage()));
        }
    }
}

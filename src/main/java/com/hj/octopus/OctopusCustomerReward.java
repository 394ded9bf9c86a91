/*
 * Bridges an Octopus RewardVideoAd into the WindMill custom reward adapter. loadAd creates and
 * loads the ad from the server "placementId". The Octopus listener events this class receives are
 * relayed to WindMill's call* methods, including the reward grant. The stored octopusRewardVideoAd
 * is shared by loading, bidding notices, showing and the activity lifecycle hooks, and it stays
 * null until loadAd runs with a non-null activity.
 */
package com.hj.octopus;

import android.app.Activity;

import com.octopus.ad.RewardItem;
import com.octopus.ad.RewardVideoAd;
import com.octopus.ad.RewardVideoAdListener;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomRewardAdapter;
import com.windmill.sdk.models.BidPrice;

import java.util.HashMap;
import java.util.Map;

public class OctopusCustomerReward extends WMCustomRewardAdapter implements RewardVideoAdListener {

    /**
     * Replaced on every successful loadAd call; each method that uses it outside a load callback
     * checks it for null first.
     */
    public RewardVideoAd octopusRewardVideoAd;

    @Override
    public void destroyAd() {
        if (octopusRewardVideoAd != null) {
            octopusRewardVideoAd.destroy();
        }
    }

    @Override
    public boolean isReady() {
        return octopusRewardVideoAd != null && octopusRewardVideoAd.isValid();
    }

    @Override
    public void loadAd(Activity activity, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        try {
            if (activity == null) {
                callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), "activity is null"));
            } else {
                // If serverExtra is null or holds a non-String value, the exception is caught
                // below and reported as a load failure.
                String placementId = (String) serverExtra.get("placementId");
                octopusRewardVideoAd = new RewardVideoAd(activity, placementId, this);
                octopusRewardVideoAd.loadAd();
            }
        } catch (Exception e) {
            callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), e.getMessage()));
        }
    }

    @Override
    public void notifyBiddingResult(boolean isWinner, String secondPrice) {
        if (octopusRewardVideoAd != null) {
            if (isWinner) {
                // secondPrice must be a decimal integer string, for example "80" sends 80;
                // otherwise Integer.parseInt throws out of this method.
                octopusRewardVideoAd.sendWinNotice(Integer.parseInt(secondPrice));
            } else {
                octopusRewardVideoAd.sendLossNotice(Integer.parseInt(secondPrice), "1002", "");
            }
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        // The superclass hook runs before the ad is destroyed, which has the same effect as
        // destroyAd.
        super.onDestroy(activity);
        if (octopusRewardVideoAd != null) {
            octopusRewardVideoAd.destroy();
        }
    }

    @Override
    public void onPause(Activity activity) {
        // Pause and resume are forwarded so that video playback follows the host activity's
        // lifecycle.
        super.onPause(activity);
        if (octopusRewardVideoAd != null) {
            octopusRewardVideoAd.pause();
        }
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        if (octopusRewardVideoAd != null) {
            octopusRewardVideoAd.resume();
        }
    }

    @Override
    public void onRewardVideoAdClicked() {
        callVideoAdClick();
    }

    @Override
    public void onRewardVideoAdClosed() {
        callVideoAdClosed();
    }

    @Override
    public void onRewardVideoAdComplete() {
        callVideoAdPlayComplete();
    }

    @Override
    public void onRewardVideoAdFailedToLoad(int errorCode) {
        callLoadFail(new WMAdapterError(errorCode, "octopus rewardVideoAd failed"));
    }

    @Override
    public void onRewardVideoAdLoaded() {
        if (getBiddingType() == 1) {
            // For bidding type 1, the ad's price is sent as a string bid, so 500 becomes "500",
            // before callLoadSuccess.
            callLoadBiddingSuccess(new BidPrice(String.valueOf(octopusRewardVideoAd.getPrice())));
        }
        callLoadSuccess();
    }

    @Override
    public void onRewardVideoAdShown() {
        callVideoAdShow();
    }

    /**
     * Cache completion is not forwarded; WindMill learns that the ad is ready from
     * onRewardVideoAdLoaded.
     */
    @Override
    public void onRewardVideoCached() {

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // The reward is always reported as granted (true), and the RewardItem contents are not
        // inspected.
        callVideoAdReward(true);
    }

    @Override
    public void showAd(Activity activity, HashMap<String, String> map, Map<String, Object> stringObjectMap) {
        try {
            // An ad that is null or no longer valid is reported as a play error instead of being
            // shown.
            if (octopusRewardVideoAd != null && octopusRewardVideoAd.isValid()) {
                octopusRewardVideoAd.show(activity);
            } else {
                callVideoAdPlayError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), "rewardVideoAd is null"));
            }
        } catch (Exception e) {
            callVideoAdPlayError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), e.getMessage()));
        }
    }
}

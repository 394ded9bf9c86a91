// Stand-in for the WindMill ad SDK (an ad service, not served): the base of a network's custom
// adapter. What the adapter reports reaches the ad that runs it.
package com.windmill.sdk.custom;

import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.models.BidPrice;

public abstract class WMCustomAdapter {
    private WMCustomAd<?> ad;
    private int biddingType;

    void attach(WMCustomAd<?> ad, int biddingType) {
        this.ad = ad;
        this.biddingType = biddingType;
    }

    // 1: the network bids in real time; 0: it fills at a set price
    public int getBiddingType() {
        return biddingType;
    }

    public abstract boolean isReady();

    public abstract void destroyAd();

    public abstract void notifyBiddingResult(boolean isWinner, String secondPrice);

    public void callLoadSuccess() {
        ad.loaded();
    }

    public void callLoadFail(WMAdapterError error) {
        ad.failed(error);
    }

    public void callLoadBiddingSuccess(BidPrice price) {
        notifyBiddingResult(true, price.getPrice());
    }

    public void callVideoAdShow() {
        ad.shown();
    }

    public void callVideoAdClick() {
        ad.clicked();
    }

    public void callVideoAdClosed() {
        ad.closed();
    }

    public void callVideoAdPlayComplete() {
        ad.completed();
    }

    public void callVideoAdPlayError(WMAdapterError error) {
        ad.playFailed(error);
    }

    public void callVideoAdReward(boolean rewarded) {
        ad.rewarded(rewarded);
    }
}

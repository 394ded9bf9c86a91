package com.velmetra.openads.domain;

// The placements to load ahead
public class HJPrevDto {
    private final String interstitialId;
    private final String fullScreenId;

    public HJPrevDto(String interstitialId, String fullScreenId) {
        this.interstitialId = interstitialId;
        this.fullScreenId = fullScreenId;
    }

    public String getInterstitialId() {
        return interstitialId;
    }

    public String getFullScreenId() {
        return fullScreenId;
    }
}

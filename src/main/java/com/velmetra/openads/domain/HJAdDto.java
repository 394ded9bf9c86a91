package com.velmetra.openads.domain;

public class HJAdDto {
    private String adsId;

    public String getAdsId() {
        return adsId;
    }
}

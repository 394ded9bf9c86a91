// Stand-in for the Octopus ad SDK (an ad service, not served): the reward for a watched video.
package com.octopus.ad;

public class RewardItem {
    private final String placementId;

    RewardItem(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String toString() {
        return "RewardItem{" + placementId + "}";
    }
}

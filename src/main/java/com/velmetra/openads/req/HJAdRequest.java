/*
 * Holds an ad request's placement id, user id and option map, set once by the constructor and only
 * read afterwards; subclasses mark the ad format, and only the splash one adds state.
 */
package com.velmetra.openads.req;

import java.util.HashMap;
import java.util.Map;

public class HJAdRequest {
    private final String placementId;
    private final String userId;
    private final Map<String, Object> options;

    public HJAdRequest(String placementId, String userId, HashMap<String, Object> options) {
        this.placementId = placementId;
        this.userId = userId;
        // The map is stored as passed and not checked, so null is allowed and later changes by the
        // caller show through getOptions.
        this.options = options;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getUserId() {
        return userId;
    }

    public Map<String, Object> getOptions() {
        return options;
    }
}

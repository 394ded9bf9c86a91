/*
 * Banner-format request; it adds nothing to HJAdRequest, so the type alone marks the format.
 */
package com.velmetra.openads.req;

import java.util.HashMap;

public class HJBannerAdRequest extends HJAdRequest {
    public HJBannerAdRequest(String placementId, String userId, HashMap<String, Object> options) {
        super(placementId, userId, options);
    }
}

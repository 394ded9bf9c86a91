// Stand-in for the WindMill ad SDK (an ad service, not served): an ad that mediates through the
// custom adapter that mediation.properties names for its kind, and tells its listener what the
// adapter reports.
package com.windmill.sdk.custom;

import android.app.Activity;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.base.WMAdRequest;
import com.windmill.sdk.models.AdInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public abstract class WMCustomAd<L> {
    private static Properties settings;

    protected final Activity activity;
    protected final WMAdRequest request;
    protected L listener;
    private WMCustomAdapter adapter;
    private boolean ready;

    protected WMCustomAd(Activity activity, WMAdRequest request) {
        this.activity = activity;
        this.request = request;
    }

    private static synchronized Properties settings() {
        if (settings == null) {
            settings = new Properties();
            try (InputStream in = WMCustomAd.class.getResourceAsStream("mediation.properties")) {
                settings.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("mediation settings", e);
            }
        }
        return settings;
    }

    // A new adapter of the class that the settings name for this kind of ad
    @SuppressWarnings("unchecked")
    protected <A extends WMCustomAdapter> A newAdapter(String kind) {
        try {
            A created = (A) Class.forName(settings().getProperty(kind)).getDeclaredConstructor().newInstance();
            created.attach(this, Integer.parseInt(settings().getProperty(kind + ".biddingType", "0")));
            destroy();
            adapter = created;
            return created;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no adapter for " + kind, e);
        }
    }

    // What the network's dashboard would give the adapter: the placement to load
    protected Map<String, Object> serverExtra() {
        Map<String, Object> extra = new HashMap<>();
        extra.put("placementId", request.getPlacementId());
        return extra;
    }

    protected Map<String, Object> localExtra() {
        return request.getOptions() != null ? request.getOptions() : new HashMap<>();
    }

    protected AdInfo adInfo() {
        return new AdInfo(request.getPlacementId());
    }

    public boolean isReady() {
        return ready && adapter.isReady();
    }

    public void destroy() {
        ready = false;
        if (adapter != null) {
            adapter.destroyAd();
            adapter = null;
        }
    }

    void loaded() {
        ready = true;
        if (listener != null) onLoaded(listener);
    }

    void failed(WindMillError error) {
        if (listener != null) onLoadFailed(listener, error);
    }

    void shown() {
        ready = false;
        if (listener != null) onShown(listener);
    }

    void clicked() {
        if (listener != null) onClicked(listener);
    }

    void closed() {
        if (listener != null) onClosed(listener);
    }

    void completed() {
        if (listener != null) onCompleted(listener);
    }

    protected void playFailed(WindMillError error) {
        if (listener != null) onPlayFailed(listener, error);
    }

    void rewarded(boolean rewarded) {
        if (listener != null && rewarded) onRewarded(listener);
    }

    protected abstract void onLoaded(L listener);

    protected abstract void onLoadFailed(L listener, WindMillError error);

    protected abstract void onShown(L listener);

    protected abstract void onClicked(L listener);

    protected abstract void onClosed(L listener);

    protected abstract void onPlayFailed(L listener, WindMillError error);

    protected void onCompleted(L listener) {
    }

    protected void onRewarded(L listener) {
    }
}

// Stand-in for the WindMill ad SDK (an ad service, not served): a reward video that loads and
// shows through the custom reward adapter, and tells the adapter when its activity pauses,
// resumes and ends.
package com.windmill.sdk.reward;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.custom.WMCustomAd;
import com.windmill.sdk.custom.WMCustomRewardAdapter;

import java.util.HashMap;

public class WMRewardAd extends WMCustomAd<WMRewardAdListener> {
    private WMCustomRewardAdapter adapter;

    public WMRewardAd(Activity activity, WMRewardAdRequest request) {
        super(activity, request);
        activity.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity a) {
                if (adapter != null) adapter.onResume(a);
            }

            @Override
            public void onActivityPaused(Activity a) {
                if (adapter != null) adapter.onPause(a);
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (adapter != null) adapter.onDestroy(a);
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        });
    }

    public void setRewardedAdListener(WMRewardAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        adapter = newAdapter("reward");
        adapter.loadAd(activity, localExtra(), serverExtra());
    }

    public void show(Activity activity, HashMap<String, String> options) {
        if (adapter == null) {
            playFailed(WindMillError.ERROR_AD_ADAPTER_PLAY);
        } else {
            adapter.showAd(activity, options, serverExtra());
        }
    }

    @Override
    protected void onLoaded(WMRewardAdListener listener) {
        listener.onVideoAdLoadSuccess(request.getPlacementId());
    }

    @Override
    protected void onLoadFailed(WMRewardAdListener listener, WindMillError error) {
        listener.onVideoAdLoadError(error, request.getPlacementId());
    }

    @Override
    protected void onShown(WMRewardAdListener listener) {
        listener.onVideoAdPlayStart(adInfo());
    }

    @Override
    protected void onClicked(WMRewardAdListener listener) {
        listener.onVideoAdClicked(adInfo());
    }

    @Override
    protected void onClosed(WMRewardAdListener listener) {
        listener.onVideoAdClosed(adInfo());
    }

    @Override
    protected void onCompleted(WMRewardAdListener listener) {
        listener.onVideoAdPlayEnd(adInfo());
    }

    @Override
    protected void onRewarded(WMRewardAdListener listener) {
        listener.onVideoRewarded(adInfo());
    }

    @Override
    protected void onPlayFailed(WMRewardAdListener listener, WindMillError error) {
        listener.onVideoAdPlayError(error, request.getPlacementId());
    }
}

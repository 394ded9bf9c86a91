/*
 * Bridges JSON calls from the web page to an ad SDK, covering banner, interstitial and rewarded
 * ads plus a splash screen. Each ad method parses the JSON into a config and destroys any earlier
 * ad of that kind kept in a field. It then starts a new load and answers the caller at once with
 * code 0. Later SDK events reach the page only through sendEvent, tagged with the ad kind and the
 * event name. Interstitial and reward ads show themselves as soon as they load. initSdk has to run
 * first: it starts the SDK and records startTime, which SplashActivity reads to time its request.
 */
package com.lt.plugin.hj;

import android.app.Application;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.velmetra.openads.HJAdsSdk;
import com.velmetra.openads.HJAdsSdkBanner;
import com.velmetra.openads.HJAdsSdkInterstitial;
import com.velmetra.openads.HJAdsSdkReward;
import com.velmetra.openads.domain.HJAdError;
import com.velmetra.openads.listener.HJOnAdsSdkBannerListener;
import com.velmetra.openads.listener.HJOnAdsSdkInterstitialListener;
import com.velmetra.openads.listener.HJOnAdsSdkRewardListener;
import com.velmetra.openads.req.HJBannerAdRequest;
import com.velmetra.openads.req.HJInterstitialAdRequest;
import com.velmetra.openads.req.HJRewardAdRequest;
import com.lt.plugin.ActivityBase;
import com.lt.plugin.IPluginApplicationInit;
import com.lt.plugin.SplashActivityBase;
import com.lt.plugin.BasePlugin;
import com.lt.plugin.SplashProvider;
import com.lt.plugin.hj.model.AdConfig;
import com.lt.plugin.hj.model.BannerConfig;
import com.lt.plugin.PluginCallback;
import com.lt.plugin.ResultUtils;
import com.lt.plugin.WindowUtils;
import com.windmill.sdk.WindMillAd;

import org.json.JSONObject;

public class Hj extends BasePlugin implements IPluginApplicationInit, SplashProvider {
    /**
     * Holds at most one live ad of each kind; each new request destroys the previous one before it
     * replaces the field.
     */
    private HJAdsSdkBanner bannerAd;
    private HJAdsSdkInterstitial interstitialAd;
    private HJAdsSdkReward rewardAd;
    /**
     * Id of the banner's FrameLayout inside the web view container. It is created on the first
     * banner call and then reused, so later calls find and replace the same view.
     */
    private int bannerViewId;
    /**
     * Time the SDK was started, read by SplashActivity; it stays 0 until initSdk runs.
     */
    static long startTime;

    public void banner(JSONObject param, ActivityBase context, PluginCallback callback) {
        BannerConfig bannerConfig = WindowUtils.fromJson(param.toString(), BannerConfig.class);
        // If the config cannot be parsed, the method returns without ever calling respond, so the
        // callback gets no answer.
        if (bannerConfig == null) {
            return;
        }
        // Any bottom key, whatever its value, forces top to -1, and loadBanner then anchors the
        // banner to the bottom.
        if (param.has("bottom")) {
            bannerConfig.top = -1;
        }
        if (this.bannerViewId <= 0) {
            this.bannerViewId = ResultUtils.generateId();
        }
        // Removal detaches the frame and sends onAdClosed only if the frame is currently attached.
        // The bannerAd object is not destroyed here, and the caller gets code 0 either way.
        if (bannerConfig.remove) {
            ViewGroup container = context.getWebViewContainer();
            if (container != null) {
                View bannerView = container.findViewById(this.bannerViewId);
                if (bannerView != null) {
                    container.removeView(bannerView);
                    sendEvent("banner", "onAdClosed", "");
                }
            }
            ResultUtils.respond(0, "", callback);
            return;
        }
        loadBanner(context, bannerConfig, callback);
    }

    public void interstitial(JSONObject param, ActivityBase context, PluginCallback callback) {
        AdConfig config = WindowUtils.fromJson(param.toString(), AdConfig.class);
        if (config == null) {
            return;
        }
        // The previous interstitial is destroyed first, so only the one created below stays
        // referenced.
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
            this.interstitialAd = null;
        }
        HJInterstitialAdRequest request = new HJInterstitialAdRequest(config.adId, config.userId, config.extra);
        HJOnAdsSdkInterstitialListener listener = new HJOnAdsSdkInterstitialListener() {
            // Reads the field, which at this point holds the ad created below, and shows it
            // straight away with the configured options.
            public void onInterstitialAdLoadSuccess(String msg) {
                interstitialAd.show(config.showOptions);
                sendEvent("interstitial", "onInterstitialAdLoadSuccess", null);
            }

            public void onInterstitialAdLoadError(HJAdError error, String msg) {
                // The error payload is the SDK message, a newline, then the error's text, or
                // nothing when the error is null.
                sendEvent("interstitial", "onInterstitialAdLoadError", msg + "\n" + (error != null ? error.toString() : ""));
            }

            public void onInterstitialAdClicked() {
                sendEvent("interstitial", "onInterstitialAdClicked", null);
            }

            public void onInterstitialAdClosed() {
                sendEvent("interstitial", "onInterstitialAdClosed", null);
            }

            public void onInterstitialAdPlayEnd() {
                sendEvent("interstitial", "onInterstitialAdPlayEnd", null);
            }

            public void onInterstitialAdPlayStart() {
                sendEvent("interstitial", "onInterstitialAdPlayStart", null);
            }

            public void onInterstitialAdPlayError(HJAdError error, String msg) {
                sendEvent("interstitial", "onInterstitialAdPlayError", msg + "\n" + (error != null ? error.toString() : ""));
            }
        };
        this.interstitialAd = new HJAdsSdkInterstitial(context, request, listener);
        interstitialAd.loadAd();
        // Answers 0 once loading has started, not when the ad loads or shows; the outcome arrives
        // only as interstitial events.
        ResultUtils.respond(0, "", callback);
    }

    /**
     * Hands the permission request to WindMillAd and replies 0 right away, without waiting for the
     * user's answer.
     */
    public void requestPermissionIfNecessary(JSONObject object, ActivityBase context, PluginCallback callback) {
        WindMillAd.requestPermission(context);
        ResultUtils.respond(0, "", callback);
    }

    public void reward(JSONObject param, ActivityBase context, PluginCallback callback) {
        AdConfig config = WindowUtils.fromJson(param.toString(), AdConfig.class);
        if (config == null) {
            return;
        }
        HJRewardAdRequest request = new HJRewardAdRequest(config.adId, config.userId, config.extra);
        if (this.rewardAd != null) {
            this.rewardAd.destroy();
            this.rewardAd = null;
        }
        // Same flow as interstitial: the ad shows itself on a successful load, and every SDK event
        // is forwarded under the reward kind.
        HJOnAdsSdkRewardListener listener = new HJOnAdsSdkRewardListener() {
            public void onVideoAdLoadSuccess(String msg) {
                rewardAd.show(config.showOptions);
                sendEvent("reward", "onVideoAdLoadSuccess", msg);
            }

            public void onVideoAdLoadError(HJAdError error, String msg) {
                sendEvent("reward", "onVideoAdLoadError", msg + "\n" + (error != null ? error.toString() : ""));
            }

            public void onVideoRewarded(String msg) {
                sendEvent("reward", "onVideoRewarded", msg);
            }

            public void onVideoAdClicked() {
                sendEvent("reward", "onVideoAdClicked", null);
            }

            public void onVideoAdClosed() {
                sendEvent("reward", "onVideoAdClosed", null);
            }

            public void onVideoAdPlayEnd() {
                sendEvent("reward", "onVideoAdPlayEnd", null);
            }

            public void onVideoAdPlayStart() {
                sendEvent("reward", "onVideoAdPlayStart", null);
            }

            public void onVideoAdPlayError(HJAdError error, String msg) {
                // Unlike the other error payloads, this one ends with an extra trailing newline.
                sendEvent("reward", "onVideoAdPlayError", msg + "\n" + (error != null ? error.toString() : "") + "\n");
            }
        };
        this.rewardAd = new HJAdsSdkReward(context, request, listener);
        this.rewardAd.loadAd();
        // Answers 0 once loading has started; rewards and failures reach the page only as events.
        ResultUtils.respond(0, "", callback);
    }

    @Override
    public void initSdk(Application application) {
        // The SDK flags are set before startWithAppId, and the app id comes from the p_hj_appid
        // string resource. Debug logging follows ResultUtils.isDebug().
        HJAdsSdk hjAdsSdk = HJAdsSdk.sharedAds();
        hjAdsSdk.setAdult(true);
        hjAdsSdk.setPersonalizedAdvertisingOn(true);
        hjAdsSdk.setDebugEnable(ResultUtils.isDebug());
        hjAdsSdk.startWithAppId(application, application.getString(R.string.p_hj_appid));
        // Recorded after the SDK starts, so SplashActivity measures its delay from this moment.
        startTime = System.currentTimeMillis();
    }

    private void loadBanner(final ActivityBase context, BannerConfig slot, PluginCallback callback) {
        final ViewGroup containerView = context.getWebViewContainer();
        // Without a web view container nothing is loaded and the callback is never answered.
        if (containerView == null) {
            return;
        }
        FrameLayout frameLayout = containerView.findViewById(this.bannerViewId);
        FrameLayout.LayoutParams layoutParams;
        // The first call inflates the layout, gives it the banner id and centres it horizontally.
        // Later calls detach the existing frame and reuse its layout params. Either way the frame
        // is only re-added when a new ad loads.
        if (frameLayout == null) {
            frameLayout = (FrameLayout) View.inflate(context, R.layout.plg_general_native, null);
            frameLayout.setId(this.bannerViewId);
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        } else {
            containerView.removeView(frameLayout);
            layoutParams = (FrameLayout.LayoutParams) frameLayout.getLayoutParams();
        }
        // A top of 0 or more anchors the banner to the top with that many dp. A negative top, set
        // when bottom was passed, anchors it to the bottom centre with bottom clamped to at least
        // 0. For example, top -1 and bottom 20 give BOTTOM|CENTER_HORIZONTAL with a bottom margin
        // of 20dp in pixels.
        if (slot.top >= 0) {
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            layoutParams.topMargin = WindowUtils.dpToPx(context, slot.top);
        } else {
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            layoutParams.bottomMargin = WindowUtils.dpToPx(context, Math.max(slot.bottom, 0));
        }
        // Sets topMargin in both cases, after the branch above. A negative top gives max(-1, 0) =
        // 0, so a bottom-anchored banner keeps no top margin left over from reused params.
        layoutParams.topMargin = WindowUtils.dpToPx(context, Math.max(slot.top, 0));
        HJBannerAdRequest request = new HJBannerAdRequest(slot.adId, slot.userId, slot.extra);
        // The previous banner ad is destroyed before the new SDK banner is created.
        if (this.bannerAd != null) {
            this.bannerAd.destroy();
            this.bannerAd = null;
        }
        // Final copies so the anonymous listener can capture the frame and params chosen above.
        final ViewGroup bannerView = frameLayout;
        final FrameLayout.LayoutParams bannerLayoutParams = layoutParams;
        HJOnAdsSdkBannerListener listener = new HJOnAdsSdkBannerListener() {
            @Override
            public void onAdLoadSuccess(String userId) {
                // The frame is attached only when no view with the banner id is already in the
                // container, so a repeated success report does not add it twice. Old children are
                // cleared before the SDK renders into the frame.
                if (containerView.findViewById(bannerViewId) == null) {
                    bannerView.removeAllViews();
                    bannerAd.showAd(bannerView);
                    containerView.addView(bannerView, bannerLayoutParams);
                }
                sendEvent("banner", "onAdLoadSuccess", userId);
            }

            @Override
            public void onAdLoadError(HJAdError error, String msg) {
                // Load failures go out under the event name onVideoAdLoadError, so the page has to
                // listen for that name.
                sendEvent("banner", "onVideoAdLoadError", msg + "\n" + (error != null ? error.toString() : ""));
            }

            public void onAdClicked() {
                sendEvent("banner", "onAdClicked", "");
            }

            public void onAdClosed() {
                // An SDK-side close detaches the frame but leaves bannerAd set until the next load
                // destroys it.
                containerView.removeView(bannerView);
                sendEvent("banner", "onAdClosed", "");
            }

            public void onAdShown() {
                sendEvent("banner", "onAdShown", "");
            }

            public void onAdAutoRefreshed() {
                sendEvent("banner", "onAdAutoRefreshed", "");
            }

            public void onAdAutoRefreshFail(HJAdError e, String msg) {
                sendEvent("banner", "onAdAutoRefreshFail", msg + "\n" + (e != null ? e.toString() : ""));
            }
        };
        this.bannerAd = new HJAdsSdkBanner(context, listener);
        bannerAd.loadAd(request);
        // Answers 0 once loading has started; display and errors reach the page only as banner
        // events.
        ResultUtils.respond(0, "", callback);
    }

    @Override
    public boolean showSplash(ActivityBase context) {
        // An empty splash ad id resource returns false, and no splash activity is launched.
        String adId = context.getString(R.string.p_hj_splash_uid);
        if (TextUtils.isEmpty(adId)) {
            return false;
        }
        boolean bottom = context.getResources().getBoolean(R.bool.p_hj_bottom);
        // Launches SplashActivity with the p_hj_bottom flag, the value 5000 and the ad id, then
        // reports true.
        SplashActivityBase.show(context, SplashActivity.class, bottom, 5000, adId);
        return true;
    }
}

/*
 * A process-wide singleton facade over WindMillAd. sharedAds creates it lazily and captures
 * WindMillAd.sharedAds() once. The consent and debug setters pass their values straight through to
 * WindMill, and setDebugEnable also sets the HJAdManger flag. startWithAppId rejects an empty
 * appId, starts WindMill with multi-process support, then requests the remote configuration.
 */
package com.velmetra.openads;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.velmetra.openads.core.HJAdManger;
import com.velmetra.openads.domain.HJPrevDto;
import com.velmetra.openads.http.HJAdSdkHttp;
import com.velmetra.openads.utils.HJLog;
import com.windmill.sdk.WindMillAd;

import java.util.HashMap;

public class HJAdsSdk {
    /**
     * volatile makes the double-checked locking in sharedAds safe to publish.
     */
    private static volatile HJAdsSdk mInstance;
    //是否开发调试模式，默认关闭
    private boolean debug;
    private WindMillAd ads;

    public static HJAdsSdk sharedAds() {
        if (mInstance == null) {
            synchronized (HJAdsSdk.class) {
                if (mInstance == null) {
                    // ads is filled in before the instance is published, so no thread ever gets an
                    // instance whose ads is null.
                    HJAdsSdk instance = new HJAdsSdk();
                    instance.ads = WindMillAd.sharedAds();
                    mInstance = instance;
                }
            }
        }
        return mInstance;
    }

    private HJAdsSdk() {
    }

    /**
     * 是否成年人。
     *
     * @param isAdult false为未成年用户，true为成年用户。
     */
    public void setAdult(boolean isAdult) {
        ads.setAdult(isAdult);
    }

    /**
     * 调试模式，默认关闭
     *
     * @param debug 是否开启
     */
    public void setDebugEnable(boolean debug) {
        this.debug = debug;
        //sdk模式
        HJAdManger.getInstance().debug = debug;
        ads.setDebugEnable(debug);
    }

    /**
     * 是否开启个性化推荐。
     *
     * @param on false为关闭个性化推荐，true为开启个性化推荐。
     */
    public void setPersonalizedAdvertisingOn(boolean on) {
        ads.setPersonalizedAdvertisingOn(on);
    }

    /**
     * 预加载广告
     *
     * @param activity 上下文对象
     * @param prevDto  预加载参数集合
     */
    public void startAdPreviously(Activity activity, HJPrevDto prevDto) {
        try {
            HuijingAdPreviously.instance().startAdPreviously(prevDto, activity);
        } catch (Exception e) {
            HJLog.e("SDK previously error: " + e.getMessage());
        }
    }


    /**
     * 初始化广告sdk，
     *
     * @param application 应用上下文对象
     * @param appId       应用appId
     */
    public void startWithAppId(Application application, String appId) {
        // A null or empty appId is only logged; WindMill is not started and no configuration is
        // requested.
        if (TextUtils.isEmpty(appId)) {
            HJLog.simple("SDK初始化失败：请检查应用id是否为空");
            return;
        }
        ads.startWithAppId(application, appId);
        ads.setSupportMultiProcess(true);
        //读取配置
        HashMap<String, Object> map = new HashMap<>();
        map.put("appId", appId);
        try {
            // A failure in the config request is logged and does not undo the WindMill start
            // above.
            HJAdSdkHttp.queryConfig(HJStorage.getInstance(), map);
        } catch (Exception e) {
            HJLog.e("SDK config error: " + e.getMessage());
        }

    }


}

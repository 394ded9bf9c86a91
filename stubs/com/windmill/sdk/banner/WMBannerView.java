// Stand-in for the WindMill ad SDK (an ad service, not served): a banner that fills itself, with
// no network adapter. A placement id loads a plain ad view; tapping it is a click, its close
// button closes it; an empty placement id fails to load.
package com.windmill.sdk.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

public class WMBannerView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private WMBannerAdListener listener;
    private AdInfo adInfo;

    public WMBannerView(Context context) {
        super(context);
    }

    public void setAdListener(WMBannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(WMBannerAdRequest request) {
        handler.post(() -> {
            removeAllViews();
            if (TextUtils.isEmpty(request.getPlacementId())) {
                listener.onAdLoadError(WindMillError.ERROR_AD_LOAD_FAIL, request.getPlacementId());
                return;
            }
            adInfo = new AdInfo(request.getPlacementId());
            LinearLayout face = new LinearLayout(getContext());
            face.setGravity(Gravity.CENTER_VERTICAL);
            face.setBackgroundColor(Color.rgb(0x15, 0x65, 0xC0));
            TextView label = new TextView(getContext());
            label.setText("Ad " + request.getPlacementId());
            label.setTextColor(Color.WHITE);
            label.setPadding(24, 16, 24, 16);
            label.setOnClickListener(v -> listener.onAdClicked(adInfo));
            TextView close = new TextView(getContext());
            close.setText("Close");
            close.setTextColor(Color.WHITE);
            close.setBackgroundColor(Color.DKGRAY);
            close.setPadding(24, 16, 24, 16);
            close.setOnClickListener(v -> {
                removeAllViews();
                listener.onAdClosed(adInfo);
            });
            face.addView(label);
            face.addView(close);
            addView(face);
            listener.onAdLoadSuccess(request.getPlacementId());
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (adInfo != null) {
            listener.onAdShown(adInfo);
        }
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
        adInfo = null;
    }
}

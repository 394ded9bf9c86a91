// Stand-in for the Octopus ad SDK (an ad service, not served): what its ads share. A placement id
// loads an ad at the network's price, an empty one fails with NO_AD; the ad shows as a plain view
// whose label reports clicks and whose button closes it.
package com.octopus.ad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

abstract class OctopusAd {
    static final int NO_AD = 40020;
    private static final int PRICE = 120;
    private static final String TAG = "Octopus";

    final Context context;
    final String placementId;
    final Handler handler = new Handler(Looper.getMainLooper());
    private boolean valid;

    OctopusAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    void load() {
        handler.post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                failed(NO_AD);
            } else {
                valid = true;
                loaded();
            }
        });
    }

    abstract void loaded();

    abstract void failed(int code);

    public boolean isValid() {
        return valid;
    }

    public int getPrice() {
        return PRICE;
    }

    public void sendWinNotice(int price) {
        Log.i(TAG, placementId + " won at " + price);
    }

    public void sendLossNotice(int price, String reason, String winner) {
        Log.i(TAG, placementId + " lost at " + price + ", reason " + reason);
    }

    public void destroy() {
        valid = false;
        handler.removeCallbacksAndMessages(null);
    }

    // The ad's face; it can show once
    View face(String button, Runnable click, Runnable close) {
        valid = false;
        LinearLayout face = new LinearLayout(context);
        face.setOrientation(LinearLayout.VERTICAL);
        face.setGravity(Gravity.CENTER);
        face.setBackgroundColor(Color.rgb(0xE6, 0x51, 0x00));
        TextView label = new TextView(context);
        label.setText("Ad " + placementId);
        label.setTextColor(Color.WHITE);
        label.setTextSize(24);
        label.setPadding(48, 96, 48, 96);
        label.setOnClickListener(v -> click.run());
        TextView action = new TextView(context);
        action.setText(button);
        action.setTextColor(Color.WHITE);
        action.setBackgroundColor(Color.DKGRAY);
        action.setPadding(32, 16, 32, 16);
        action.setOnClickListener(v -> close.run());
        face.addView(label);
        face.addView(action);
        return face;
    }

    // The face in a dialog over the activity; closing the dialog closes the ad
    Dialog dialog(Activity activity, Runnable click, Runnable close) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(face("Close", click, dialog::dismiss));
        dialog.setOnDismissListener(d -> close.run());
        dialog.show();
        return dialog;
    }
}

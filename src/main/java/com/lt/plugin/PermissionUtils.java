/*
 * Static helpers for Android runtime permissions. hasPermissions checks what is already granted.
 * requestPermissions either asks the system directly or, when the platform says a rationale should
 * be shown, first shows a confirm dialog whose message comes from the request's state resource.
 * Agreeing goes on to the system request with the request's code. Declining skips that request and
 * notifies the activity if it implements RationaleListener.
 */
package com.lt.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {
    /**
     * Below API 23 permissions are granted at install, so this returns true. Otherwise it returns
     * false at the first permission not granted, and true for an empty list.
     */
    static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= 23) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Only an Activity can be asked, so any other context gives false; it returns true as soon as
     * any one permission needs a rationale.
     */
    static boolean shouldShowRationale(Context context, String... permissions) {
        if (!(context instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity) context;
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }
    static void requestPermissions(PermissionRequest request) {
        if (shouldShowRationale(request.activity, request.permissions)) {
            // The dialog message is request.state, used as a string resource id, so state must be
            // set before this call.
            showConfirmDialog(request.activity, request.state, agree -> {
                if (agree) {
                    ActivityCompat.requestPermissions(request.activity, request.permissions, request.requestCode);
                } else {
                    // Declining never reaches the system request; the activity only learns of it
                    // if it implements RationaleListener.
                    if (request.activity instanceof RationaleListener) {
                        ((RationaleListener)request.activity).onRationaleDenied(request.requestCode);
                    }
                }
            });
        } else {
            ActivityCompat.requestPermissions(request.activity, request.permissions, request.requestCode);
        }
    }

    /**
     * The dialog cannot be cancelled, so the user has to pick one of the two buttons, and each
     * button reports its choice to then.
     */
    static void showConfirmDialog(Context context, int state , Callback<Boolean> then) {
        new AlertDialog.Builder(context)
                .setMessage(state)
                .setCancelable(false)
                .setPositiveButton(R.string.plugin_agree, (dialog, which) -> then.invoke(true))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> then.invoke(false))
                .show();
    }

    public static class PermissionRequest {
        public final Activity activity;
        public final int requestCode;
        public final String[] permissions;
        /**
         * String resource id for the rationale message; unlike the other fields it is mutable and
         * the constructor does not set it.
         */
        public int state;

        public PermissionRequest(Activity activity, int requestCode, String... permissions) {
            this.activity = activity;
            this.requestCode = requestCode;
            this.permissions = permissions;
        }
    }
    /**
     * Implemented by an activity that wants the request code when the user declines the rationale
     * dialog.
     */
    public interface RationaleListener {
        void onRationaleDenied(int code);
    }
}

/*
 * Builds and shows modal AlertDialogs for plain messages, yes/no confirmations and HTTP username
 * and password entry, and reports each outcome through a callback. Every dialog is built on the
 * context chosen by currentContext, which prefers the app's current activity when it is a
 * still-running AppCompatActivity and otherwise falls back to the context given at construction.
 * Confirmation and auth dialogs store the shown instance in the dialog field, and each new one
 * replaces the last.
 */
package com.lt.app.views;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.cb.tiaoma.zw.R;
import com.lt.app.App;

public class DialogHelper {
    /**
     * Holds the most recent dialog shown by showConfirmDialog or showHttpAuthDialog; showMessage
     * does not set it.
     */
    private Dialog dialog;
    private final Context context;

    public interface AuthCallback {
        /**
         * On OK, result is true with the two typed strings; on Cancel, result is false and both
         * strings are null.
         */
        void onCredentials(boolean result, String user, String passwd);
    }

    public interface ResultCallback {
        void onResult(boolean result, String message);
    }

    public DialogHelper(final Context context) {
        this.context = context;
    }

    /**
     * Returns the current activity only if it is an AppCompatActivity that is not finishing, so a
     * dialog is not attached to a closing screen; otherwise it returns the constructor's context.
     */
    private Context currentContext() {
        Context current = App.getInstance().getCurrentActivity();
        if (current instanceof AppCompatActivity) {
            if (!((AppCompatActivity) current).isFinishing()) {
                // Use current context instead of specified context.
                return current;
            }
        }
        return context;
    }


    /**
     * The dismiss listener runs whether the user taps OK or cancels, so the callback always gets
     * true, and the method itself always returns true.
     */
    public boolean showMessage(String message, ResultCallback callback) {
        Context ctxt = currentContext();
        final AlertDialog.Builder builder = new AlertDialog.Builder(ctxt);
        builder.setTitle(R.string.message)//标题
                .setMessage(message)
                .setCancelable(true)
                .setOnDismissListener(dialog -> callback.onResult(true, null))
                .setPositiveButton(android.R.string.ok, null)
                .show();

        return true;
    }

    public boolean showConfirm(String message, ResultCallback callback) {
        return showConfirmDialog(message, null, null, true, callback);
    }

    /**
     * An empty or null okText or cancelText falls back to the platform OK or Cancel label; each
     * way of closing reports exactly one outcome.
     */
    public boolean showConfirmDialog(String message, String okText, String cancelText, boolean cancelable, ResultCallback callback) {
        Context ctxt = currentContext();
        final AlertDialog.Builder builder = new AlertDialog.Builder(ctxt);
        builder.setMessage(message);
        builder.setTitle(R.string.confirm);
        builder.setCancelable(cancelable);
        builder.setPositiveButton(TextUtils.isEmpty(okText) ? ctxt.getString(android.R.string.ok) : okText, (dialog, which) -> callback.onResult(true, null));
        builder.setNegativeButton(TextUtils.isEmpty(cancelText) ? ctxt.getString(android.R.string.cancel) : cancelText, (dialog, which) -> callback.onResult(false, null));
        // Back or an outside tap, allowed only when cancelable is true, reports false just like
        // the negative button.
        builder.setOnCancelListener(dialog -> callback.onResult(false, null));
        builder.setOnKeyListener((dialog, keyCode, event) -> {
            // Returning false leaves Back to the default handling, which cancels the dialog and
            // reaches the cancel listener above.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return false;
            }
            // Enter acts like the positive button, but the dialog is dismissed here before true is
            // reported.
            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                dialog.dismiss();
                callback.onResult(true, null);
                return true;
            }
            return false;
        });
        dialog = builder.show();
        return true;
    }

    public void showHttpAuthDialog(final AuthCallback callback) {
        final Context ctxt = currentContext();
        final AlertDialog.Builder builder = new AlertDialog.Builder(ctxt);
        builder.setMessage(R.string.http_auth);
        final View view = View.inflate(ctxt, R.layout.http_auth, null);
        builder.setView(view);
        // Not cancelable, so only the two buttons can close it and the callback always fires.
        builder.setCancelable(false);
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            // The fields are read from the inflated view when OK is tapped, so the callback gets
            // what was typed at that moment.
            final EditText user = view.findViewById(R.id.value1);
            final EditText passwd = view.findViewById(R.id.value2);
            callback.onCredentials(true, user.getText().toString(), passwd.getText().toString());
        });
        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.onCredentials(false, null, null));
        dialog = builder.show();
    }
}

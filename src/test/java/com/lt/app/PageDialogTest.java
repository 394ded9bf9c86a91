/*
 * Tests the dialogs the page's chrome and web view clients open for alert, confirm and HTTP
 * authentication. Each JsResult is built with answers::add as its receiver, and outcomes turns
 * each result into ok, cancel or none in creation order. Buttons and keys are sent to
 * Robolectric's latest alert dialog, with short looper idles so that posted handlers run.
 */
package com.lt.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.webkit.HttpAuthHandler;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

import com.cb.tiaoma.zw.R;
import com.lt.app.views.DialogHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowJsResult;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class PageDialogTest {
    /**
     * Gets JsResults that reached their receiver; in the auth test it gets credentials or "cancel"
     * instead.
     */
    private final List<Object> answers = new ArrayList<>();
    private MainActivity activity;
    private WebView page;
    private WebChromeClient chrome;

    @Before
    public void launch() {
        activity = TestHost.launch();
        page = TestHost.webView(activity);
        chrome = shadowOf(page).getWebChromeClient();
    }

    /**
     * Every result handed to the client, in order; outcomes reports one entry for each.
     */
    private final List<JsResult> results = new ArrayList<>();

    private JsResult result() {
        JsResult result = new JsResult(answers::add);
        results.add(result);
        return result;
    }

    // What the page heard for each alert or confirm
    private List<String> outcomes() {
        // Cancellation is read from the shadow first, so a cancelled result reads cancel whether
        // or not it also reached answers.
        return results.stream().map(r -> ((ShadowJsResult) Shadow.extract(r)).wasCancelled() ? "cancel" : answers.contains(r) ? "ok" : "none").collect(Collectors.toList());
    }

    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void click(int button) {
        // Acts only on the newest dialog; the idle lets handlers posted by the click run.
        dialog().getButton(button).performClick();
        TestHost.idle(10);
    }

    @Test
    public void alertAnswersWhenDismissedOnTheCurrentActivity() {
        // A second activity started over MainActivity; the alert is expected on it, not on the
        // activity that holds the page.
        Activity current = Robolectric.buildActivity(PresentActivity.class).setup().get();
        assertTrue(chrome.onJsAlert(page, "", "Saved", result()));
        // The dialog's context wraps its activity, so the base context is compared by identity.
        assertSame(current, ((ContextWrapper) dialog().getContext()).getBaseContext());
        assertEquals("Saved", shadowOf(dialog()).getMessage().toString());
        // Dismissing without a button is still expected to answer the alert as ok.
        dialog().dismiss();
        TestHost.idle(10);
        assertEquals(List.of("ok"), outcomes());

        // Once the top activity is finishing, the next alert is expected on MainActivity.
        current.finish();
        chrome.onJsAlert(page, "", "Again", result());
        assertSame(activity, ((ContextWrapper) dialog().getContext()).getBaseContext());
    }

    @Test
    public void confirmAnswersOkEnterCancelAndBack() {
        // Four confirms answered by the positive button, the negative button, Enter and Back,
        // expected as ok, cancel, ok and cancel.
        chrome.onJsConfirm(page, "", "Delete?", result());
        click(DialogInterface.BUTTON_POSITIVE);
        chrome.onJsConfirm(page, "", "Delete?", result());
        click(DialogInterface.BUTTON_NEGATIVE);
        chrome.onJsConfirm(page, "", "Delete?", result());
        dialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        chrome.onJsConfirm(page, "", "Delete?", result());
        pressBack();
        assertEquals(List.of("ok", "cancel", "ok", "cancel"), outcomes());

        List<Boolean> heard = new ArrayList<>();
        // The same Back press on DialogHelper directly must reach the listener exactly once, with
        // false.
        new DialogHelper(activity).showConfirm("Delete?", (ok, message) -> heard.add(ok));
        pressBack();
        assertEquals("one answer per dialog", List.of(false), heard);
    }

    private static void pressBack() {
        // Idles first so the dialog is showing, then sends Back down and up, as a real key press
        // does.
        TestHost.idle(10);
        dialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        TestHost.idle(10);
    }

    @Test
    public void httpAuthPassesTheCredentialsOnOrCancels() {
        HttpAuthHandler handler = new HttpAuthHandler() {
            @Override
            public void proceed(String user, String password) {
                answers.add(user + ":" + password);
            }

            @Override
            public void cancel() {
                answers.add("cancel");
            }
        };
        // The fields value1 and value2 take the user and password; the positive button passes them
        // to proceed, and the negative one calls cancel.
        shadowOf(page).getWebViewClient().onReceivedHttpAuthRequest(page, handler, "example.com", "shop");
        ((EditText) dialog().findViewById(R.id.value1)).setText("ann");
        ((EditText) dialog().findViewById(R.id.value2)).setText("secret");
        click(DialogInterface.BUTTON_POSITIVE);
        shadowOf(page).getWebViewClient().onReceivedHttpAuthRequest(page, handler, "example.com", "shop");
        click(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(List.of("ann:secret", "cancel"), answers);
    }
}

/*
 * Robolectric tests for PermissionUtils. hasPermissions follows what the application has been
 * granted. requestPermissions either asks the system straight away or first shows a rationale
 * dialog. That choice depends on whether the platform says a rationale should be shown. In the
 * dialog, agreeing sends the request with its code, while cancelling reports the code to the
 * activity as a RationaleListener and requests nothing.
 */
package com.lt.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.cb.tiaoma.zw.R;
import com.lt.app.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilsTest {
    private static final String CAMERA = Manifest.permission.CAMERA;

    /**
     * Test activity that records the code given to onRationaleDenied. Its -1 start value lets the
     * cancel check tell a real report from no call at all.
     */
    public static class Asking extends Activity implements PermissionUtils.RationaleListener {
        int denied = -1;

        @Override
        public void onRationaleDenied(int code) {
            denied = code;
        }
    }

    private Asking activity;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so the rationale dialog has
        // a running activity to show over. The test calls it again midway to get a fresh activity
        // with no request on record.
        activity = Robolectric.buildActivity(Asking.class).setup().get();
    }

    /**
     * Each request uses code 5 for the camera. Its state is set to a string resource id, and the
     * rationale test expects that string as the dialog message. The request is sent before the
     * method returns.
     */
    private PermissionUtils.PermissionRequest request() {
        PermissionUtils.PermissionRequest request = new PermissionUtils.PermissionRequest(activity, 5, CAMERA);
        request.state = R.string.http_auth;
        PermissionUtils.requestPermissions(request);
        return request;
    }

    @Test
    public void answersWhetherPermissionsAreHeld() {
        assertFalse(PermissionUtils.hasPermissions(activity, CAMERA));
        // Granting on the application shadow is enough to flip hasPermissions from false to true
        // for the same activity.
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        assertTrue(PermissionUtils.hasPermissions(activity, CAMERA));
    }

    @Test
    public void withoutRationaleRequestsAtOnce() {
        // No rationale flag is set here, so the request must reach the system at once, with no
        // dialog shown.
        request();
        assertEquals(5, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void rationaleDialogRequestsOnAgreeAndReportsCancel() {
        // Making the platform answer true for CAMERA sends requestPermissions down the dialog
        // path.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        request();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.http_auth), shadowOf(dialog).getMessage().toString());
        assertEquals(activity.getString(R.string.plugin_agree), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.idle(10);
        assertEquals(5, shadowOf(activity).getLastRequestedPermission().requestCode);

        // A new activity is needed because the earlier activity already has the code-5 request on
        // record. Without it, the null check after cancelling could never pass.
        start();
        request();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestHost.idle(10);
        assertEquals(5, activity.denied);
        // Cancelling reports code 5 to onRationaleDenied and sends no permission request at all.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }
}

/*
 * Tests of the "hj" plugin, run through TestHost on a freshly launched MainActivity. Each call
 * returns the list of scripts sent to the page: first the call's ltResult, then ltEvent scripts
 * for ad events as they arrive later. Because of that, the tests idle and then look in the same
 * list again. The cases cover banner placement and removal, interstitial and reward-video events
 * including load errors, the permission request and a preloaded interstitial.
 */
package com.lt.plugin.hj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lt.app.MainActivity;
import com.lt.app.TestHost;
import com.lt.plugin.WindowUtils;
import com.velmetra.openads.HJAdsSdk;
import com.velmetra.openads.domain.HJPrevDto;
import com.windmill.sdk.banner.WMBannerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestHost.Page.class)
public class HjTest {
    private MainActivity activity;

    @Before
    public void launch() {
        // Each test gets a newly launched activity, so banners and dialogs from earlier tests
        // don't carry over.
        activity = TestHost.launch();
    }

    /**
     * The list returned here keeps collecting scripts after the call returns. The event asserts
     * made after idling depend on this.
     */
    private List<String> call(String method, String json) {
        return TestHost.call(activity, "hj", method, json);
    }

    /**
     * Matches only the start of a script, so whatever follows the event name (its data and
     * closing) is ignored. For example, type banner with event onAdShown matches any script
     * beginning ltEvent({"type":"banner","event":"onAdShown".
     */
    private static void assertEvent(List<String> page, String type, String event) {
        String script = "ltEvent({\"type\":\"" + type + "\",\"event\":\"" + event + "\"";
        assertTrue(script + " in " + page, page.stream().anyMatch(s -> s.startsWith(script)));
    }

    /**
     * Takes only the last child of the web view container. It counts as the banner only if it is a
     * FrameLayout holding a WMBannerView; otherwise the result is null, which the removal check
     * relies on.
     */
    private View bannerFrame() {
        ViewGroup container = activity.getWebViewContainer();
        View frame = container.getChildAt(container.getChildCount() - 1);
        return frame instanceof FrameLayout && TestHost.find(frame, WMBannerView.class) != null ? frame : null;
    }

    @Test
    public void bannerShowsAtTopMovesToBottomAndIsRemoved() {
        List<String> page = call("banner", "{\"adId\":\"banner-1001\",\"top\":10}");
        // The call's result is the first script, sent before any ad event, so it can be checked
        // without idling.
        assertEquals("ltResult(\"7\",0,\"\",false)", page.get(0));
        TestHost.idle(10);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bannerFrame().getLayoutParams();
        // The top value is in dp, so top 10 becomes a top margin of dpToPx(10) pixels.
        assertEquals(WindowUtils.dpToPx(activity, 10), params.topMargin);
        assertEvent(page, "banner", "onAdLoadSuccess");
        assertEvent(page, "banner", "onAdShown");
        // The first TextView inside the banner frame is the ad's label, and tapping it is what
        // reports the click.
        TestHost.find(bannerFrame(), TextView.class).performClick();
        assertEvent(page, "banner", "onAdClicked");

        // Calling again with the same adId and a bottom value moves the shown banner. The frame
        // gets BOTTOM|CENTER_HORIZONTAL gravity and a 20 dp bottom margin.
        call("banner", "{\"adId\":\"banner-1001\",\"bottom\":20}");
        TestHost.idle(10);
        params = (FrameLayout.LayoutParams) bannerFrame().getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
        assertEquals(WindowUtils.dpToPx(activity, 20), params.bottomMargin);
        call("banner", "{\"adId\":\"banner-1001\",\"top\":10}");
        TestHost.idle(10);
        // Going back to top leaves only CENTER_HORIZONTAL, with no vertical gravity bit.
        assertEquals(Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) bannerFrame().getLayoutParams()).gravity);

        // The list is cleared so that the exact-match check below sees only what the remove call
        // produces. That is the onAdClosed event with empty data, followed by the call's result.
        page.clear();
        call("banner", "{\"remove\":true}");
        assertNull(bannerFrame());
        assertEquals(Arrays.asList("ltEvent({\"type\":\"banner\",\"event\":\"onAdClosed\",\"data\":\"\"})", "ltResult(\"7\",0,\"\",false)"), page);
    }

    @Test
    public void interstitialLoadsShowsAndReportsClickAndClose() {
        List<String> page = call("interstitial", "{\"adId\":\"interstitial-1001\"}");
        TestHost.idle(10);
        assertEvent(page, "interstitial", "onInterstitialAdLoadSuccess");
        assertEvent(page, "interstitial", "onInterstitialAdPlayStart");
        // The interstitial shows in a dialog. Its first TextView is the ad label, and dismissing
        // the dialog is what reports the close.
        Dialog ad = ShadowDialog.getLatestDialog();
        TestHost.find(ad.getWindow().getDecorView(), TextView.class).performClick();
        assertEvent(page, "interstitial", "onInterstitialAdClicked");
        ad.dismiss();
        TestHost.idle(10);
        assertEvent(page, "interstitial", "onInterstitialAdClosed");

        // An empty adId must end in a load error, reported as an event after idling rather than in
        // the call's result.
        call("interstitial", "{\"adId\":\"\"}");
        TestHost.idle(10);
        assertEvent(page, "interstitial", "onInterstitialAdLoadError");
    }

    @Test
    public void rewardVideoRewardsWhenPlayedThrough() {
        List<String> page = call("reward", "{\"adId\":\"reward-1001\"}");
        TestHost.idle(10);
        assertEvent(page, "reward", "onVideoAdLoadSuccess");
        assertEvent(page, "reward", "onVideoAdPlayStart");
        // The reward video plays for 5000 ms of idle time. After that, both the play-end event and
        // the reward event are expected.
        TestHost.idle(5000);
        assertEvent(page, "reward", "onVideoAdPlayEnd");
        assertEvent(page, "reward", "onVideoRewarded");
        ShadowDialog.getLatestDialog().dismiss();
        TestHost.idle(10);
        assertEvent(page, "reward", "onVideoAdClosed");

        // Omitting adId gives the same load error as an empty one.
        call("reward", "{}");
        TestHost.idle(10);
        assertEvent(page, "reward", "onVideoAdLoadError");
    }

    @Test
    public void permissionsAreAskedOfTheActivity() {
        List<String> page = call("requestPermissionIfNecessary", "{}");
        assertEquals("ltResult(\"7\",0,\"\",false)", page.get(0));
        // Only the activity's most recent permission request is checked, and it must include
        // READ_PHONE_STATE.
        List<String> asked = Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertTrue(asked.contains(Manifest.permission.READ_PHONE_STATE));
    }

    @Test
    public void preloadedInterstitialIsReadyAtOnce() {
        // The ad is preloaded through the SDK before the plugin is called. As a result, the load
        // success and play start events are already in the list without any idle after the call.
        HJAdsSdk.sharedAds().startAdPreviously(activity, new HJPrevDto("interstitial-pre", "fullscreen-pre"));
        TestHost.idle(10);
        List<String> page = call("interstitial", "{\"adId\":\"fullscreen-pre\"}");
        assertEvent(page, "interstitial", "onInterstitialAdLoadSuccess");
        assertEvent(page, "interstitial", "onInterstitialAdPlayStart");
    }
}

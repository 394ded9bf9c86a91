/*
 * Robolectric tests of ad loading and showing through the SDK's interstitial and splash classes
 * and through the page bridge's reward call. Listeners are TestHost.recorder proxies that append
 * each callback to calls as its name plus bracketed arguments, so assertions compare plain strings
 * in call order. Log checks search what Robolectric captured under the tag "Octopus".
 */
package com.hj.octopus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.lt.app.MainActivity;
import com.lt.app.TestHost;
import com.velmetra.openads.HJAdsSdkInterstitial;
import com.velmetra.openads.HJAdsSdkSplash;
import com.velmetra.openads.listener.HJOnAdsSdkInterstitialListener;
import com.velmetra.openads.listener.HJOnAdsSdkSplashListener;
import com.velmetra.openads.req.HJInterstitialAdRequest;
import com.velmetra.openads.req.HJSplashAdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestHost.Page.class)
public class OctopusAdapterTest {
    /**
     * JUnit makes a new instance for each test, so this list starts empty every time and is shared
     * by all recorders in that test.
     */
    private final List<String> calls = new ArrayList<>();

    private static boolean logged(String text) {
        return ShadowLog.getLogsForTag("Octopus").stream().anyMatch(l -> l.msg.contains(text));
    }

    private HJAdsSdkInterstitial interstitial(MainActivity activity) {
        HJInterstitialAdRequest request = new HJInterstitialAdRequest("interstitial-1001", null, null);
        return new HJAdsSdkInterstitial(activity, request, TestHost.recorder(HJOnAdsSdkInterstitialListener.class, calls));
    }

    @Test
    public void biddingAdapterBidsItsPriceAndGetsTheWinNotice() {
        MainActivity activity = TestHost.launch();
        interstitial(activity).loadAd();
        // Ten milliseconds of main-looper time let posted load callbacks run before the asserts.
        TestHost.idle(10);
        assertEquals("onInterstitialAdLoadSuccess[interstitial-1001]", calls.get(0));
        // The interstitial is expected to log a win at a price of 120, while the splash below is
        // expected to load without any win line.
        assertTrue(logged("interstitial-1001 won at 120"));

        HJSplashAdRequest request = new HJSplashAdRequest("splash-2002", "", null);
        // A detached FrameLayout serves as the container, and contains is used because other calls
        // may follow the load.
        new HJAdsSdkSplash(activity, request, TestHost.recorder(HJOnAdsSdkSplashListener.class, calls)).loadAndShow(new FrameLayout(activity));
        TestHost.idle(10);
        assertTrue(calls.contains("onSplashAdSuccessLoad[splash-2002]"));
        assertFalse(logged("splash-2002 won"));
    }

    @Test
    public void showingAnAdNoLongerValidReportsAPlayError() {
        HJAdsSdkInterstitial ad = interstitial(TestHost.launch());
        ad.loadAd();
        TestHost.idle(10);
        // After the load success at index 0, the first show is expected to start play; a second
        // show on the same ad records a load error with code 9903.
        ad.show(null);
        assertEquals("onInterstitialAdPlayStart", calls.get(1));
        ad.show(null);
        // The recorded call is passed as the assert message, so a failure prints what actually
        // arrived.
        assertTrue(calls.get(2), calls.get(2).startsWith("onInterstitialAdLoadError[HJAdError{code=9903"));
    }

    @Test
    public void nullActivityFailsTheLoad() {
        HJInterstitialAdRequest request = new HJInterstitialAdRequest("interstitial-1001", null, null);
        // The assertion follows loadAd with no idle, so the 9902 error must be recorded during the
        // call itself.
        new HJAdsSdkInterstitial(null, request, TestHost.recorder(HJOnAdsSdkInterstitialListener.class, calls)).loadAd();
        assertEquals("onInterstitialAdLoadError[HJAdError{code=9902, msg=activity is null}, interstitial-1001]", calls.get(0));
    }

    @Test
    public void rewardVideoPausesResumesAndEndsWithItsActivity() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The page calls plug-in "hj" with method "reward"; the returned list gathers the scripts
        // run in the page, where onVideoRewarded appears.
        List<String> page = TestHost.call(controller.get(), "hj", "reward", "{\"adId\":\"reward-1001\"}");
        TestHost.idle(10);
        controller.pause();
        // Six seconds paused bring no reward, but five more after resume do, so play time is
        // expected to count only while resumed.
        TestHost.idle(6000);
        assertFalse(page.toString().contains("onVideoRewarded"));
        controller.resume();
        TestHost.idle(5000);
        assertTrue(page.toString().contains("onVideoRewarded"));

        page.clear();
        TestHost.call(controller.get(), "hj", "reward", "{\"adId\":\"reward-1001\"}");
        TestHost.idle(10);
        // Destroying the activity during a second play is expected to stop it, so no reward script
        // runs six seconds later.
        controller.destroy();
        TestHost.idle(6000);
        assertFalse(page.toString().contains("onVideoRewarded"));
    }
}

/*
 * Tests of the hj SplashActivity, started through SplashActivityBase.show from a launched
 * MainActivity. The splash puts its ad in a container and finishes once the ad closes, is clicked,
 * fails to load or misses its fetch delay. When asked for bottom, it leaves a 100 dp strip under
 * the ad.
 */
package com.lt.plugin.hj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lt.app.MainActivity;
import com.lt.app.TestHost;
import com.lt.plugin.SplashActivityBase;
import com.lt.plugin.WindowUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private MainActivity launcher;

    private SplashActivity splash(Intent intent) {
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /**
     * show only records the start on the launcher. The returned Intent is passed to splash(),
     * which is what actually builds the activity.
     */
    private Intent show(boolean bottom, int fetchDelay, String adId) {
        SplashActivityBase.show(launcher, SplashActivity.class, bottom, fetchDelay, adId);
        return shadowOf(launcher).getNextStartedActivity();
    }

    /**
     * The splash layout is taken as the first child of the content view.
     */
    private static ViewGroup root(SplashActivity splash) {
        return (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void launcherOpensSplashWhoseAdShowsThenClosesIt() {
        launcher = TestHost.launch();
        // Launching MainActivity itself starts a splash, so the next started activity is that
        // splash's Intent.
        SplashActivity splash = splash(shadowOf(launcher).getNextStartedActivity());
        // After 1600 ms the ad sits as the container's only child, and the splash is still open.
        TestHost.idle(1600);
        ViewGroup container = (ViewGroup) root(splash).getChildAt(0);
        assertEquals(1, container.getChildCount());
        assertFalse(splash.isFinishing());
        // After another 5000 ms the ad has closed and the splash is finishing. The ad view is
        // still counted in the container.
        TestHost.idle(5000);
        assertTrue(splash.isFinishing());
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void clickingTheAdFinishesTheSplash() {
        launcher = TestHost.launch();
        SplashActivity splash = splash(show(false, 5000, "splash-1001"));
        TestHost.idle(1600);
        // The first TextView under the root's first child is the ad label, and tapping it finishes
        // the splash at once.
        TextView label = TestHost.find(root(splash).getChildAt(0), TextView.class);
        label.performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loadFailureOrFetchDelayWithoutAdFinishesTheSplash() {
        launcher = TestHost.launch();
        // Both splashes run side by side. At 1100 ms the one with a 1000 ms fetch delay has
        // finished, but the empty-id one is still open. By 1600 ms the empty-id one has finished
        // as well.
        SplashActivity failed = splash(show(false, 5000, ""));
        SplashActivity late = splash(show(false, 1000, "splash-1001"));
        TestHost.idle(1100);
        assertTrue(late.isFinishing());
        assertFalse(failed.isFinishing());
        TestHost.idle(500);
        assertTrue(failed.isFinishing());
    }

    @Test
    public void bottomLeavesAStripUnderTheAd() {
        launcher = TestHost.launch();
        // Without bottom the root holds one child. With bottom it holds two, and the second is
        // dpToPx(100) pixels high.
        assertEquals(1, root(splash(show(false, 5000, "splash-1001"))).getChildCount());
        ViewGroup root = root(splash(show(true, 5000, "splash-1001")));
        assertEquals(2, root.getChildCount());
        assertEquals(WindowUtils.dpToPx(launcher, 100), root.getChildAt(1).getLayoutParams().height);
    }
}

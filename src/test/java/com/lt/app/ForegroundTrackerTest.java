/*
 * Tests App's current-activity tracking and ForegroundTracker. The tracker is registered for both
 * activity lifecycle and component callbacks, so the tests can drive it with trim-memory events as
 * well as activity changes. Its listener appends "foreground" or "background" to heard in order,
 * and getBackgroundSeconds is read afterwards.
 */
package com.lt.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.ComponentCallbacks2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ForegroundTrackerTest {
    private final List<String> heard = new ArrayList<>();

    private ForegroundTracker tracker() {
        ForegroundTracker tracker = new ForegroundTracker();
        tracker.setListener(new ForegroundTracker.AppStateListener() {
            @Override
            public void onAppEnterForeground() {
                heard.add("foreground");
            }

            @Override
            public void onAppEnterBackground() {
                heard.add("background");
            }
        });
        App.getInstance().registerActivityLifecycleCallbacks(tracker);
        App.getInstance().registerComponentCallbacks(tracker);
        return tracker;
    }

    @Test
    public void appFollowsTheResumedActivity() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertSame(main.get(), App.getInstance().getCurrentActivity());
        // Once the only activity is destroyed, the current activity is expected to be cleared to
        // null.
        main.pause().stop().destroy();
        assertNull(App.getInstance().getCurrentActivity());
    }

    @Test
    public void backgroundSecondsAreCountedWhenTheHiddenUiResumes() throws Exception {
        ForegroundTracker tracker = tracker();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // UI_HIDDEN comes before the pause and stop, as when the user leaves the app, and it
        // brings the background notice.
        App.getInstance().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        main.pause().stop();
        // Sleeps in real time rather than idling the looper; the expected count of 1 matches this
        // one second.
        Thread.sleep(1000);
        main.restart().resume();
        assertEquals(1, tracker.getBackgroundSeconds());
        assertEquals(List.of("background", "foreground"), heard);
    }

    @Test
    public void uiHiddenWithNoActivityCountsNothing() {
        ForegroundTracker tracker = tracker();
        // UI_HIDDEN with no activity resumed still brings a background notice, but the later
        // launch brings no foreground notice, and the count stays -1.
        App.getInstance().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(-1, tracker.getBackgroundSeconds());
        assertEquals(List.of("background"), heard);
    }
}

/*
 * Tests PresentActivity started with a JSON model in the K_MODEL extra. Cases cover the loaded
 * URL, and a model title that outlasts the page's own title. They also cover progress visibility,
 * the bar buttons, theme flags chosen by statusBar, and the bar being dropped by translucent or
 * hidden settings. Last, they cover the fallbacks for a missing or malformed model.
 */
package com.lt.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.TypedArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cb.tiaoma.zw.R;
import com.lt.app.views.NavigationBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PresentActivityTest {
    private static PresentActivity present(String model) {
        // The model goes in as given, null included, so each test decides what the activity
        // parses.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PresentActivity.class).putExtra(PresentActivity.K_MODEL, model);
        return Robolectric.buildActivity(PresentActivity.class, intent).setup().get();
    }

    private static boolean themed(PresentActivity activity, int attr) {
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{attr});
        boolean on = a.getBoolean(0, false);
        a.recycle();
        return on;
    }

    @Test
    public void presentsTheModelsPageUnderItsBarAndActsOnItsButtons() {
        PresentActivity activity = present("{\"url\":\"https://example.com/a\",\"navigationBar\":{\"title\":\"Shop\"}}");
        WebView page = TestHost.webView(activity);
        assertEquals("https://example.com/a", shadowOf(page).getLastLoadedUrl());
        // Bar children are read by position: 0 closes, 1 holds the title and 2 returns to the
        // first URL.
        NavigationBarView bar = TestHost.find(activity.findViewById(R.id.navigation_bar), NavigationBarView.class);
        assertEquals("Shop", ((TextView) bar.getChildAt(1)).getText().toString());
        // A page title arriving later is expected to leave the model's title in place.
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "Page");
        assertEquals("Shop", ((TextView) bar.getChildAt(1)).getText().toString());

        ProgressBar progress = TestHost.find(activity.findViewById(R.id.content), ProgressBar.class);
        // At 40 the bar shows that value; at 100 it is expected to be gone.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(40, progress.getProgress());
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        assertEquals(View.GONE, progress.getVisibility());

        page.loadUrl("https://example.com/b");
        ((Button) bar.getChildAt(2)).performClick();
        assertEquals("https://example.com/a", shadowOf(page).getLastLoadedUrl());
        ((Button) bar.getChildAt(0)).performClick();
        assertTrue(activity.isFinishing());
        // Closing is expected to set slide_down as the pending exit animation.
        assertEquals(R.anim.slide_down, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void barsFollowTheModel() {
        PresentActivity fullScreen = present("{\"statusBar\":{\"hidden\":true}}");
        // A hidden status bar gives a full-screen theme yet keeps the navigation bar, while a
        // translucent one drops it.
        assertTrue(themed(fullScreen, android.R.attr.windowFullscreen));
        assertNotNull(fullScreen.findViewById(R.id.navigation_bar));

        PresentActivity translucent = present("{\"statusBar\":{\"translucent\":true}}");
        assertTrue(themed(translucent, android.R.attr.windowTranslucentStatus));
        assertNull(translucent.findViewById(R.id.navigation_bar));
        // An explicitly hidden navigation bar also leaves no bar view.
        assertNull(present("{\"navigationBar\":{\"hidden\":true}}").findViewById(R.id.navigation_bar));
    }

    @Test
    public void absentOrBadModelOpensWithDefaultsAndThePagesTitle() {
        // Both null and unparseable JSON are expected to fall back to about:blank and to a bar
        // showing the page's title.
        for (String model : new String[]{null, "{not json"}) {
            PresentActivity activity = present(model);
            WebView page = TestHost.webView(activity);
            assertEquals("about:blank", shadowOf(page).getLastLoadedUrl());
            shadowOf(page).getWebChromeClient().onReceivedTitle(page, "Page");
            NavigationBarView bar = TestHost.find(activity.findViewById(R.id.navigation_bar), NavigationBarView.class);
            assertEquals("Page", ((TextView) bar.getChildAt(1)).getText().toString());
        }
    }
}

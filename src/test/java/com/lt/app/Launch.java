/*
 * The launcher activity is resolved through the package manager rather than named, and is built
 * with that intent. The run prints the plug-ins, the loaded URL and whether the LT.NAME bridge is
 * attached, then polls for splash-1001's strategy. It follows the next activity the launcher
 * started, idles the main looper while the splash ad shows and counts down, and prints what it
 * sees. Nothing is asserted, so the run fails only on an exception.
 */
package com.lt.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.velmetra.openads.HJStorage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import adconfig.ConfigServer;

// Starts the app in Robolectric, its host here, as the launcher would, with the ad config stand-in
// running and the setting pointing at it; prints what the launcher shows and what the ad SDK did.
// Run: mvn -q test -Dtest=Launch
@RunWith(RobolectricTestRunner.class)
public class Launch {
    /**
     * Kept only to print its URL; TestHost.configServer hands the same instance to every caller in
     * the run.
     */
    private static ConfigServer server;

    @BeforeClass
    public static void startConfigServer() {
        server = TestHost.configServer();
    }

    @Test
    public void launch() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        // setClassName makes the implicit launcher intent explicit for buildActivity, and the same
        // resolved name is loaded with Class.forName.
        Intent start = main.setClassName(app, launcher.activityInfo.name);
        Activity activity = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), start).setup().get();
        WebView page = TestHost.webView(activity);
        System.out.println("application: " + app.getClass().getName() + ", plug-ins " + App.getLT().plugins.keySet());
        System.out.println("launcher " + activity.getClass().getSimpleName() + " shows " + shadowOf(page).getLastLoadedUrl()
                + ", page bridge '" + LT.NAME + "': " + (shadowOf(page).getJavascriptInterface(LT.NAME) != null));

        // Polls up to 50 times, 100 ms apart, about five seconds in all; if the strategy never
        // arrives it just prints false.
        for (int i = 0; i < 50 && HJStorage.getInstance().getStrategyDto("splash-1001") == null; i++) {
            Thread.sleep(100);
        }
        System.out.println("ad config from " + server.url() + ": strategy for splash-1001 stored: " + (HJStorage.getInstance().getStrategyDto("splash-1001") != null));

        // Robolectric records the intent the launcher started but does not start the activity, so
        // the splash is built by hand below.
        Intent splashIntent = shadowOf(activity).getNextStartedActivity();
        System.out.println("splash asked for: " + splashIntent.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(Class.forName(splashIntent.getComponent().getClassName()).asSubclass(Activity.class), splashIntent).setup().get();
        // 1.6 s of looper time let the splash load and place its ad before the container is
        // inspected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        // The ad container is taken as the first child of the first child of the content view, so
        // this depends on the splash layout's nesting.
        ViewGroup container = (ViewGroup) ((ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        System.out.println("splash ad shown: " + (container.getChildCount() > 0) + ", splash finishing: " + splash.isFinishing());
        // Six more seconds of looper time let the ad's countdown run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        System.out.println("after the ad's countdown, splash finishing: " + splash.isFinishing());
    }
}

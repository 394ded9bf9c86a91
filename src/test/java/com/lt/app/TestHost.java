/*
 * Static helpers shared by the Robolectric tests. configServer creates one ConfigServer with port
 * 0 and publishes its URL under HJAdSdkHttp.K_CONFIG_URL. launch, webView and find reach an
 * activity's WebView by a depth-first search of the view tree. call invokes the bridge object as
 * page script would and returns what the Page shadow captured, while recorder and idle log
 * listener calls and advance the main looper.
 */
package com.lt.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.velmetra.openads.http.HJAdSdkHttp;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import adconfig.ConfigServer;

// Test support: the ad config stand-in for the run, the launcher, and the page's side of the bridge
public final class TestHost {
    /**
     * Created at most once per JVM; configServer is synchronized so concurrent first calls cannot
     * start two.
     */
    private static ConfigServer server;

    // A web view that keeps every script run in its page (use with @Config(shadows = TestHost.Page.class))
    @Implements(WebView.class)
    public static class Page extends ShadowWebView {
        /**
         * One list per web view, since each WebView gets its own shadow; scripts are appended in
         * the order they run.
         */
        public final List<String> scripts = new ArrayList<>();

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            scripts.add(script);
            // Still delegates, so ShadowWebView's own handling and the callback are kept.
            super.evaluateJavascript(script, callback);
        }
    }

    public static synchronized ConfigServer configServer() {
        if (server == null) {
            try {
                server = new ConfigServer(0);
            } catch (IOException e) {
                // Rethrown unchecked so @BeforeClass callers need no throws clause.
                throw new UncheckedIOException(e);
            }
            // Set before returning, so the URL is in place before any test launches the app.
            System.setProperty(HJAdSdkHttp.K_CONFIG_URL, server.url());
        }
        return server;
    }

    public static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static <T extends View> T find(View view, Class<T> type) {
        // Pre-order search: the view itself, then each child subtree by index; the first match
        // wins, and the result is null when none matches.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static WebView webView(android.app.Activity activity) {
        return find(activity.getWindow().getDecorView(), WebView.class);
    }

    // The page's script calling the bridge; returns what ran in the page
    public static List<String> call(android.app.Activity activity, String plugin, String method, String json) {
        WebView webView = webView(activity);
        ((LT.Page) shadowOf(webView).getJavascriptInterface(LT.NAME)).call(plugin, method, json, "7");
        return ((Page) Shadow.extract(webView)).scripts;
    }

    // A listener that notes each call, with its arguments
    public static <T> T recorder(Class<T> type, List<String> calls) {
        // Each call becomes its name plus Arrays.toString of the arguments, for example
        // onInterstitialAdLoadSuccess[interstitial-1001], or the bare name when there are none.
        return type.cast(java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> calls.add(method.getName() + (args == null ? "" : java.util.Arrays.toString(args)))));
    }

    public static void idle(long millis) {
        // Advances the main looper's clock and runs everything posted up to that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls at most 100 times, 50 ms apart, about five seconds in all, and returns silently on
        // timeout, so callers must assert afterwards.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
    }
}

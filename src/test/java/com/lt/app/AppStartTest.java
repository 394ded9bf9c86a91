/*
 * Checks startup: the application is App with an Hj plug-in under "hj", the launched page loads
 * home_url, a call to an unknown plug-in answers with an error script, and the ad SDK stores
 * reward-1001's strategy fetched from the config server, which is started once for the class.
 */
package com.lt.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.cb.tiaoma.zw.R;
import com.lt.plugin.hj.Hj;
import com.velmetra.openads.HJStorage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestHost.Page.class)
public class AppStartTest {
    @BeforeClass
    public static void configServer() {
        TestHost.configServer();
    }

    @Test
    public void launcherShowsHomePageWithBridgeAndHjStartsAdSdk() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertTrue(App.getLT().plugins.get("hj") instanceof Hj);
        MainActivity activity = TestHost.launch();
        assertEquals(activity.getString(R.string.home_url), shadowOf(TestHost.webView(activity)).getLastLoadedUrl());

        List<String> page = TestHost.call(activity, "nothing", "here", "{}");
        // The callback id "7" that TestHost.call passes comes back first, followed by
        // LT.E_NO_PLUGIN, the message and false.
        assertEquals("ltResult(\"7\"," + LT.E_NO_PLUGIN + ",\"no plug-in nothing\",false)", page.get(0));

        // await gives up silently after about five seconds, so the assertNotNull below is what
        // turns a timeout into a failure.
        TestHost.await(() -> HJStorage.getInstance().getStrategyDto("reward-1001") != null);
        assertNotNull(HJStorage.getInstance().getStrategyDto("reward-1001"));
    }
}

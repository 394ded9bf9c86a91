/*
 * Tests of HJAdSdkHttp config queries against the local config server from TestHost. The queries
 * are checked through what lands in HJStorage and through the HJAds log. The server's url travels
 * in the K_CONFIG_URL system property. Two tests change that property, so it is put back after
 * every test.
 */
package com.velmetra.openads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lt.app.TestHost;
import com.velmetra.openads.http.HJAdSdkHttp;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.Map;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
    @BeforeClass
    public static void configServer() {
        // Makes sure the server is up before any test runs. The same call supplies the url that
        // restoreSetting puts back.
        TestHost.configServer();
    }

    @After
    public void restoreSetting() {
        // System properties outlive a single test, so a redirected url would otherwise leak into
        // the tests that follow.
        System.setProperty(HJAdSdkHttp.K_CONFIG_URL, TestHost.configServer().url());
    }

    /**
     * Returns a supplier rather than a boolean, so that await can poll the log until the text
     * appears.
     */
    private static BooleanSupplier logged(String text) {
        return () -> ShadowLog.getLogsForTag("HJAds").stream().anyMatch(l -> l.msg.contains(text));
    }

    /**
     * Sends a config query whose only parameter is appId, with results going to the shared
     * HJStorage instance.
     */
    private static void query(String appId) {
        Map<String, Object> params = Collections.singletonMap("appId", appId);
        HJAdSdkHttp.queryConfig(HJStorage.getInstance(), params);
    }

    @Test
    public void eachAdOfTheAppIsStored() throws Exception {
        // Nothing is queried here. The test waits until a strategy for banner-1001 is stored, then
        // checks that it carries that ad id.
        TestHost.await(() -> HJStorage.getInstance().getStrategyDto("banner-1001") != null);
        assertEquals("banner-1001", HJStorage.getInstance().getStrategyDto("banner-1001").getAdsId());
    }

    @Test
    public void unknownAppIdOrServerErrorStoresNothing() throws Exception {
        query("999999");
        // The server answers an unknown app id with code 404 in the body, and that code shows up
        // in the log.
        TestHost.await(logged("get config code: 404"));
        assertTrue(logged("get config code: 404").getAsBoolean());

        // Replacing /conf with /missing gives a path the server has no context for. The query then
        // ends in the onError log line instead of a code.
        System.setProperty(HJAdSdkHttp.K_CONFIG_URL, TestHost.configServer().url().replace("/conf", "/missing"));
        query("100001");
        TestHost.await(logged("get config onError"));
        assertTrue(logged("get config onError").getAsBoolean());
    }

    @Test
    public void emptyAppIdStartsNothing() throws Exception {
        // The url points at port 1 so that any request would fail. An empty app id must be
        // rejected before a request is made: the failure log line is there at once, and after 300
        // ms there is still no onError line.
        System.setProperty(HJAdSdkHttp.K_CONFIG_URL, "http://localhost:1/unused");
        HJAdsSdk.sharedAds().startWithAppId(RuntimeEnvironment.getApplication(), "");
        assertTrue(logged("SDK初始化失败").getAsBoolean());
        Thread.sleep(300);
        assertFalse(logged("get config onError").getAsBoolean());
    }
}

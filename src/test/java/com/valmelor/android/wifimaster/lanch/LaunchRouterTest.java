/*
 * Checks LaunchRouter's route choice through a RouteCallback that appends one word per route to a
 * list, so both the routes taken and their order can be asserted. route takes a config text and a
 * second text that is used when the first has no strategy. loadConfig works asynchronously and is
 * waited for by polling.
 */
package com.valmelor.android.wifimaster.lanch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valmelor.android.ad_api_new.adconfig.NAdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** LaunchRouter: the route follows the config it gets, else the saved or shipped one, else idle. */
@RunWith(RobolectricTestRunner.class)
public class LaunchRouterTest {
    /**
     * A one-scene config whose %s adds members inside the config object, here the plugin entry.
     * Its single ad_key entry is why the ad config list has one item.
     */
    private static final String CONFIG = "{'strategy':{'key':'ad'},'config':{'keepalive':true%s},"
            + "'ad_key':[{'scene_key':'splash','enable':true,'ad_list_beans':[]}]}";
    private final List<String> routes = new ArrayList<>();
    private final LaunchRouter.RouteCallback callback = new LaunchRouter.RouteCallback() {
        @Override public void onFallback() { routes.add("fallback"); }
        @Override public void onIdle() { routes.add("idle"); }
        @Override public void onPlugin() { routes.add("plugin"); }
        @Override public void onEnabled() { routes.add("enabled"); }
    };

    /** The app's server can't be reached (its address is hidden) and the tree keeps and ships no config. */
    @Test
    public void noConfigAnywhereRoutesIdle() throws Exception {
        new LaunchRouter().loadConfig("", callback);
        // Up to 250 rounds of a 20 ms sleep plus a main-looper idle, about five seconds in all,
        // stopping at the first route.
        for (int i = 0; i < 250 && routes.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("idle"), routes);
        assertFalse(LaunchRouter.isFallback() || LaunchRouter.isPlugin());
    }

    @Test
    public void routesFollowTheConfig() {
        LaunchRouter.route(String.format(CONFIG, ""), null, callback);
        assertEquals(1, NAdConfig.getInstance().getAdConfigList().size());
        LaunchRouter.route(String.format(CONFIG, ",'plugin':{'version':2,'file_url':'p.apk'}"), null, callback);
        assertTrue(LaunchRouter.isPlugin());
        // The first text has a null strategy, so the second one is used and the route is fallback;
        // the plugin flag set two calls earlier is cleared.
        LaunchRouter.route("{'strategy':null}", String.format(CONFIG, ""), callback);
        assertTrue(LaunchRouter.isFallback());
        assertFalse(LaunchRouter.isPlugin());
        assertEquals(List.of("enabled", "plugin", "fallback"), routes);
    }
}

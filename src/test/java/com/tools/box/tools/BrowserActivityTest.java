/*
 * Opens BrowserActivity with the same intents the tools tab's search items send, taken through
 * NewToolsFragmentTest.tap. It then reads the WebView's last loaded URL and its JavaScript setting
 * from Robolectric's shadow.
 */
package com.tools.box.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.tools.box.MuYuActivityTest;
import com.tools.box.R;
import com.tools.box.fragment.NewToolsFragmentTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Browser, opened by the tab's two search items: it loads the page given, with JavaScript only when asked. */
@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    @After
    public void clearTabs() {
        MuYuActivityTest.clearTabs();
    }

    private static WebView open(View tab, int item) {
        // Handing the tapped intent to buildActivity keeps the extras the tab set, and those
        // extras carry the URL and the JavaScript flag to the browser.
        return Robolectric.buildActivity(BrowserActivity.class, NewToolsFragmentTest.tap(tab, item))
                .setup().get().findViewById(R.id.web_view);
    }

    @Test
    public void loadsThePageGivenWithJavaScriptOnlyWhenIsCanJsIsOne() {
        View tab = MuYuActivityTest.toolsTab();
        WebView colors = open(tab, R.id.searchItem1);
        assertEquals("https://colors.example/tools/colors/index.html", shadowOf(colors).getLastLoadedUrl());
        assertTrue(colors.getSettings().getJavaScriptEnabled());

        WebView plates = open(tab, R.id.searchItem2); // no isCanJs extra
        assertEquals("https://www.dute.org/chepai", shadowOf(plates).getLastLoadedUrl());
        // Without the extra, the setting stays at WebView's default, which is off.
        assertFalse(plates.getSettings().getJavaScriptEnabled());
    }
}

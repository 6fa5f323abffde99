/*
 * Builds ad SDK activities with Robolectric and looks in each window for the tip view that the
 * Application's activity callbacks add.
 */
package com.valmelor.android.wifimaster.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;
import com.kwad.sdk.api.proxy.app.FeedDownloadActivity;
import com.valmelor.android.base_api_keep.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Application's ad-tip callbacks put the tip over an ad SDK's activity, once. */
@RunWith(RobolectricTestRunner.class)
public class AdTipActivityCallbacksTest {

    @Test
    public void tipShowsNearTheTopOfTheNextAdActivityOnly() {
        AdTipActivityCallbacks.setTipText("Tap the ad to get your reward"); // the app has no caller
        View decor = Robolectric.buildActivity(Stub_Standard_Portrait_Activity.class).create().get()
                .getWindow().getDecorView();
        TextView tip = decor.findViewById(R.id.tipView);
        assertEquals("Tap the ad to get your reward", tip.getText().toString());
        int top = ((ViewGroup.MarginLayoutParams) tip.getLayoutParams()).topMargin;
        // The top margin is 103 dp in pixels, rounded: at density 1 it is 103, and at density 2.5
        // it is 257.5, rounded to 258.
        assertEquals(Math.round(103 * decor.getResources().getDisplayMetrics().density), top);

        View next = Robolectric.buildActivity(FeedDownloadActivity.class).create().get().getWindow().getDecorView();
        // A second ad activity created afterwards gets no tip, so the tip is put on one activity
        // only.
        assertNull(next.findViewById(R.id.tipView));
    }
}

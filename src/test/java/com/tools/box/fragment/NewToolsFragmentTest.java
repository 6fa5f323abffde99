/*
 * Checks the tools tab of the home screen, which MuYuActivityTest.toolsTab builds. tap clicks a
 * view in the tab and returns the next intent the hosting activity started; BrowserActivityTest
 * reuses it. One test walks the grid and both banner pages and compares each started component.
 * The other test binds a StepService built by Robolectric and feeds it fake step-counter events.
 * It checks the step label, the toast, the interstitial, and what happens to the binding once the
 * fragment is removed.
 */
package com.tools.box.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.clean.scanlibrary.camera.NewCameraMagnifygActivity;
import com.tools.box.MuYuActivityTest;
import com.tools.box.R;
import com.tools.box.setting.SettingToolActivity;
import com.tools.box.step.service.StepService;
import com.tools.box.tools.BrowserActivity;
import com.tools.box.tools.PictureColorActivity;
import com.tools.box.tools.PictureCompressActivity;
import com.tools.box.tools.PictureWaterActivity;
import com.tools.box.tools.QRCodeActivity;
import com.valmelor.android.ad_api_new.AdAdaptersTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/** The home's tools tab: its grid and banner open their screens; "start" counts steps and shows the interstitial. */
@RunWith(RobolectricTestRunner.class)
public class NewToolsFragmentTest {

    @After
    public void clearTabs() {
        // Runs after every test, so tab state built by one test does not carry into the next.
        MuYuActivityTest.clearTabs();
    }

    /** The intent that a tap on the tab's view [id] sends. */
    public static Intent tap(View tab, int id) {
        tab.findViewById(id).performClick();
        // getNextStartedActivity pops the intent from the shadow's queue, so each call sees only
        // the start this click caused. If the click started nothing it returns null, and the
        // caller then fails on getComponent.
        return shadowOf((Activity) tab.getContext()).getNextStartedActivity();
    }

    @Test
    public void eachEntryOfTheGridAndBannerOpensItsScreen() {
        View tab = MuYuActivityTest.toolsTab();
        // Each row pairs a clickable view id with the activity class it must start. Both search
        // items lead to the same browser; their differing extras are checked in
        // BrowserActivityTest.
        Object[][] entries = {{R.id.settingIv, SettingToolActivity.class}, {R.id.qrCodeLayout, QRCodeActivity.class},
                {R.id.picItem1, PictureCompressActivity.class}, {R.id.picItem2, PictureWaterActivity.class},
                {R.id.picItem3, PictureColorActivity.class}, {R.id.searchItem1, BrowserActivity.class},
                {R.id.searchItem2, BrowserActivity.class}};
        for (Object[] entry : entries) {
            // Only the intent's component name is compared, so the started activity is never
            // actually launched.
            assertEquals(((Class<?>) entry[1]).getName(), tap(tab, (Integer) entry[0]).getComponent().getClassName());
        }

        ViewGroup banner = tab.findViewById(R.id.bannerGuideContent);
        assertEquals(2, banner.getChildCount());
        String[] pages = {"放大镜 5×", "放大镜 1×"};
        int[] modes = {5, 1};
        // Page i must read pages[i] and start the magnifier with mode modes[i]. The -1 default
        // makes a missing extra fail instead of matching.
        for (int i = 0; i < 2; i++) {
            View page = banner.getChildAt(i);
            assertEquals(pages[i], ((TextView) page).getText().toString());
            page.performClick();
            Intent started = shadowOf((Activity) tab.getContext()).getNextStartedActivity();
            assertEquals(NewCameraMagnifygActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(modes[i], started.getIntExtra("mode", -1));
        }
    }

    @Test
    public void startCountsStepsAndShowsTheInterstitial() {
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sensors = app.getSystemService(SensorManager.class);
        // A step-counter sensor has to exist before the service starts listening. The bind mapping
        // then routes the fragment's bindService to this service instance's binder.
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(counter);
        StepService service = Robolectric.buildService(StepService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, StepService.class), service.onBind(new Intent()));

        View tab = MuYuActivityTest.toolsTab();
        Activity home = (Activity) tab.getContext();
        tab.findViewById(R.id.startRun).performClick();
        // Runs the posted connection callback and toast, so the assertions below see the state
        // after the service has connected.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, tab.findViewById(R.id.startRun).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.startRunLoading).getVisibility());
        assertEquals(StepService.class.getName(), shadowOf(home).getNextStartedService().getComponent().getClassName());
        assertEquals("开始记步", ShadowToast.getTextOfLatestToast());
        assertEquals("运动步数: 0", ((TextView) tab.findViewById(R.id.runNum)).getText().toString());
        // The interstitial that start shows sits as the last child of the home's content view.
        assertEquals("AD", AdAdaptersTest.top(home.findViewById(android.R.id.content)).getText().toString());

        // The counter reports running totals. The first event at 500 sets the base, and the second
        // gives 507 - 500 = 7 steps on the label.
        for (float total : new float[] {500, 507}) {
            shadowOf(sensors).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[] {total}).build());
        }
        assertEquals("运动步数: 7", ((TextView) tab.findViewById(R.id.runNum)).getText().toString());

        // the tab gone (as with its home) lets go of the home's binding, and the next home gets a new tab
        NewToolsFragment fragment = NewToolsFragment.getInstance();
        ((FragmentActivity) home).getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        // commitNow removes the fragment synchronously, so its unbind is already recorded when
        // this check runs.
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(fragment.getServiceConnection()));
        assertNotSame(fragment, NewToolsFragment.getInstance());
    }
}

/*
 * Tests the pedometer screen with a shadow step-counter sensor and a real StepService built by
 * Robolectric. The service's binder is registered so that the activity's bindService connects to
 * it. After the dialog is confirmed, two counter readings are sent and the difference between them
 * is shown. Destroying the screen unbinds it. The test then calls onUnbind by hand and checks that
 * a later reading no longer changes the screen. It ends by loading three Lottie animation assets.
 */
package com.tools.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;

import com.airbnb.lottie.LottieCompositionFactory;
import com.tools.box.step.service.StepService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/** Pedometer: the confirm dialog starts StepService, each count from the step sensor is shown, and closing lets the service go. */
@RunWith(RobolectricTestRunner.class)
public class RunningActivityTest {

    @Test
    public void confirmStartsCountingAndShowsEachCount() {
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sensors = app.getSystemService(SensorManager.class);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        // Registers a step counter with the shadow sensor manager so that a lookup for that type
        // finds it.
        shadowOf(sensors).addSensor(counter);
        StepService service = Robolectric.buildService(StepService.class).create().get();
        // Maps StepService's component to the binder from its onBind, so bindService hands that
        // binder to the activity's connection.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, StepService.class), service.onBind(new Intent()));

        ActivityController<RunningActivity> screen = Robolectric.buildActivity(RunningActivity.class).setup();
        RunningActivity activity = screen.get();
        // Confirming the dialog starts the service and shows the start toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.protocol_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(StepService.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertEquals("开始记步", ShadowToast.getTextOfLatestToast());

        // Step counter values are running totals: 1000 then 1012 shows 12, the steps since the
        // first reading.
        for (float total : new float[] {1000, 1012}) {
            shadowOf(sensors).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[] {total}).build());
        }
        assertEquals("运动步数: 12", ((TextView) activity.findViewById(R.id.stepRunNum)).getText().toString());

        // the screen closed lets go of the service, which (its last screen gone) drops the screen's listener
        screen.pause().stop().destroy();
        // Robolectric records unbound connections; the activity's own connection must be among
        // them.
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(activity.getServiceConnection()));
        // Called by hand, as the service's last client leaving, to make it drop the screen's
        // listener.
        service.onUnbind(new Intent());
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[] {1020}).build());
        // A reading of 1020 would have shown 20; the unchanged 12 shows the listener is gone.
        assertEquals("运动步数: 12", ((TextView) activity.findViewById(R.id.stepRunNum)).getText().toString());
        for (String art : new String[] {"run_anim.json", "buttom_anim.json", "run_loading.json"}) {
            // fromAssetSync returns a result whose value is null if the asset is missing or fails
            // to parse.
            assertNotNull(art, LottieCompositionFactory.fromAssetSync(app, art).getValue());
        }
    }
}

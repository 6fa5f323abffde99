/*
 * Runs the magnifier activity on Robolectric's shadow camera. The first test declares the camera
 * feature and sets a maximum zoom. It finds the preview view the activity adds to its camera
 * layout and fires the surface callbacks by hand. It then checks the preview, autofocus on touch,
 * zoom from the seek bar, and release on destroy. The second test installs a shadow whose
 * Camera.open throws. It checks that the layout stays empty and that moving the seek bar does not
 * throw.
 */
package com.tools.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.tools.box.utils.CameraPreviewUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

/** Magnifier on Robolectric's camera: preview, focus on touch, zoom by the seek bar, the camera let go on close; a busy camera gives no preview. */
@RunWith(RobolectricTestRunner.class)
public class MagnifyingActivityTest {

    @Test
    public void previewsFocusesAndZooms() {
        // Declares a camera on the shadow package manager, so a feature check finds one.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        // The zoom check below relies on this maximum of 10.
        Camera.open().getParameters().set("max-zoom", 10); // the device's camera zooms in 10 steps

        ActivityController<MagnifyingActivity> screen = Robolectric.buildActivity(MagnifyingActivity.class).setup();
        MagnifyingActivity activity = screen.get();
        CameraPreviewUtils preview =
                (CameraPreviewUtils) ((FrameLayout) activity.findViewById(R.id.cameraLayout)).getChildAt(0);
        Camera camera = preview.getMCamera();
        // Robolectric's fake surface holder does not announce a surface on its own, so each
        // registered callback is told it exists.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        assertTrue(shadowOf(camera).isPreviewing());

        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at (10, 10) is enough to request autofocus.
        preview.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(shadowOf(camera).hasRequestedAutoFocus());

        ((SeekBar) activity.findViewById(R.id.seekBar)).setProgress(50);
        // Progress 50 gives zoom 5 when max-zoom is 10.
        assertEquals(5, camera.getParameters().getZoom());

        screen.pause().stop().destroy();
        // Going through pause, stop and destroy releases the camera.
        assertTrue(shadowOf(camera).isReleased());
    }

    /** The camera is busy in another app (or not allowed): Camera.open throws. */
    @Implements(Camera.class)
    public static class BusyCamera extends ShadowCamera {
        @Implementation
        protected static Camera open() {
            throw new RuntimeException("Fail to connect to camera service");
        }
    }

    @Test
    @Config(shadows = BusyCamera.class)
    public void aBusyCameraLeavesTheScreenWithoutPreview() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        MagnifyingActivity activity = Robolectric.buildActivity(MagnifyingActivity.class).setup().get();
        // When opening fails, no preview view is added to the layout.
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.cameraLayout)).getChildCount());
        ((SeekBar) activity.findViewById(R.id.seekBar)).setProgress(50);
    }
}

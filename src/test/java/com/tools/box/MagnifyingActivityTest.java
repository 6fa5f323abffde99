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

/** Magnifier on Robolectric's camera: preview, focus on touch, zoom by the seek bar. */
@RunWith(RobolectricTestRunner.class)
public class MagnifyingActivityTest {

    @Test
    public void previewsFocusesAndZooms() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        Camera.open().getParameters().set("max-zoom", 10); // the device's camera zooms in 10 steps

        MagnifyingActivity activity = Robolectric.buildActivity(MagnifyingActivity.class).setup().get();
        CameraPreviewUtils preview =
                (CameraPreviewUtils) ((FrameLayout) activity.findViewById(R.id.cameraLayout)).getChildAt(0);
        Camera camera = preview.getMCamera();
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        assertTrue(shadowOf(camera).isPreviewing());

        long now = SystemClock.uptimeMillis();
        preview.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(shadowOf(camera).hasRequestedAutoFocus());

        ((SeekBar) activity.findViewById(R.id.seekBar)).setProgress(50);
        assertEquals(5, camera.getParameters().getZoom());
    }
}

/*
 * Tests NewCameraMagnifygActivity under Robolectric, each test opening it through open. open
 * grants the camera permission, calls start from a plain host activity, checks the intent it
 * fired, builds the activity from that intent and idles the main looper. The tests drive the zoom
 * and exposure bars, torch, camera switch, tap focus, capture and album button. They read the
 * activity's private camera field by reflection to see what reached the camera.
 */
package com.clean.scanlibrary.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.camera.core.Camera;
import androidx.camera.core.TorchState;

import com.valmelor.android.camera.AlbumActivity;
import com.valmelor.android.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

/** The magnifier, started as the tools tab's banner starts it, on the CameraX stand-in's camera. */
@RunWith(RobolectricTestRunner.class)
public class NewCameraMagnifygActivityTest {

    /** What NewToolsFragment's banner does: NewCameraMagnifygActivity.start(activity, mode). */
    public static NewCameraMagnifygActivity open(int mode) {
        // Granted before the activity is built, so its setup runs as if the user had allowed the
        // camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NewCameraMagnifygActivity.start(host, mode);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(NewCameraMagnifygActivity.class.getName(), started.getComponent().getClassName());
        // Built from the fired intent, so whatever start put in it, such as the mode, reaches the
        // activity.
        NewCameraMagnifygActivity activity = Robolectric.buildActivity(NewCameraMagnifygActivity.class, started).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        // Runs everything posted to the main thread, so work the activity queued during setup or a
        // click has finished before the test checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Camera camera(NewCameraMagnifygActivity activity) throws Exception {
        // Read by field name, so renaming the activity's camera field makes these tests fail with
        // NoSuchFieldException.
        Field camera = NewCameraMagnifygActivity.class.getDeclaredField("camera");
        camera.setAccessible(true);
        return (Camera) camera.get(activity);
    }

    /** A user's drag of the bar to the progress. */
    private static void drag(SeekBar bar, int progress) {
        bar.setProgress(progress);
        // setProgress alone reports the change with fromUser false, so the listener is called
        // again with true, as a finger drag would.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, progress, true);
    }

    @Test
    public void opensInEachModeAtItsZoom() {
        SeekBar magnifier = open(5).findViewById(R.id.linear_zoom);
        SeekBar plain = open(1).findViewById(R.id.linear_zoom);
        assertEquals(91, magnifier.getProgress()); // 5x on the stand-in's 1x..8x lens
        assertEquals(0, plain.getProgress());
    }

    @Test
    public void linearZoomZoomsTheCamera() throws Exception {
        NewCameraMagnifygActivity activity = open(1);
        drag(activity.findViewById(R.id.linear_zoom), 50);
        assertEquals(0.5f, camera(activity).getCameraInfo().getZoomState().getValue().getLinearZoom(), 0.001f);
    }

    @Test
    public void lightZoomSetsTheExposure() throws Exception {
        NewCameraMagnifygActivity activity = open(1);
        SeekBar light = activity.findViewById(R.id.light_zoom);
        int lower = camera(activity).getCameraInfo().getExposureState().getExposureCompensationRange().getLower();
        // The exposure bar is shifted by the range's lower bound: with a lower bound of -2,
        // progress 2 means index 0, and a full bar of 4 means index 2.
        assertEquals(-lower, light.getProgress());
        drag(light, light.getMax());
        assertEquals(light.getMax() + lower, camera(activity).getCameraInfo().getExposureState().getExposureCompensationIndex());
    }

    @Test
    public void switchesTheTorchAndTheCamera() throws Exception {
        NewCameraMagnifygActivity activity = open(1);
        View flash = activity.findViewById(R.id.flash_switch_button);
        Camera back = camera(activity);
        flash.performClick();
        // The cast to int picks assertEquals(long, long); an int against the Integer value would
        // be ambiguous.
        assertEquals(TorchState.ON, (int) back.getCameraInfo().getTorchState().getValue());
        flash.performClick();
        assertEquals(TorchState.OFF, (int) back.getCameraInfo().getTorchState().getValue());

        activity.findViewById(R.id.camera_switch_button).performClick();
        idle();
        Camera front = camera(activity);
        // Switching must bind a new Camera object, which the idle above lets finish first.
        assertNotSame(back, front);
        flash.performClick(); // the front lens has no torch
        assertEquals(TorchState.OFF, (int) front.getCameraInfo().getTorchState().getValue());
    }

    @Test
    public void aTapShowsTheFocusRingAtItThenHidesIt() {
        NewCameraMagnifygActivity activity = open(1);
        View finder = activity.findViewById(R.id.viewFinder);
        View ring = activity.findViewById(R.id.focus_view);
        // A down then an up at the same point form one tap at (40, 60).
        finder.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40, 60, 0));
        finder.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 40, 60, 0));
        idle();
        assertEquals(View.VISIBLE, ring.getVisibility());
        FrameLayout.LayoutParams at = (FrameLayout.LayoutParams) ring.getLayoutParams();
        // The margins are placed so the ring's centre sits on the tap: leftMargin is 40 minus half
        // the measured width.
        assertEquals(40, at.leftMargin + ring.getMeasuredWidth() / 2); // centred on the first tap
        assertEquals(60, at.topMargin + ring.getMeasuredHeight() / 2);
        assertEquals(R.drawable.camera_focus_success,
                shadowOf(((android.widget.ImageView) ring).getDrawable()).getCreatedFromResId());
        // Advancing the main looper's clock by a second runs the delayed hide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, ring.getVisibility());
    }

    @Test
    public void captureSavesAPhotoInTheAlbumFolder() {
        NewCameraMagnifygActivity activity = open(1);
        activity.findViewById(R.id.camera_capture_button).performClick();
        idle();
        File[] photos = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).listFiles();
        // One non-empty file in DCIM means a single capture wrote exactly one photo.
        assertEquals(1, photos.length);
        assertTrue(photos[0].length() > 0);
        // The toast must carry the saved file's path through the camera_photo_saved string.
        assertEquals(activity.getString(R.string.camera_photo_saved, photos[0].getPath()),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void photoButtonOpensTheAlbum() {
        NewCameraMagnifygActivity activity = open(1);
        activity.findViewById(R.id.photo_view_button).performClick();
        // Only the started intent is checked; the album screen itself is not built.
        assertEquals(AlbumActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

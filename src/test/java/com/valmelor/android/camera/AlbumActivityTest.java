package com.valmelor.android.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import com.clean.scanlibrary.camera.NewCameraMagnifygActivity;
import com.clean.scanlibrary.camera.NewCameraMagnifygActivityTest;
import com.valmelor.android.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Collections;

/** The album, opened from the magnifier. */
@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {

    private static File photo() {
        File[] photos = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).listFiles();
        assertEquals(1, photos.length);
        return photos[0];
    }

    /** FileScanner's extension test is hidden ("" at run time): it takes no file, so a captured photo is not
     *  listed and the album shows its empty case (its hidden toast) and closes. */
    @Test
    public void theAlbumListsNoCapturedPhotoAndCloses() {
        NewCameraMagnifygActivity camera = NewCameraMagnifygActivityTest.open(1);
        camera.findViewById(R.id.camera_capture_button).performClick();
        NewCameraMagnifygActivityTest.idle();
        camera.findViewById(R.id.photo_view_button).performClick();
        Intent started = shadowOf(camera).getNextStartedActivity();
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, started).setup().get();
        assertTrue(photo().exists());
        assertTrue(album.isFinishing());
        assertEquals("", ShadowToast.getTextOfLatestToast());
    }

    /** Deleting the last picture removes its file and ends in the empty case, not past the list's end. The
     *  photo is put in the list as the scan would put it with its hidden extension restored. */
    @Test
    public void deletingTheLastPictureRemovesItsFile() throws Exception {
        NewCameraMagnifygActivity camera = NewCameraMagnifygActivityTest.open(1);
        camera.findViewById(R.id.camera_capture_button).performClick();
        NewCameraMagnifygActivityTest.idle();
        File photo = photo();
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        Field paths = AlbumActivity.class.getDeclaredField("imagePaths");
        paths.setAccessible(true);
        paths.set(album, Collections.singletonList(photo.getPath()));
        int toasts = ShadowToast.shownToastCount();
        album.findViewById(R.id.delete_btn).performClick();
        assertFalse(photo.exists());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertTrue(((java.util.List<?>) paths.get(album)).isEmpty());
    }
}

/*
 * Drives the compress, watermark and colour screens with a PNG written to the cache directory and
 * returned through a faked picker result. picture draws a two-colour image, and pick checks the
 * GET_CONTENT request and answers it. The tests then read the ImageView's bitmap, the info and
 * colour labels, and the inserts recorded on the content resolver. Native graphics mode is on for
 * the whole class, so bitmaps hold the real drawn pixels and decode back at their true size.
 */
package com.tools.box.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tools.box.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

/** Picture compress, watermark and colour: each picks a picture through the platform's picker. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureScreensTest {

    /** The pictures saved to the gallery (MediaStore inserts). */
    private static List<ShadowContentResolver.InsertStatement> saved() {
        // Robolectric records every insert made on the application's resolver, so this list grows
        // with each save attempt in a test.
        return shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements();
    }

    /** The picture a screen shows. */
    private static Bitmap shown(Activity screen) {
        // Throws unless the view holds a BitmapDrawable, so call it only after a successful pick.
        return ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.pic_image)).getDrawable()).getBitmap();
    }

    /** The save stops at ImageUtils' hidden MediaStore column names: the gallery takes no row (README). */
    private static void assertSaveStopsAtTheHiddenColumnNames() {
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        // Only the first insert is checked, so a test calling this should have made just one save
        // attempt.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved().get(0).getUri());
        assertEquals(Collections.singleton(""), saved().get(0).getContentValues().keySet());
    }

    /** A picture file to pick: its left half [left], its right half [right]. */
    private static Uri picture(int width, int height, int left, int right) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(left);
        Paint paint = new Paint();
        paint.setColor(right);
        // The left half keeps the background colour and the right half, from width/2 to width,
        // takes the second colour. For 200×100, x 0–99 is left and x 100–199 is right.
        canvas.drawRect(width / 2f, 0, width, height, paint);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG at quality 100 is lossless, so the picked file holds exactly the two colours
            // drawn.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Taps "pick" and answers the platform picker with [picked], or cancels it (null). */
    private static void pick(Activity screen, Uri picked) {
        screen.findViewById(R.id.pic_pick).performClick();
        Intent asked = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        assertEquals("image/*", asked.getType());
        // A cancel carries no data intent, as when the user backs out of the picker.
        shadowOf(screen).receiveResult(asked, picked == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                picked == null ? null : new Intent().setData(picked));
        // Runs the work the result handler posted, so the screen is updated before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void compressShowsThePictureAtHalfItsSizeThenTheSaveStopsAtHiddenNames() throws Exception {
        Activity screen = Robolectric.buildActivity(PictureCompressActivity.class).setup().get();
        pick(screen, picture(200, 100, Color.RED, Color.BLUE));
        // Halving each side gives 200/2 = 100 and 100/2 = 50; the label and the shown bitmap must
        // both carry these numbers.
        assertEquals("原图：200×100  压缩后：100×50", text(screen, R.id.pic_info));
        assertEquals(100, shown(screen).getWidth());
        assertEquals(50, shown(screen).getHeight());
        assertSaveStopsAtTheHiddenColumnNames();
    }

    @Test
    public void aCancelledPickLeavesTheScreenAsItIs() {
        Activity screen = Robolectric.buildActivity(PictureCompressActivity.class).setup().get();
        pick(screen, null);
        assertNull(((ImageView) screen.findViewById(R.id.pic_image)).getDrawable());
        // saved() lists every insert, so an empty list shows no save was started.
        assertTrue(saved().isEmpty());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void watermarkDrawsTheTextTypedThenTheSaveStopsAtHiddenNames() throws Exception {
        Activity screen = Robolectric.buildActivity(PictureWaterActivity.class).setup().get();
        screen.findViewById(R.id.pic_pick).performClick();
        // The watermark text is checked before the picker opens, so with an empty field the pick
        // stops at the toast.
        assertEquals("请输入水印文字", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        ((EditText) screen.findViewById(R.id.water_input)).setText("水印");
        // On an all-white picture, any pure red pixel can only come from the drawn watermark text.
        pick(screen, picture(300, 200, Color.WHITE, Color.WHITE));
        Bitmap marked = shown(screen);
        int red = 0;
        for (int x = 0; x < marked.getWidth(); x++) {
            for (int y = 0; y < marked.getHeight(); y++) {
                if (marked.getPixel(x, y) == Color.RED) red++;
            }
        }
        assertTrue("red text drawn", red > 0);
        assertSaveStopsAtTheHiddenColumnNames();
    }

    @Test
    public void colourShowsTheColourOfThePointTapped() throws Exception {
        Activity screen = Robolectric.buildActivity(PictureColorActivity.class).setup().get();
        pick(screen, picture(200, 100, Color.RED, Color.BLUE));
        View image = screen.findViewById(R.id.pic_image);
        // One point sits near the top-left inside the red half, and the other near the
        // bottom-right inside the blue half. Both are 5 px in from the edges, so they fall inside
        // the image.
        float[][] points = {{5, 5}, {image.getWidth() - 5, image.getHeight() - 5}};
        String[] colours = {"#FF0000", "#0000FF"};
        for (int i = 0; i < 2; i++) {
            long now = SystemClock.uptimeMillis();
            image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, points[i][0], points[i][1], 0));
            assertEquals(colours[i], text(screen, R.id.color_value));
        }
        // The swatch keeps the colour of the last point touched, which is the blue one.
        assertEquals(Color.BLUE, ((ColorDrawable) screen.findViewById(R.id.color_swatch).getBackground()).getColor());
    }
}

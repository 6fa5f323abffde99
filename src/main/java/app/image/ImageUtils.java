/*
 * Registers media files with the device's MediaStore and produces new bitmaps with text or another
 * bitmap drawn over them. The MediaStore helpers build ContentValues whose column keys come from
 * StringDecoder and insert them through the ContentResolver. Some of them then send a broadcast
 * carrying the new Uri. The drawing helpers convert dp arguments to pixels with dpToPx, measure
 * text with Paint.getTextBounds and compute a position. They then hand off to one of three private
 * renderers, which draw onto a mutable copy or a fresh bitmap rather than the source. Every method
 * is static and no fields exist, so calls share no state and need no order.
 */
package app.image;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.valmelor.android.ad_api.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageUtils {

    /**
     * Fills eight entries: the file name twice, one decoded constant, the same timestamp three
     * times, then the absolute path and the file's current byte length.
     */
    public static ContentValues createVideoValues(Context context, File file, long timeMillis) {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode("", ""), file.getName());
        values.put(StringDecoder.decode("", ""), file.getName());
        values.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        values.put(StringDecoder.decode("", ""), timeMillis);
        values.put(StringDecoder.decode("", ""), timeMillis);
        values.put(StringDecoder.decode("", ""), timeMillis);
        values.put(StringDecoder.decode("", ""), file.getAbsolutePath());
        values.put(StringDecoder.decode("", ""), file.length());
        return values;
    }

    public static void notifyVideoAdded(Context context, File file) {
        ContentResolver resolver = context.getContentResolver();
        long timeMillis = System.currentTimeMillis();
        ContentValues values = createVideoValues(context, file, timeMillis);
        // The insert targets the external video collection, and the returned Uri, which may be
        // null, becomes the data of the broadcast below.
        Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);

        Intent intent = new Intent(StringDecoder.decode("", ""), uri);
        context.sendBroadcast(intent);
    }

    /**
     * Inserts a new image row built from the path alone; the image itself is neither read nor
     * copied here.
     */
    public static void insertImage(Context context, String path) {
        ContentValues values = new ContentValues();
        ContentResolver resolver = context.getContentResolver();
        values.put(StringDecoder.decode("", ""), path);
        // The stored name is whatever follows the last occurrence of the decoded delimiter; if the
        // delimiter is absent, lastIndexOf gives -1, so the start index is 0 and the whole path is
        // used.
        values.put(StringDecoder.decode("", ""), path.substring(
                path.lastIndexOf(StringDecoder.decode("", "")) + 1));
        values.put(StringDecoder.decode("", ""), System.currentTimeMillis());
        values.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    // Copies the file into a folder under DCIM; returns the new path, or "" on failure.
    public static String copyToPictures(Context context, String sourcePath) {
        // Starts as "" so that the early return when the folder can't be made reports failure the
        // same way as the catch path does.
        String destPath = "";


        String dirPath = Environment.getExternalStorageDirectory().getPath() + File.separator + Environment.DIRECTORY_DCIM + StringDecoder.decode("", "");
        FileInputStream input = null;
        FileOutputStream output = null;
        try {
            File dir = new File(dirPath);
            // mkdirs runs only when the folder is missing, and a false result from it aborts
            // before any stream is opened.
            if ((!dir.exists()) && (!dir.mkdirs())) {
                return destPath;
            }
            File sourceFile = new File(sourcePath);
            input = new FileInputStream(sourceFile);
            // Prefixing the current milliseconds keeps repeated copies of one source apart, so
            // photo.jpg copied at millisecond 12345 becomes 12345photo.jpg.
            destPath = dirPath + File.separator + System.currentTimeMillis() + sourceFile.getName();
            output = new FileOutputStream(destPath);
            byte[] buffer = new byte[1024];
            int read;
            // read returns -1 at end of stream, and writing only read bytes keeps the last partial
            // chunk from being padded with stale buffer contents.
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            input.close();
            output.flush();
            output.close();
            return destPath;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (input != null) input.close();
                if (output != null) output.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public static boolean saveBitmapToGallery(Context context, Bitmap bitmap) {
        String displayName = "" + System.currentTimeMillis();
        StringDecoder.decode("", "");


        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode("", ""), displayName);
        values.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        // The row is created before any bytes are written, so a null Uri ends the call with false
        // before a stream is opened.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        OutputStream stream = null;
        try {
            stream = context.getContentResolver().openOutputStream(uri);
            if (stream == null) {
                return false;
            }
            // JPEG at quality 100 is written straight into the content Uri's stream.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.close();
            // From Android Q on, a decoded key is set to false and the row is updated, and the
            // method returns without a broadcast. Older versions instead broadcast the Uri with a
            // decoded action.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(StringDecoder.decode("", ""), false);
                context.getContentResolver().update(uri, values, null, null);
                return true;
            }

            Intent intent = new Intent(StringDecoder.decode("", ""));
            intent.setData(uri);
            context.sendBroadcast(intent);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Scales the text size from dp to pixels and measures the text once. drawTiledText then steps
     * each repetition by these measured bounds.
     */
    public static Bitmap drawTiledTextWatermark(Context context, Bitmap sourceBitmap, String text, int textSizeDp, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(dpToPx(context, textSizeDp));
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return drawTiledText(context, sourceBitmap, text, paint, rect, rect.width(),
                (sourceBitmap.getHeight() + rect.height()) / 2);
    }

    /**
     * Multiplying by display density and adding 0.5 before truncating rounds positive results to
     * the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }


    /**
     * Returns the input unchanged if either target size is 0 or the bitmap is null. Otherwise each
     * axis scales by target over current size, so 200x100 to 100x100 gives factors 0.5 and 1.0,
     * and filtering smooths the result.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, double newWidth, double newHeight) {
        if ((newWidth != 0.0D) && (newHeight != 0.0D) && (bitmap != null)) {
            int oldWidth = bitmap.getWidth();
            int oldHeight = bitmap.getHeight();
            Matrix matrix = new Matrix();
            matrix.postScale((float) (newWidth / oldWidth), (float) (newHeight / oldHeight));
            return Bitmap.createBitmap(bitmap, 0, 0, oldWidth, oldHeight, matrix, true);
        }
        return bitmap;
    }


    // Draws the text 40 times along a diagonal, stepping by the text bounds each time.
    private static Bitmap drawTiledText(Context context, Bitmap sourceBitmap, String text, Paint paint, Rect rect, int x, int y) {
        // Some bitmaps report a null config, so ARGB_8888 is used instead, and the mutable copy is
        // what lets a Canvas draw on it.
        Bitmap.Config config = sourceBitmap.getConfig();
        paint.setDither(true);
        // A skew of -1.0 slants every glyph horizontally; the same paint settings are applied in
        // drawTextOnBitmap.
        paint.setTextSkewX(-1.0f);
        paint.setFilterBitmap(true);
        if (config == null) config = Bitmap.Config.ARGB_8888;
        Bitmap result = sourceBitmap.copy(config, true);
        Canvas canvas = new Canvas(result);
        // Starts at (10, 20) with the baseline one text size lower. With 100x30 px bounds the
        // baselines step to x = 10, 110, 210 and so on, and tiles past the bitmap edge are clipped
        // by the canvas.
        int drawX = 10;
        int drawY = 20;
        for (int i = 0; i < 40; i++) {
            canvas.drawText(text, drawX, paint.getTextSize() + drawY, paint);
            drawX += rect.width();
            drawY += rect.height();
        }
        return result;
    }

    /**
     * Returns null for a null source; otherwise the result is always ARGB_8888 at the source's
     * size, with the overlay's top-left corner at (x, y). Negative or oversized offsets are
     * allowed, and parts outside the result are clipped.
     */
    private static Bitmap drawOverlay(Bitmap sourceBitmap, Bitmap overlay, int x, int y) {
        if (sourceBitmap == null) return null;
        Bitmap result = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(sourceBitmap, 0.0F, 0.0F, null);
        canvas.drawBitmap(overlay, x, y, null);
        canvas.save();
        canvas.restore();
        return result;
    }

    public static Bitmap overlayAt(Context context, Bitmap sourceBitmap, Bitmap overlay, int xDp, int yDp) {
        return drawOverlay(sourceBitmap, overlay, dpToPx(context, xDp), dpToPx(context, yDp));
    }

    /**
     * The x and y offsets subtract the overlay size and margin from the source size; for example
     * 1080 - 200 - 30 = 850 for a 1080 px wide source, a 200 px overlay and a 30 px margin.
     */
    public static Bitmap overlayBottomRight(Context context, Bitmap sourceBitmap, Bitmap overlay, int marginRightDp, int marginBottomDp) {
        int marginX = dpToPx(context, marginRightDp);
        int marginY = dpToPx(context, marginBottomDp);
        return drawOverlay(sourceBitmap, overlay, sourceBitmap.getWidth() - overlay.getWidth() - marginX, sourceBitmap.getHeight() - overlay.getHeight() - marginY);
    }

    /**
     * Uses the same right-edge x as overlayBottomRight, with the top margin used directly as y.
     */
    public static Bitmap overlayTopRight(Context context, Bitmap sourceBitmap, Bitmap overlay, int marginRightDp, int marginTopDp) {
        int marginX = dpToPx(context, marginRightDp);
        int marginY = dpToPx(context, marginTopDp);
        return drawOverlay(sourceBitmap, overlay, sourceBitmap.getWidth() - overlay.getWidth() - marginX, marginY);
    }

    /**
     * Mirrors overlayBottomRight: the left margin is x and the bottom-edge formula gives y.
     */
    public static Bitmap overlayBottomLeft(Context context, Bitmap sourceBitmap, Bitmap overlay, int marginLeftDp, int marginBottomDp) {
        int marginX = dpToPx(context, marginLeftDp);
        int marginY = dpToPx(context, marginBottomDp);
        return drawOverlay(sourceBitmap, overlay, marginX, sourceBitmap.getHeight() - overlay.getHeight() - marginY);
    }

    /**
     * y is the text baseline passed to drawText, so callers add the measured height when they want
     * the text's top below a margin.
     */
    private static Bitmap drawTextOnBitmap(Context context, Bitmap sourceBitmap, String text, Paint paint, Rect rect, int x, int y) {
        Bitmap.Config config = sourceBitmap.getConfig();
        paint.setDither(true);
        paint.setTextSkewX(-1.0f);
        paint.setFilterBitmap(true);
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }
        Bitmap result = sourceBitmap.copy(config, true);
        Canvas canvas = new Canvas(result);
        canvas.drawText(text, x, y, paint);
        return result;
    }

    public static Bitmap drawTextBottomRight(Context context, Bitmap sourceBitmap, String text, int textSizeDp, int color, int marginRightDp, int marginBottomDp) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(dpToPx(context, textSizeDp));
        int marginX = dpToPx(context, marginRightDp);
        int marginY = dpToPx(context, marginBottomDp);
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        // x puts the measured text's right edge marginX from the right side, and the baseline sits
        // marginY above the bottom.
        return drawTextOnBitmap(context, sourceBitmap, text, paint, rect, sourceBitmap.getWidth() - rect.width() - marginX, sourceBitmap.getHeight() - marginY);
    }

    public static Bitmap drawTextTopLeft(Context context, Bitmap sourceBitmap, String text, int textSizeDp, int color, int marginLeftDp, int marginTopDp) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(dpToPx(context, textSizeDp));
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        // Adding the measured height to the top margin drops the baseline far enough that the
        // text's top lands near the margin.
        return drawTextOnBitmap(context, sourceBitmap, text, paint, rect, dpToPx(context, marginLeftDp), dpToPx(context, marginTopDp) + rect.height());
    }

    public static Bitmap drawTextTopRight(Context context, Bitmap sourceBitmap, String text, int textSizeDp, int color, int marginRightDp, int marginTopDp) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(dpToPx(context, textSizeDp));
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return drawTextOnBitmap(context, sourceBitmap, text, paint, rect, sourceBitmap.getWidth() - rect.width() - dpToPx(context, marginRightDp), dpToPx(context, marginTopDp) + rect.height());
    }

    public static Bitmap drawTextBottomLeft(Context context, Bitmap sourceBitmap, String text, int textSizeDp, int color, int marginLeftDp, int marginBottomDp) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(dpToPx(context, textSizeDp));
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        // The baseline sits the bottom margin above the bottom edge, and the left margin is x.
        return drawTextOnBitmap(context, sourceBitmap, text, paint, rect, dpToPx(context, marginLeftDp), sourceBitmap.getHeight() - dpToPx(context, marginBottomDp));
    }

    public static Bitmap drawTextCenter(Context context, Bitmap sourceBitmap, String text, int textSizeDp, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(dpToPx(context, textSizeDp));
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        // Centres the measured bounds: for a 1000x800 bitmap and 300x40 text, x = 350 and baseline
        // y = 420.
        return drawTextOnBitmap(context, sourceBitmap, text, paint, rect, (sourceBitmap.getWidth() - rect.width()) / 2, (sourceBitmap.getHeight() + rect.height()) / 2);
    }

    public static Bitmap overlayCenter(Bitmap sourceBitmap, Bitmap overlay) {
        // Integer division rounds odd differences down, and an overlay larger than the source
        // gives negative offsets, so it is clipped on both sides.
        int x = (sourceBitmap.getWidth() - overlay.getWidth()) / 2;
        int y = (sourceBitmap.getHeight() - overlay.getHeight()) / 2;
        return drawOverlay(sourceBitmap, overlay, x, y);
    }
}

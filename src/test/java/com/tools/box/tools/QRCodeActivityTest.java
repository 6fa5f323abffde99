/*
 * Checks the QR screen in two steps. First it refuses empty input. Then it builds a code from
 * mixed Chinese and URL text, and the bitmap shown is decoded with ZXing's reader, which must give
 * back the same text. Native graphics mode makes getPixels return the real drawn modules.
 */
package com.tools.box.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tools.box.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** QR code: the image made from the text typed reads back as that text; nothing typed asks for text. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRCodeActivityTest {

    @Test
    public void theQrCodeMadeReadsBackAsTheTextTyped() throws Exception {
        QRCodeActivity screen = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        ImageView image = screen.findViewById(R.id.qr_image);
        screen.findViewById(R.id.qr_create).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertNull(image.getDrawable());

        ((EditText) screen.findViewById(R.id.qr_input)).setText("工具箱 https://example.org/?q=1");
        screen.findViewById(R.id.qr_create).performClick();
        Bitmap code = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // getPixels fills a row-major ARGB array whose stride equals the width, which is the
        // layout RGBLuminanceSource expects.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // HybridBinarizer turns the luminance into black and white modules. QRCodeReader throws
        // NotFoundException when no code is found, and that fails the test.
        BinaryBitmap read = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));
        assertEquals("工具箱 https://example.org/?q=1", new QRCodeReader().decode(read).getText());
    }
}

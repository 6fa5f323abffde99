/*
 * Turns the typed text into a 480×480 black-and-white QR code bitmap and shows it. An empty input
 * gives a toast and no image.
 */
package com.tools.box.tools

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.tools.box.R
import com.tools.box.base.BaseActivity

/** QR code: makes a QR code image from the text typed. */
class QRCodeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_code)
        findViewById<View>(R.id.backIv).setOnClickListener { finish() }
        findViewById<TextView>(R.id.titleTv).text = "二维码"
        val input = findViewById<EditText>(R.id.qr_input)
        findViewById<View>(R.id.qr_create).setOnClickListener {
            if (TextUtils.isEmpty(input.text)) {
                Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show()
            } else {
                findViewById<ImageView>(R.id.qr_image).setImageBitmap(createQRCode(input.text.toString(), 480))
            }
        }
    }

    private fun createQRCode(text: String, size: Int): Bitmap {
        // UTF-8 lets non-ASCII text such as Chinese be encoded; MARGIN sets the quiet zone width
        // passed to ZXing.
        val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1)
        // The writer returns a size×size matrix, with the code scaled and padded to fill the
        // requested dimensions.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints)
        // Pixels are row-major: index it maps to column it % size and row it / size, so with size
        // 480, index 481 is (1, 1). A set bit becomes black and a clear one white.
        val pixels = IntArray(size * size) { if (matrix[it % size, it / size]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }
}

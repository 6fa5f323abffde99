/*
 * Draws the text the user typed over a picked image, shows the result and saves it to the gallery,
 * then toasts whether saving worked. The pick button checks for text first and only then opens the
 * picker. The picker's result drives watermark, which reads the text box again at that point.
 */
package com.tools.box.tools

import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import app.image.ImageUtils
import com.tools.box.R
import com.tools.box.base.BaseActivity

/** Picture watermark: the text typed is drawn over the picture picked, which is then saved to the gallery. */
class PictureWaterActivity : BaseActivity() {

    private val pickPicture = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        // a cancelled pick gives no Uri: the screen stays as it is
        if (uri != null) watermark(uri)
    }

    /**
     * Assigned in onCreate, before any click can launch the picker, so watermark can always read
     * it.
     */
    private lateinit var input: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_picture_water)
        findViewById<View>(R.id.backIv).setOnClickListener { finish() }
        findViewById<TextView>(R.id.titleTv).text = "图片水印"
        input = findViewById(R.id.water_input)
        // An empty box stops the pick with a prompt. The text is still read afresh in watermark,
        // so whatever the box holds when the picker returns is what gets drawn.
        findViewById<View>(R.id.pic_pick).setOnClickListener {
            if (TextUtils.isEmpty(input.text)) {
                Toast.makeText(this, "请输入水印文字", Toast.LENGTH_SHORT).show()
            } else {
                pickPicture.launch("image/*")
            }
        }
    }

    private fun watermark(uri: Uri) {
        // No stream or an undecodable image ends here with the screen unchanged and nothing saved.
        val picture = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return
        // The current text, 16 and Color.RED are passed to ImageUtils, and its returned bitmap is
        // both shown and saved.
        val marked = ImageUtils.drawTiledTextWatermark(this, picture, input.text.toString(), 16, Color.RED)
        findViewById<ImageView>(R.id.pic_image).setImageBitmap(marked)
        // The save result chooses between the success and failure toasts.
        val saved = ImageUtils.saveBitmapToGallery(this, marked)
        Toast.makeText(this, if (saved) "已保存到相册" else "保存失败", Toast.LENGTH_SHORT).show()
    }
}

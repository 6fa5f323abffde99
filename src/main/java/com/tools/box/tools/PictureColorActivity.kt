package com.tools.box.tools

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import app.image.ImageUtils
import com.tools.box.R
import com.tools.box.base.BaseActivity

/** Picture colour: shows the picture picked; a tap on it shows the colour of the point tapped. */
class PictureColorActivity : BaseActivity() {

    private val pickPicture = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        // a cancelled pick gives no Uri: the screen stays as it is
        if (uri != null) showPicture(uri)
    }

    private lateinit var image: ImageView

    /** The picture at the size it is shown (fitXY), so a point of the view is a pixel of it. */
    private var shown: Bitmap? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_picture_color)
        findViewById<View>(R.id.backIv).setOnClickListener { finish() }
        findViewById<TextView>(R.id.titleTv).text = "图片取色"
        image = findViewById(R.id.pic_image)
        findViewById<View>(R.id.pic_pick).setOnClickListener { pickPicture.launch("image/*") }
        image.setOnTouchListener { _, event ->
            val picture = shown
            if (picture != null && event.action == MotionEvent.ACTION_DOWN) {
                val x = event.x.toInt().coerceIn(0, picture.width - 1)
                val y = event.y.toInt().coerceIn(0, picture.height - 1)
                showColor(picture.getPixel(x, y))
            }
            true
        }
    }

    private fun showPicture(uri: Uri) {
        val picture = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return
        shown = ImageUtils.scaleBitmap(picture, image.width.toDouble(), image.height.toDouble())
        image.setImageBitmap(shown)
    }

    private fun showColor(color: Int) {
        findViewById<View>(R.id.color_swatch).setBackgroundColor(color)
        findViewById<TextView>(R.id.color_value).text = String.format("#%06X", 0xFFFFFF and color)
    }
}

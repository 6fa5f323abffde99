/*
 * Lets the user pick an image, then decodes it, scales it to half its width and height, shows it
 * with both sizes, saves it to the gallery and reports the outcome in a toast. The pick button
 * launches the system content picker. Its result callback is the only caller of compress.
 */
package com.tools.box.tools

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import app.image.ImageUtils
import com.tools.box.R
import com.tools.box.base.BaseActivity

/** Picture compress: the picture picked is re-encoded at half its width and height and saved to the gallery. */
class PictureCompressActivity : BaseActivity() {

    /**
     * Registration happens as a field initializer, during construction, which is before the
     * activity is started as the result API requires.
     */
    private val pickPicture = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        // a cancelled pick gives no Uri: the screen stays as it is
        if (uri != null) compress(uri)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_picture_compress)
        findViewById<View>(R.id.backIv).setOnClickListener { finish() }
        findViewById<TextView>(R.id.titleTv).text = "图片压缩"
        findViewById<View>(R.id.pic_pick).setOnClickListener { pickPicture.launch("image/*") }
    }

    private fun compress(uri: Uri) {
        // A missing stream or undecodable data gives null here, and compress then returns without
        // changing the screen.
        val picture = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return
        // Targets are halves as doubles: a 4000×3000 picture asks ImageUtils for 2000.0×1500.0,
        // and the info line then shows the bitmap's actual size.
        val small = ImageUtils.scaleBitmap(picture, picture.width / 2.0, picture.height / 2.0)
        findViewById<ImageView>(R.id.pic_image).setImageBitmap(small)
        findViewById<TextView>(R.id.pic_info).text =
            "原图：${picture.width}×${picture.height}  压缩后：${small.width}×${small.height}"
        // The Boolean returned by the save picks which toast is shown.
        val saved = ImageUtils.saveBitmapToGallery(this, small)
        Toast.makeText(this, if (saved) "已保存到相册" else "保存失败", Toast.LENGTH_SHORT).show()
    }
}

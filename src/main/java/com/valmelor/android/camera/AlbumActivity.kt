/*
 * Shows images from a folder inside the public DCIM directory one at a time, full screen, loading
 * each path into one ImageView with Glide. Touches go to a GestureDetector whose fling handler
 * moves currentIndex within imagePaths. The delete button removes the current file and its path.
 * onCreate and onResume both rescan the folder, and every handler indexes imagePaths with
 * currentIndex, so the index must stay within the list's bounds.
 */
package com.valmelor.android.camera

import android.os.Bundle
import android.os.Environment
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.valmelor.android.common.R
import com.valmelor.android.ad_api.StringDecoder

import java.io.File

import app.image.FileScanner

class AlbumActivity : AppCompatActivity() {
    // 当前显示的图片索引
    private var currentIndex = 0
    // 当前显示的图片
    private var imageView: ImageView? = null
    // 手势检测器
    private var gestureDetector: GestureDetector? = null
    // 删除当前图片
    private var deleteButton: ImageButton? = null
    /*图片路径*/
    private var imagePaths:List<String> = arrayListOf()

    private val gestureListener:GestureDetector.OnGestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // Start x minus end x: a positive value means the finger moved left. A missing start
            // event returns false, so the fling is not consumed.
            val disX = (e1 ?: return false).x - e2.x
            // A disX of exactly 0 matches neither branch, so the same image is simply reloaded.
            if (disX > 0) {
                // 向左滑动，显示下一张图片
                if (currentIndex == imagePaths.size - 1) {
                    // At either end, a further fling is consumed without changing the index, which
                    // keeps it in 0..size-1.
                    return true
                }
                currentIndex++
            } else if (disX < 0) {
                // 向右滑动，显示上一张图片
                if (currentIndex == 0) {
                    return true
                }
                currentIndex--
            }
            //显示图片
            Glide.with(this@AlbumActivity)
                .load(imagePaths[currentIndex])
                .into(imageView!!)
            return true
        }
    }


    // 删除当前图片
    private fun deleteCurrentImage(activity: AlbumActivity, view: View) {
        // 删除该图片
        val file = File(activity.imagePaths[activity.currentIndex])
        file.delete()
        // 从列表中移除该图片
        activity.imagePaths = activity.imagePaths - activity.imagePaths[activity.currentIndex]
        if (activity.imagePaths.isEmpty()) {
            Toast.makeText(activity, StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show()
            // Deleting the last remaining image shows a toast and then closes the activity.
            activity.finish()
        } else {
            // 显示上一张图片
            activity.currentIndex--
            if (activity.currentIndex < 0) { // 如果小于0，就返回到第一张图片
                // Example: deleting index 2 of 5 leaves 4 paths and shows index 1. Deleting index
                // 0 gives -1, which is clamped here to 0, now the former second image.
                activity.currentIndex = 0
            }
            Glide.with(activity)
                .load(activity.imagePaths[activity.currentIndex])
                .into(activity.imageView!!)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置全屏
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_album)

        //初始化手势检测器
        gestureDetector = GestureDetector(gestureListener)
        //初始化控件
        deleteButton = findViewById(R.id.delete_btn)
        imageView = findViewById(R.id.imageView)

        //设置删除监听
        deleteButton?.setOnClickListener{ view -> deleteCurrentImage(this, view)}

        /*扫描文件夹*/
        val folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + StringDecoder.decode("", "")
        //全部路径
        imagePaths = FileScanner.listImageFiles(folderPath)

        //判断是否有图片可以显示
        if (imagePaths.isNotEmpty()) {
            // On first creation currentIndex is 0, so the first scanned path is shown.
            Glide.with(this)
                .load(imagePaths[currentIndex])
                .into(imageView!!)
        } else {
            Toast.makeText(this, StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    /*页面多次加载后显示最新照片*/
    override fun onResume() {
        super.onResume()
        /*扫描文件夹*/
        val folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).path + File.separator + StringDecoder.decode("", "")

        //全部路径
        imagePaths = FileScanner.listImageFiles(folderPath)

        //判断是否有图片可以显示
        if (imagePaths.isNotEmpty()) {
            // Example: if currentIndex was 4 and the rescan finds 3 images, it becomes 2.
            if (currentIndex > imagePaths.size - 1) { // 图片在别处被删，回到最后一张
                currentIndex = imagePaths.size - 1
            }
            Glide.with(this)
                .load(imagePaths[currentIndex])
                .into(imageView!!)
        } else {
            // Unlike onCreate, an empty rescan here closes the activity without a toast.
            finish()
        }
    }

    public override fun onTouchEvent(event: MotionEvent): Boolean {
        // The detector is created in onCreate, which must run before any touch arrives. Its result
        // decides whether the event counts as consumed.
        return gestureDetector!!.onTouchEvent(event)
    }

}

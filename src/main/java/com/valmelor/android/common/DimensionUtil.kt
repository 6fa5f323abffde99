package com.valmelor.android.common

import com.valmelor.android.ad_api.StringDecoder

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.WindowManager

/**
 * 屏幕尺寸工具类（单例对象）
 *
 * 功能概述：
 * - 提供 dp/px/sp 单位转换方法
 * - 获取屏幕宽度、高度、真实尺寸
 * - 获取状态栏、导航栏高度
 * - 截取屏幕全屏截图（不含状态栏）
 * - 判断导航栏是否显示/隐藏
 * - 支持沉浸式状态栏设置
 *
 * 说明：
 *   * System 后缀方法使用 [Resources.getSystem] 获取 DisplayMetrics
 *   * 非 System 后缀方法需要传入 Context 参数
 */
object DimensionUtil {

    // ==================== dp <-> px 转换 ====================

    /**
     * dp 转 px（四舍五入取整）
     *
     * 通过 [Resources.getSystem] 获取 displayMetrics
     *
     * @param dp 设备独立像素值
     * @return 对应的像素值（整数）
     *
     * @see dpToPx 需要 Context 的版本
     */
    fun dpToPxSystem(dp: Float): Int {
        val displayMetrics = Resources.getSystem().displayMetrics
        return (dp * displayMetrics.density + 0.5f).toInt()
    }

    /**
     * dp 转 px（四舍五入取整）
     *
     * @param context 获取密度所需的上下文
     * @param dp 设备独立像素值
     * @return 对应的像素值（整数）
     */
    @Deprecated("")
    fun dpToPx(context: Context, dp: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

    /**
     * px 转 dp
     *
     * 根据 Context 中屏幕的显示密度将结定的像素值转为设备独立像素值
     *
     * @param context 获取密度所需的上下文
     * @param pxVal 像素值
     * @return 对应的 dp 值
     *
     * @see pxToDpRounded 系统级版本
     */
    @Deprecated("")
    fun pxToDp(context: Context, pxVal: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (pxVal / scale + 0.5f).toInt()
    }

    /**
     * px 转 sp
     *
     * 根据 Context 中屏幕的字体缩放密度将结定的像素值转为 sp 值
     *
     * @param context 获取密度所需的上下文
     * @param pxVal 像素值
     * @return 对应的 sp 值
     */
    @Deprecated("")
    fun pxToSp(context: Context, pxVal: Float): Float {
        val scaledDensity = context.applicationContext.resources.displayMetrics.scaledDensity
        return pxVal / scaledDensity
    }

    // ==================== sp <-> px 转换 ====================

    /**
     * sp 转 px
     *
     * @param context 获取密度所需的上下文
     * @param spVal sp 值
     * @return 对应的像素值
     */
    @Deprecated("")
    fun spToPx(context: Context, spVal: Float): Int {
        val scaledDensity = context.resources.displayMetrics.scaledDensity
        return (spVal * scaledDensity + 0.5f).toInt()
    }

    /**
     * sp 转 px（系统级）
     *
     * @param sp sp 值
     * @return 对应的像素值
     */
    fun spToPxSystem(sp: Float): Int {
        val scaledDensity = Resources.getSystem().displayMetrics.scaledDensity
        return (sp * scaledDensity + 0.5f).toInt()
    }

    /**
     * px 转 dp（系统级，四舍五入）
     *
     * @param pxVal 像素值
     * @return 对应的 dp 值
     */
    fun pxToDpRounded(pxVal: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        return (pxVal / scale + 0.5f).toInt()
    }

    /**
     * px 转 dp（系统级，精确浮点值）
     *
     * @param pxVal 像素值
     * @return 对应的 dp 值（浮点数）
     */
    fun pxToDpSystem(pxVal: Float): Float {
        val scale = Resources.getSystem().displayMetrics.density
        return (pxVal / scale)
    }

    // ==================== 状态栏/导航栏 ====================

    /**
     * 获取状态栏高度（通过反射获取资源 id）
     *
     * @param context 上下文
     * @return 状态栏高度（像素），失败返回 0
     *
     * @see getStatusBarHeightFromResources 系统资源方式
     */
    @Deprecated("")
    fun getStatusBarHeight(context: Context): Int {
        var result = 0
        try {
            val c = Class.forName(StringDecoder.decode("", ""))
            val obj = c.newInstance()
            val field = c.getField(StringDecoder.decode("", ""))
            val x = field.get(obj) as Int
            result = context.applicationContext.resources.getDimensionPixelSize(x)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 从系统资源获取状态栏高度
     *
     * @param context 上下文
     * @return 状态栏高度（像素），未找到返回 0
     */
    fun getStatusBarHeightFromResources(context: Context): Int {
        var result = 0
        val resourceId = context.resources.getIdentifier(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        if (resourceId > 0) {
            result = context.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    /**
     * 获取导航栏高度
     *
     * @param context 上下文
     * @return 导航栏高度（像素）；未找到资源返回 0
     *
     * @see isNavigationBarShown 判断导航栏是否可见
     */
    fun getNavigationBarHeight(context: Context): Int {
        if (context.resources.getIdentifier(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")) != 0) {
            val resourceId = context.resources.getIdentifier(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            return context.resources.getDimensionPixelSize(resourceId)
        }
        return 0
    }

    /**
     * 判断导航栏是否可见
     *
     * 通过两种方式判断：
     * 1. 检查设备是否有导航栏
     * 2. 针对不同厂商检查对应的导航栏 visibility 设置项
     *
     * @param context 上下文
     * @return true 表示导航栏可见
     */
    fun isNavigationBarShown(context: Context): Boolean {
        if (!hasNavigationBar(context)) return false
        val brand: String = Build.BRAND
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            when {
                brand.equals(StringDecoder.decode("", ""), ignoreCase = true) -> {
                    Settings.Global.getInt(context.contentResolver, StringDecoder.decode("", ""), 0) == 0
                }
                brand.equals(StringDecoder.decode("", ""), ignoreCase = true) -> {
                    Settings.Global.getInt(context.contentResolver, StringDecoder.decode("", ""), 0) == 0
                }
                brand.equals(StringDecoder.decode("", ""), ignoreCase = true) -> {
                    Settings.Global.getInt(context.contentResolver, StringDecoder.decode("", ""), 0) == 0
                }
                brand.equals(StringDecoder.decode("", ""), ignoreCase = true) -> {
                    Settings.Global.getInt(context.contentResolver, StringDecoder.decode("", ""), 0) == 0
                }
                else -> {
                    Settings.Global.getInt(context.contentResolver, StringDecoder.decode("", ""), 0) == 0
                }
            }
        } else {
            false
        }
    }

    /**
     * 检查设备是否有导航栏
     *
     * 通过以下方式判断：
     * 1. 读取系统布尔配置项
     * 2. 通过反射读取系统属性，可覆盖上述配置
     *
     * @param context 上下文
     * @return true 表示有导航栏
     */
    private fun hasNavigationBar(context: Context): Boolean {
        val resources = context.resources
        val id = resources.getIdentifier(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        val hasNav = if (id > 0) resources.getBoolean(id) else false
        try {
            val systemPropertiesClass = Class.forName(StringDecoder.decode("", ""))
            val m = systemPropertiesClass.getMethod(StringDecoder.decode("", ""), String::class.java)
            val navBarOverride = m.invoke(systemPropertiesClass, StringDecoder.decode("", "")) as String
            if (StringDecoder.decode("", "") == navBarOverride) {
                return false
            } else {
                if (StringDecoder.decode("", "") == navBarOverride) return true
            }
        } catch (e: Exception) {
            // 反射失败时沿用系统配置值
        }
        return hasNav
    }

    // ==================== 屏幕尺寸 ====================

    /**
     * 获取屏幕宽度（系统级）
     *
     * 通过 [Resources.getSystem] 获取
     *
     * @return 屏幕宽度（像素）
     *
     * @see getRealScreenSize 获取包含导航栏的真实尺寸
     */
    fun getScreenWidth(): Int {
        return Resources.getSystem().displayMetrics.widthPixels
    }

    /**
     * 获取屏幕高度（系统级）
     *
     * @return 屏幕高度（像素）
     */
    fun getScreenHeight(): Int {
        return Resources.getSystem().displayMetrics.heightPixels
    }

    /**
     * 获取屏幕真实尺寸（包含导航栏区域）
     *
     * Android 4.2+ 使用 [Display.getRealSize] 获取，
     * 不支持时回退到 widthPixels/heightPixels
     *
     * @param activity Activity 实例
     * @return 屏幕的 x/y 坐标为宽、高（像素）
     */
    fun getRealScreenSize(activity: Activity): Point? {
        val point = Point()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            val defaultDisplay = activity.windowManager.defaultDisplay
            defaultDisplay.getRealSize(point)
        } else {
            point.x = getScreenWidth()
            point.y = getScreenHeight()
        }
        return point
    }

    /**
     * 截取整个屏幕（包含状态栏）
     *
     * @param activity Activity 实例
     * @return 屏幕截图 Bitmap
     */
    fun captureScreen(activity: Activity): Bitmap? {
        val cache: View = activity.window.decorView
        cache.isDrawingCacheEnabled = true
        cache.buildDrawingCache()
        val bmp = Bitmap.createBitmap(cache.drawingCache, 0, 0, getScreenWidth(), getScreenHeight())
        cache.destroyDrawingCache()
        return bmp
    }

    /**
     * 截取去除状态栏后的屏幕内容
     *
     * @param activity Activity 实例
     * @return 屏幕截图 Bitmap（不含状态栏区域）
     */
    fun captureScreenWithoutStatusBar(activity: Activity): Bitmap? {
        val cache: View = activity.window.decorView
        cache.isDrawingCacheEnabled = true
        cache.buildDrawingCache()
        val bmp = cache.drawingCache
        val statusBarHeight: Int = getStatusBarHeight(activity)
        val width = getScreenWidth()
        val height = getScreenHeight()
        val bp = Bitmap.createBitmap(bmp, 0, statusBarHeight, width, height - statusBarHeight)
        cache.destroyDrawingCache()
        return bp
    }

    // ==================== 沉浸式状态栏 ====================

    /**
     * 设置透明状态栏
     *
     * 适用于 Android 5.0+（API 21+）
     * 使窗口内容延伸至状态栏区域，状态栏本身透明
     *
     * @param activity Activity 实例
     *
     * @see android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE 保持布局稳定
     */
    fun setTranslucentStatusBar(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = activity.window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                )
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }
    }
}

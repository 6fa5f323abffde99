package com.valmelor.android.common

import com.valmelor.android.ad_api.StringDecoder

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Pair
import android.view.View
import com.valmelor.android.base_api_net.base_api_bean.bean.FutureInfo

class TempChart @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private val padding = DimensionUtil.dpToPxSystem(8f) // 设置绘制区域内边距

    private val textPaint: Paint
    private var lowTextWidth = 0
    private var labelWidth = 0
    private var textHeight = 0
    private var lowText: String = ""
    private var highText: String = ""

    private val dotRadius :Float

    private val firstPaint: Paint
    private val secondPaint: Paint

    private var rangeMin = 0
    private var rangeMax = 0
    private var rangeSpan = 0
    private var pixelsPerDegree = 0f
    private var viewHeight = 0
    private var measuredHeight = 0f
    private var halfWidth = 0f

    private var highValue = 0
    private var lowValue = 0
    private var prevInfo: FutureInfo? = null
    private var nextInfo: FutureInfo? = null

    init {
        textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaint.textSize = DimensionUtil.spToPx(context!!, 12f).toFloat()
        textPaint.color = resources.getColor(R.color.white)
        val fontMetrics = textPaint.fontMetrics // 获取字体的尺寸度量
        textHeight = (fontMetrics.bottom - fontMetrics.top).toInt()

        // 画线的笔
        val strokeWidth = DimensionUtil.dpToPxSystem(2f)
        secondPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        secondPaint.strokeWidth = strokeWidth.toFloat()
        secondPaint.strokeCap = Paint.Cap.SQUARE
        secondPaint.color = Color.parseColor(StringDecoder.decode("", ""))


        firstPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        firstPaint.strokeWidth = strokeWidth.toFloat()
        firstPaint.strokeCap = Paint.Cap.SQUARE
        firstPaint.color = Color.parseColor(StringDecoder.decode("", ""))

        dotRadius = DimensionUtil.dpToPxSystem(3f).toFloat()

    }


    private fun toPixelPositions(daily: FutureInfo): Pair<Int, Int> {
        var maxTem = 0
        var minTem = 0

        if (!TextUtils.isEmpty(daily.temperature) && daily.temperature.startsWith(StringDecoder.decode("", ""))) {
            val temStr = daily.temperature.replace(StringDecoder.decode("", ""), "").split(StringDecoder.decode("", ""))
            if (temStr.isNotEmpty() && temStr.size >= 2) {
                maxTem = temStr[0].toInt()
                minTem = temStr[1].toInt()
            }
        }

        val top = ((rangeMax - maxTem) * pixelsPerDegree + padding + textHeight).toInt()
        val bottom = ((rangeMax - minTem) * pixelsPerDegree + padding + textHeight).toInt()
        return Pair(top, bottom)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.translate(halfWidth, 0f)

        val detlaHigh = (rangeMax - lowValue) * pixelsPerDegree
        val detlaLow = (rangeMax - highValue) * pixelsPerDegree
        val highLinePointY = (detlaHigh + padding + textHeight).toInt()
        val lowLinePointY = (detlaLow + padding + textHeight).toInt()

        canvas.drawCircle( 0f, highLinePointY.toFloat(), dotRadius, firstPaint)
        canvas.drawCircle(0f, lowLinePointY.toFloat(), dotRadius, secondPaint)

        canvas.drawText(lowText, (-labelWidth / 2).toFloat(), highLinePointY - textPaint.fontMetrics.bottom * 2, textPaint)
        canvas.drawText(highText, (-labelWidth / 2).toFloat(), textHeight + lowLinePointY.toFloat(), textPaint)

        prevInfo?.let {
            val pair = toPixelPositions(it)
            // 画线
            canvas.drawLine(-halfWidth, ((pair.second + highLinePointY).toFloat()) / 2f, 0f, highLinePointY.toFloat(), firstPaint)
            canvas.drawLine(-halfWidth, ((pair.first + lowLinePointY).toFloat()) / 2f, 0f, lowLinePointY.toFloat(), secondPaint)
        }

        nextInfo?.let {
            val pair = toPixelPositions(it)
            // 画线
            canvas.drawLine(0f, highLinePointY.toFloat(), halfWidth, ((pair.second + highLinePointY).toFloat()) / 2f, firstPaint)
            canvas.drawLine(0f, lowLinePointY.toFloat(), halfWidth, ((pair.first + lowLinePointY).toFloat()) / 2f, secondPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        halfWidth = measuredWidth / 2f
        measuredHeight = getMeasuredHeight().toFloat()
        viewHeight = (measuredHeight - padding * 2 - textHeight * 2).toInt()
        pixelsPerDegree = (viewHeight.toFloat()) / rangeSpan
    }

    fun setData(
        min: Int,
        max: Int,
        prev: FutureInfo?,
        today: FutureInfo,
        next: FutureInfo?
    ) {
        rangeMin = min
        rangeMax = max

        if (!TextUtils.isEmpty(today.temperature) && today.temperature.startsWith(StringDecoder.decode("", ""))) {
            val temStr = today.temperature.replace(StringDecoder.decode("", ""), "").split(StringDecoder.decode("", ""))

            if (temStr.isNotEmpty() && temStr.size >= 2) {
                val maxTem = temStr[0].toInt()
                val minTem = temStr[1].toInt()

                highValue = maxTem
                lowValue = minTem
            }
        } else {
            highValue = 0
            lowValue = 0
        }
        prevInfo = prev
        nextInfo = next
        highText = "$highValue${StringDecoder.decode("", "")}"
        lowText = "$lowValue${StringDecoder.decode("", "")}"
        labelWidth = textPaint.measureText(highText).toInt()
        lowTextWidth = textPaint.measureText(lowText).toInt()
        rangeSpan = rangeMax - rangeMin
        if (viewHeight != 0)
            pixelsPerDegree = (viewHeight.toFloat()) / rangeSpan
    }
}

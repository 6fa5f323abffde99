/*
 * Draws one day's column of a temperature line chart: a dot and a label for the day's high and
 * low, plus half-segments toward the neighbouring days so adjacent columns meet at their shared
 * edges. setData parses the day's temperature string and stores the shared scale. onMeasure turns
 * the view height into pixelsPerDegree. onDraw maps temperatures to y positions with the same
 * formula that toPixelPositions applies to the neighbours. Both setData and onMeasure recompute
 * pixelsPerDegree from what the other stored, so either may run first.
 */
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

    /**
     * Applied both above and below the plotted band.
     */
    private val padding = DimensionUtil.dpToPxSystem(8f) // 设置绘制区域内边距

    private val textPaint: Paint
    private var lowTextWidth = 0
    private var highTextWidth = 0
    private var textHeight = 0
    private var lowText: String = ""
    private var highText: String = ""

    private val dotRadius :Float

    private val lowTempPaint: Paint
    private val highTempPaint: Paint

    private var rangeMin = 0
    private var rangeMax = 0
    private var rangeSpan = 0
    private var pixelsPerDegree = 0f
    private var viewHeight = 0
    private var measuredHeight = 0f
    private var halfWidth = 0f

    private var highValue = 0
    private var lowValue = 0
    /**
     * Neighbouring days; when one is null, no line is drawn on that side.
     */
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
        highTempPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        highTempPaint.strokeWidth = strokeWidth.toFloat()
        highTempPaint.strokeCap = Paint.Cap.SQUARE
        highTempPaint.color = Color.parseColor(StringDecoder.decode("", ""))


        lowTempPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        lowTempPaint.strokeWidth = strokeWidth.toFloat()
        lowTempPaint.strokeCap = Paint.Cap.SQUARE
        lowTempPaint.color = Color.parseColor(StringDecoder.decode("", ""))

        dotRadius = DimensionUtil.dpToPxSystem(3f).toFloat()

    }


    /**
     * Parses the temperature string the same way setData does: it must start with a decoded
     * prefix, has a decoded substring removed and is split by a decoded separator into high then
     * low. It returns (highY, lowY). Unparsable input leaves both values at 0, which is plotted as
     * 0 degrees, and a non-numeric part makes toInt throw.
     */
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

        // Higher temperatures give smaller y. For example, rangeMax 30, a value of 20, 5 px per
        // degree, padding 16 and textHeight 30 give (30-20)*5+16+30 = 96.
        val top = ((rangeMax - maxTem) * pixelsPerDegree + padding + textHeight).toInt()
        val bottom = ((rangeMax - minTem) * pixelsPerDegree + padding + textHeight).toInt()
        return Pair(top, bottom)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Shifts the origin to the column's horizontal centre, so x of plus or minus halfWidth is
        // the column's edge.
        canvas.translate(halfWidth, 0f)

        val lowTempOffset = (rangeMax - lowValue) * pixelsPerDegree
        val highTempOffset = (rangeMax - highValue) * pixelsPerDegree
        val lowTempY = (lowTempOffset + padding + textHeight).toInt()
        val highTempY = (highTempOffset + padding + textHeight).toInt()

        canvas.drawCircle( 0f, lowTempY.toFloat(), dotRadius, lowTempPaint)
        canvas.drawCircle(0f, highTempY.toFloat(), dotRadius, highTempPaint)

        // The low label's baseline sits above its dot, while the high label is drawn one text
        // height below its dot. Both labels are centred using highTextWidth.
        canvas.drawText(lowText, (-highTextWidth / 2).toFloat(), lowTempY - textPaint.fontMetrics.bottom * 2, textPaint)
        canvas.drawText(highText, (-highTextWidth / 2).toFloat(), textHeight + highTempY.toFloat(), textPaint)

        prevInfo?.let {
            val pair = toPixelPositions(it)
            // 画线
            canvas.drawLine(-halfWidth, ((pair.second + lowTempY).toFloat()) / 2f, 0f, lowTempY.toFloat(), lowTempPaint)
            canvas.drawLine(-halfWidth, ((pair.first + highTempY).toFloat()) / 2f, 0f, highTempY.toFloat(), highTempPaint)
        }

        nextInfo?.let {
            val pair = toPixelPositions(it)
            // 画线
            canvas.drawLine(0f, lowTempY.toFloat(), halfWidth, ((pair.second + lowTempY).toFloat()) / 2f, lowTempPaint)
            canvas.drawLine(0f, highTempY.toFloat(), halfWidth, ((pair.first + highTempY).toFloat()) / 2f, highTempPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        halfWidth = measuredWidth / 2f
        measuredHeight = getMeasuredHeight().toFloat()
        // Subtracts padding on both sides and one text height for each label. For example, 200 -
        // 2*16 - 2*30 = 108 px; with a span of 10 degrees this gives 10.8 px per degree.
        viewHeight = (measuredHeight - padding * 2 - textHeight * 2).toInt()
        pixelsPerDegree = (viewHeight.toFloat()) / rangeSpan
    }

    /**
     * min and max set the vertical scale. The midpoint joins in onDraw line up only if adjacent
     * columns use the same values.
     */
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
        highTextWidth = textPaint.measureText(highText).toInt()
        lowTextWidth = textPaint.measureText(lowText).toInt()
        rangeSpan = rangeMax - rangeMin
        // Before the first measure viewHeight is 0, so onMeasure computes the scale later.
        if (viewHeight != 0)
            pixelsPerDegree = (viewHeight.toFloat()) / rangeSpan
    }
}

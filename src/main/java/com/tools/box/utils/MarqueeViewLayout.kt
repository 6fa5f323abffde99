package com.tools.box.utils

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView

/**
 * Scrolls the text it is given (setLoopText) across itself from right to left, over and over once
 * startLoop is called.
 */
class MarqueeViewLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val textView = TextView(context).apply {
        setTextColor(Color.WHITE)
        textSize = 96f
        setSingleLine()
    }
    private var animator: ValueAnimator? = null

    init {
        addView(textView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL))
    }

    // the text measures at its full width, wider than this layout when it is long, so all of it scrolls through
    override fun measureChildWithMargins(child: View, widthSpec: Int, widthUsed: Int, heightSpec: Int, heightUsed: Int) =
        super.measureChildWithMargins(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), widthUsed, heightSpec, heightUsed)

    fun setLoopText(text: String?) {
        textView.text = text
    }

    fun startLoop() {
        animator?.cancel()
        // runs from the right edge until the text has left on the left, by the widths laid out
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 6000
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                textView.translationX = width - it.animatedFraction * (width + textView.width)
            }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}

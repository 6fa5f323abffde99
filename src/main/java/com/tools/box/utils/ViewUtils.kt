/*
 * Extensions that turn dp and sp values into pixels using the system display metrics, plus helpers
 * for applying built spannable text to a TextView and reading a view's location.
 */
package com.tools.box.utils

import android.content.res.Resources
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.widget.TextView

/**
 * Accepts any Number; toInt truncates, so 1.5 dp at density 3 gives 4.5 and then 4.
 */
val Number.dpToPxNumber
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()

val Int.dpToPxInt
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()

val Float.dpToPx
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
    )

/**
 * Uses the system display metrics, so the result follows the font scale setting as well as
 * density.
 */
val Float.spToPx
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this,
        Resources.getSystem().displayMetrics
    )

/**
 * Runs init on a new SpanBuilder, then sets LinkMovementMethod so that its click spans react to
 * taps.
 */
fun TextView.setSpannableText(init: NoUnderlineSpan.TextAdder.() -> Unit) {
    val finalSpanBuilder = SpanBuilder().also(init)
    movementMethod = LinkMovementMethod.getInstance()
    text = finalSpanBuilder.builder
}

fun getViewLocation(view: View): IntArray {
    val locs = IntArray(2)
//    获取控件在窗体的位置
    view.getLocationInWindow(locs)
//    获取控件在屏幕的位置
    view.getLocationOnScreen(locs)
    return locs
}

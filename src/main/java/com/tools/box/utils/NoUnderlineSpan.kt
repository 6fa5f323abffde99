/*
 * An UnderlineSpan that draws its text in the paint's link colour with underlining turned off. The
 * nested TextAdder and TextConfig interfaces only declare a builder-style API for adding coloured,
 * clickable text.
 */
package com.tools.box.utils

import android.text.TextPaint
import android.text.style.UnderlineSpan
import android.view.View

class NoUnderlineSpan : UnderlineSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ds.linkColor
        ds.isUnderlineText = false
    }

    //设置 Text 的扩展点
    interface TextAdder {
        fun addText(
            text: String,
            block: (TextConfig.() -> Unit)? = null
        )
    }
    //设置 Text 颜色和点击事件
    interface TextConfig {
        //设置文字颜色
        fun setColor(color: Int)
        //设置点击事件
        fun onClick(flag: Boolean = true, block: View.() -> Unit)
        fun setColor(color: String)
    }


}

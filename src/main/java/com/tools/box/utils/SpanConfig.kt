package com.tools.box.utils

import android.graphics.Color
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

/**
 * What SpanBuilder applies to one piece of text: its colour (setColor, with a colour int or one
 * such as "#222222"), its click action, and whether it goes without an underline (the default).
 */
class SpanConfig : NoUnderlineSpan.TextConfig {
    private var color: Int? = null
    private var click: (View.() -> Unit)? = null
    private var noUnderline = true

    override fun setColor(color: Int) {
        this.color = color
    }

    override fun onClick(flag: Boolean, block: View.() -> Unit) {
        noUnderline = flag
        click = block
    }

    override fun setColor(color: String) {
        this.color = Color.parseColor(color)
    }

    fun getClickSpan(): Any? = click?.let { block ->
        object : ClickableSpan() {
            override fun onClick(widget: View) = widget.block()
        }
    }

    fun isNoUnderline(): Boolean = noUnderline

    fun getForegroundSpan(): Any? = color?.let { ForegroundColorSpan(it) }

    fun clear() {
        color = null
        click = null
        noUnderline = true
    }
}

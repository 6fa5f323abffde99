/*
 * Builds styled text one appended piece at a time, tracking where each piece starts and ends so
 * its spans cover only the characters just added. For each piece, the caller's block configures a
 * fresh SpanConfig. The click, no-underline and color spans it yields are then set on that range,
 * and the config is cleared before the next call.
 */
package com.tools.box.utils

import android.text.Spannable
import android.text.SpannableStringBuilder

/**
 * 富文本span构建类
 * 1、添加纯文本字符
 * 2、添加可点击字符
 * 3、设置字符颜色、无下划线（默认）
 */
class SpanBuilder : NoUnderlineSpan.TextAdder {
    /**
     * End offset of all text appended so far; it matches builder.length only while text is added
     * solely through addText.
     */
    var cursor = 0
    val builder = SpannableStringBuilder()

    var hasLink = false

    /**
     * 增加文本内容
     * @param text 文本内容
     * @param init 文本内容配置初始化回调
     */
    override fun addText(text: String, init: (NoUnderlineSpan.TextConfig.() -> Unit)?) {
        // Example: after "ab", adding "cde" makes frontCursor 2 and cursor 5, so the spans cover
        // offsets 2 to 5.
        val frontCursor = cursor
        builder.append(text)
        cursor += text.length
        val spanConfig = SpanConfig()
        init?.let { spanConfig.it() }

        //设置点击事件
        val clickSpan = spanConfig.getClickSpan()
        if (clickSpan != null) {
            builder.setSpan(clickSpan, frontCursor, cursor, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            hasLink = true
        }

        //不需要下划线，设置给定区域不显示下划线
        if (spanConfig.isNoUnderline()) {
            val noUnderlineSpan = NoUnderlineSpan()
            builder.setSpan(noUnderlineSpan, frontCursor, cursor, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        //设置颜色
        val foregroundSpan = spanConfig.getForegroundSpan()
        if (foregroundSpan != null) {
            builder.setSpan(foregroundSpan, frontCursor, cursor, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        spanConfig.clear()
    }
}

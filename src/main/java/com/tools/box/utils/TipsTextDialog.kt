/*
 * Shows a dialog with a text field from tips_text_dialog_layout and passes the field's content to
 * the listener when the user confirms. Each constructor calls initView, which stores the field in
 * textView and wires both buttons to notify the optional TextClickListener and then dismiss.
 * setTips and getTextView depend on that field, so they are meant for use after construction.
 */
package com.tools.box.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.TextView
import com.tools.box.R

class TipsTextDialog : Dialog {

    interface TextClickListener {
        fun onConfirm(text: String)
        fun onCancel()
    }

    private var finishOnDismiss = false
    private var hostContext: Context? = null
    private var listener: TextClickListener? = null
    private var textView: TextView? = null

    constructor(context: Context) : super(context) {
        hostContext = context
        initView()
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        hostContext = context
        initView()
    }

    constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener) {
        hostContext = context
        initView()
    }

    fun initView() {
        val contentView =
            LayoutInflater.from(hostContext).inflate(R.layout.tips_text_dialog_layout, null)
        setContentView(contentView)
        setOnDismissListener {
            if (finishOnDismiss) {
                (hostContext as Activity).finish()
            }
        }
        // Unlike the step-counting dialog, this one is left cancelable, so a back press dismisses
        // it without calling either listener method.
        setCanceledOnTouchOutside(false)
        textView = findViewById(R.id.dialog_input_text)
        findViewById<TextView>(R.id.protocol_agree).setOnClickListener {
            // The text is read at tap time, so the listener gets whatever the user typed over any
            // tips set earlier.
            listener?.onConfirm(textView?.text.toString())
            dismiss()
        }
        findViewById<TextView>(R.id.protocol_cancel).setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
    }

    fun setTips(tips: String) {
        // Empty tips are ignored, so the current text stays.
        if (textView != null && !TextUtils.isEmpty(tips)) {
            textView!!.text = tips
        }
    }

    fun setListener(onDialogClickListener: TextClickListener) {
        listener = onDialogClickListener
    }

    fun getTextView(): TextView {
        return textView!!
    }
}

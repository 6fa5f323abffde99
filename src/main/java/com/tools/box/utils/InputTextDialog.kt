/*
 * A modal dialog with a text field and two buttons that reports the user's choice to an optional
 * InputDialogListener. Each constructor stores the context and calls initView, so the layout and
 * click handlers are ready as soon as the dialog exists. setListener can be called any time before
 * a click. Both buttons call the listener first and then dismiss.
 */
package com.tools.box.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.tools.box.R

@SuppressLint("CheckResult")
class InputTextDialog : Dialog {
    private var context: Context? = null

    //private variable
    private var listener: InputDialogListener? = null

    //标识退出dialog是否结束当前的activity
    private var finishActivityOnDismiss: Boolean = false

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        this.context = context
        initView()
    }

    constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener) {
        this.context = context
        initView()
    }

    constructor(context: Context) : super(context) {
        this.context = context
        initView()
    }

    interface InputDialogListener {
        fun onConfirm(text:String)
        fun onCancel()
    }

    fun setListener(onDialogClickListener: InputDialogListener) {
        listener = onDialogClickListener
    }

    fun initView() {
        val view: View = LayoutInflater.from(context).inflate(R.layout.input_text_dialog_layout, null)

        setContentView(view)

        // When finishActivityOnDismiss is true, the context must be an Activity, or the cast
        // fails.
        setOnDismissListener { dialog: DialogInterface? ->
            if (this.finishActivityOnDismiss) {
                (context as Activity).finish()
            }
        }

        // Outside taps do not close it; where the dialog is cancelable, the back key still closes
        // it without calling the listener.
        setCanceledOnTouchOutside(false)

        val text = findViewById<EditText>(R.id.dialog_input_text)
        val confirmBtn = findViewById<TextView>(R.id.protocol_agree)
        confirmBtn.setOnClickListener { v: View? ->
            if (listener != null) {
                // Passes the field's text as typed, empty text included; no check is made here.
                listener!!.onConfirm(text.text.toString())
            }
            this.dismiss()
        }

        val cancelBtn = findViewById<TextView>(R.id.protocol_cancel)
        cancelBtn.setOnClickListener { v: View? ->
            if (listener != null) {
                listener!!.onCancel()
            }
            this.dismiss()
        }
    }
}

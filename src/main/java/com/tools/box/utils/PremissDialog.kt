/*
 * A modal confirmation dialog that shows a fixed message about requesting storage permission. It
 * reports the button pressed to an optional PremissDialogListener. Every constructor stores the
 * context and runs initView, so content and handlers exist as soon as the dialog is built. Each
 * button notifies the listener, if set, and then dismisses the dialog.
 */
package com.tools.box.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.tools.box.R

class PremissDialog : Dialog {
    private var context: Context? = null

    //private variable
    private var listener: PremissDialogListener? = null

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


    interface PremissDialogListener {
        fun onConfirm()
        fun onCancel()
    }

    fun setListener(onDialogClickListener: PremissDialogListener) {
        listener = onDialogClickListener
    }

    fun initView() {
        val view: View = LayoutInflater.from(context).inflate(R.layout.premiss_dialog_layout, null)

        setContentView(view)

        // The cast requires an Activity context whenever finishActivityOnDismiss is true.
        setOnDismissListener { dialog: DialogInterface? ->
            if (this.finishActivityOnDismiss) {
                (context as Activity).finish()
            }
        }

        // Outside taps are ignored; a back-key close, where allowed, reaches neither listener
        // method.
        setCanceledOnTouchOutside(false)

        val content = findViewById<TextView>(R.id.protocol_content)
        content.text = "为了您浏览咨询及缓存文件，我们会申请存储权限"

        val confirmBtn = findViewById<TextView>(R.id.protocol_agree)
        confirmBtn.setOnClickListener { v: View? ->
            if (listener != null) {
                listener!!.onConfirm()
            }
            // Dismissal follows the callback, so the listener runs while the dialog is still
            // showing.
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

/*
 * Shows a modal dialog from runtips_dialog_layout that asks whether step counting may start. Every
 * constructor stores the context and calls initView, which sets the fixed question and wires the
 * two buttons. Each button first notifies the optional DialogClickListener and then dismisses, so
 * setListener must be called before the user taps. The dismiss listener finishes the host only
 * when finishOnDismiss is true.
 */
package com.tools.box.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.TextView
import com.tools.box.R

class TipsRunningDialog : Dialog {

    interface DialogClickListener {
        fun onConfirm()
        fun onCancel()
    }

    /**
     * When true, dismissing casts hostContext to Activity and finishes it, so the dialog must then
     * be built with an Activity.
     */
    private var finishOnDismiss = false
    private var hostContext: Context? = null
    private var listener: DialogClickListener? = null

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

    fun setListener(onDialogClickListener: DialogClickListener) {
        listener = onDialogClickListener
    }

    fun initView() {
        val contentView =
            LayoutInflater.from(hostContext).inflate(R.layout.runtips_dialog_layout, null)
        setContentView(contentView)
        setOnDismissListener {
            if (finishOnDismiss) {
                (hostContext as Activity).finish()
            }
        }
        // Back presses and outside taps are both blocked, so the two buttons are the only way to
        // close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val protocolContentView: TextView = findViewById(R.id.protocol_content)
        protocolContentView.text = "是否允许开始记步？"
        findViewById<TextView>(R.id.protocol_agree).setOnClickListener {
            // 用户同意
            listener?.onConfirm()
            dismiss()
        }
        findViewById<TextView>(R.id.protocol_cancel).setOnClickListener {
            // 用户拒绝
            listener?.onCancel()
            dismiss()
        }
    }
}

package com.valmelor.android.wifimaster.utils

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.valmelor.android.base_api_keep.R

class FingerTipsDialog : Dialog {
    private var hostContext: Context? = null

    constructor(context: Context) : super(context) {
        this.hostContext = context
        initView()
    }

    @SuppressLint("MissingInflatedId")
    private fun initView() {
        val contentView = LayoutInflater.from(hostContext).inflate(
            R.layout.dialog_finger_tips_layout, null
        )
        setContentView(contentView)
        val wid = ScreenUtils.getDisplayWidth(this.context)
        val hei = ScreenUtils.getDisplayHeight(this.context)
        val lp = FrameLayout.LayoutParams(wid, hei)
        contentView.findViewById<FrameLayout>(R.id.dialog_finger_layout)
            .setLayoutParams(lp)

        contentView.findViewById<TextView>(R.id.to_commit).also {
            it.setOnClickListener { onCommitClick(this, it) }
        }
        contentView.findViewById<TextView>(R.id.to_cancel).also {
            it.setOnClickListener { onCancelClick(this, it) }
        }
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        this.hostContext = context
        initView()
    }

    constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener) {
        this.hostContext = context
        initView()
    }

    companion object {
        private fun onCancelClick(mDialog: FingerTipsDialog, view: View) {
            mDialog.dismiss()
        }

        private fun onCommitClick(mDialog: FingerTipsDialog, view: View) {
            mDialog.dismiss()
        }
    }
}

package com.tools.box.utils

import android.app.Activity
import android.app.Dialog
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.tools.box.R

/**
 * Lets the user pick one of the 14 wooden-fish sounds and the text that floats up on each tap.
 * Tapping a sound previews it (onSelected); confirm keeps the choice (onChanged).
 */
class AudioSelectDialog(activity: Activity, text: String?, selectPos: Int) : Dialog(activity, R.style.dialog) {

    interface OnAudioSelectListener {
        fun onChanged(sound: String?, i: Int)
        fun onSelected(sound: String?, i: Int)
    }

    private var listener: OnAudioSelectListener? = null
    private var selected = selectPos

    init {
        setContentView(R.layout.audio_select_dialog_layout)
        val textInput = findViewById<EditText>(R.id.audio_select_text)
        textInput.setText(text)
        val list = findViewById<ListView>(R.id.audio_select_list)
        val sounds = (1..14).map { "木鱼音效$it" }
        list.adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_single_choice, sounds)
        list.setItemChecked(selected, true)
        list.setOnItemClickListener { _, _, position, _ ->
            selected = position
            listener?.onSelected(textInput.text.toString(), position)
        }
        findViewById<TextView>(R.id.protocol_agree).setOnClickListener {
            listener?.onChanged(textInput.text.toString(), selected)
            dismiss()
        }
        findViewById<TextView>(R.id.protocol_cancel).setOnClickListener { dismiss() }
    }

    fun setOnAudioSelectListener(listener: OnAudioSelectListener) {
        this.listener = listener
    }
}

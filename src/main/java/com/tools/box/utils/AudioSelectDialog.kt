package com.tools.box.utils

import android.app.Activity
import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.tools.box.R

/**
 * Lets the user pick one of the 14 wooden-fish sounds and the text that floats up on each tap.
 * Each change of sound or text is kept as it happens (onChanged); a tapped sound is also played as a
 * preview (onSelected).
 */
class AudioSelectDialog(activity: Activity, text: String?, selectPos: Int) : Dialog(activity, R.style.dialog) {

    interface OnAudioSelectListener {
        fun onChanged(text: String?, position: Int)
        fun onSelected(text: String?, position: Int)
    }

    private var listener: OnAudioSelectListener? = null
    private var selected = selectPos

    init {
        setContentView(R.layout.audio_select_dialog_layout)
        val textInput = findViewById<EditText>(R.id.audio_select_text)
        textInput.setText(text)
        textInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                listener?.onChanged(s.toString(), selected)
            }
        })
        val list = findViewById<ListView>(R.id.audio_select_list)
        val sounds = (1..14).map { "木鱼音效$it" }
        list.adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_single_choice, sounds)
        list.setItemChecked(selected, true)
        list.setOnItemClickListener { _, _, position, _ ->
            selected = position
            listener?.onChanged(textInput.text.toString(), position)
            listener?.onSelected(textInput.text.toString(), position)
        }
        findViewById<TextView>(R.id.protocol_agree).setOnClickListener { dismiss() }
    }

    fun setOnAudioSelectListener(listener: OnAudioSelectListener) {
        this.listener = listener
    }
}

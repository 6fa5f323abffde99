package com.tools.box.setting

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.tools.box.R
import com.tools.box.base.BaseActivity
import com.tools.box.utils.AudioSelectDialog
import com.tools.box.utils.PreferenceDelegate

/**
 * The tools' settings, opened by the tools tab's settingIv and the wooden fish's tvSetting: the wooden
 * fish's sound and text, chosen through AudioSelectDialog and kept under the keys MuyuFragment reads.
 */
class SettingToolActivity : BaseActivity() {
    private var audioSelectPos by PreferenceDelegate<Int>("AudioSelectPos", 0)
    private var audioSelectTxt by PreferenceDelegate<String>("AudioSelectTxt", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_tool)
        findViewById<View>(R.id.backIv).setOnClickListener { finish() }
        findViewById<TextView>(R.id.titleTv).text = "设置"
        showSettings()
        findViewById<View>(R.id.setting_muyu).setOnClickListener {
            AudioSelectDialog(this, muyuText(), audioSelectPos).apply {
                setOnAudioSelectListener(object : AudioSelectDialog.OnAudioSelectListener {
                    override fun onChanged(text: String?, position: Int) {
                        audioSelectPos = position
                        audioSelectTxt = text.toString()
                        showSettings()
                    }

                    override fun onSelected(text: String?, position: Int) {
                    }
                })
            }.show()
        }
    }

    /** The text the wooden fish floats: the kept one, or its default when none is kept. */
    private fun muyuText(): String = if (TextUtils.isEmpty(audioSelectTxt)) "\u549a" else audioSelectTxt

    private fun showSettings() {
        findViewById<TextView>(R.id.setting_sound).text = "木鱼音效${audioSelectPos + 1}"
        findViewById<TextView>(R.id.setting_text).text = muyuText()
    }
}

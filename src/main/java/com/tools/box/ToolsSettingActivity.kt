package com.tools.box

import androidx.appcompat.app.AppCompatActivity

/**
 * The settings screen that the wooden fish's tvSetting opens. Its content comes with the tools
 * tab's issue (the same screen as setting.SettingToolActivity).
 */
class ToolsSettingActivity : AppCompatActivity()

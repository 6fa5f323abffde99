package com.tools.box.base

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the tool screens (PhoneActivity, ScreenTestActivity): a plain AppCompatActivity that each
 * screen fills in its own onCreate.
 */
open class BaseActivity : AppCompatActivity()

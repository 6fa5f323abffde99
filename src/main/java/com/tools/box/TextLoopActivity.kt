/*
 * Shows the string passed under the "inputText" extra in a MarqueeViewLayout and starts it looping
 * as soon as the screen is created; a missing extra passes null to setLoopText.
 */
package com.tools.box

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tools.box.utils.MarqueeViewLayout

class TextLoopActivity : AppCompatActivity() {
    private fun initView() {
        val inputData = intent.getStringExtra("inputText")
        var marqueeView = findViewById<MarqueeViewLayout>(R.id.marqueeView)
        marqueeView.setLoopText(inputData)
        marqueeView.startLoop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_text_loop2)
        initView()
    }
}

/*
 * Runs a full-screen colour check. The first tap on the instruction text clears it, and every tap
 * paints the window background with a colour picked at random from colors.
 */
package com.tools.box.tools

import android.os.Bundle
import com.tools.box.base.BaseActivity
import com.tools.box.databinding.ActivityScreenTestBinding

class ScreenTestActivity : BaseActivity() {

    var _binding: ActivityScreenTestBinding? = null
    val binding: ActivityScreenTestBinding
        get() = _binding!!
    /**
     * Stored as Long so the 0xFF alpha byte fits; toInt keeps the low 32 bits, which is the ARGB
     * Int that setBackgroundColor takes.
     */
    val colors = listOf(
        0xFF000000L,
        0xFFFFFFFFL,
        0xFFFF0000L,
        0xFF00FF00L
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityScreenTestBinding.inflate(layoutInflater)

        setContentView(binding.root)

        binding.text.text = "屏幕会显示不同颜色,请检查屏幕是否有黑点和亮点,点击屏幕开始测试"

        binding.text.setOnClickListener {
            binding.text.text = ""
            var i=colors.indices.random()
            if (i<colors.size) {
                window.decorView.setBackgroundColor(colors[i].toInt())
            }
        }
    }

}

/*
 * Shows a feedback screen whose back icon closes it and whose commit button hides the first layout
 * and reveals the second. The text field is stored in inputFeedBack during initView, so it stays
 * null until onCreate has run.
 */
package com.tools.box

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class FeedBackActivity : AppCompatActivity() {

    var inputFeedBack: EditText? = null;
    private fun initView() {
        inputFeedBack = findViewById(R.id.input_feed_back);
        findViewById<ImageView>(R.id.leftBack).setOnClickListener {
            finish();
        }
        findViewById<TextView>(R.id.commit_feed).setOnClickListener {
            switchToLayoutTwo();
        }
    }

    /**
     * Swaps content by visibility alone, so a second call leaves the same two layouts showing and
     * hidden.
     */
    private fun switchToLayoutTwo(){
        findViewById<LinearLayout>(R.id.feed_back_layout_1).visibility = View.GONE;
        findViewById<LinearLayout>(R.id.feed_back_layout_2).visibility = View.VISIBLE;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_back)
        initView();
    }
}

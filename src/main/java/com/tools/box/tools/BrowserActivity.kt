package com.tools.box.tools

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.tools.box.R
import com.tools.box.base.BaseActivity

/** Browser: a WebView that loads the "网址" extra, with JavaScript on when "isCanJs" is 1. */
class BrowserActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browser)
        val webView = findViewById<WebView>(R.id.web_view)
        // pages open in this WebView, not in another browser
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = intent.getIntExtra("isCanJs", 0) == 1
        webView.loadUrl(intent.getStringExtra("网址") ?: "")
    }
}

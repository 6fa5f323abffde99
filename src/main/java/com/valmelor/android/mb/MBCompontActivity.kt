package com.valmelor.android.mb

import androidx.appcompat.app.AppCompatActivity
import com.valmelor.android.ad_api.AdCallback
import com.valmelor.android.ad_api.StringDecoder

abstract class MBCompontActivity : AppCompatActivity() {

    private val placeholder = StringDecoder.decode(
        "",
        ""
    )

    private var adCallback: AdCallback? = null

    fun setAdCallback(adCallback: AdCallback?) {
        this.adCallback = adCallback
    }

    fun dispatchAction(type: String) {
        when (type) {
            primaryKey -> onPrimaryAction()
            secondaryKey -> {
                // Nothing to do for this type
            }
            // Any other type only builds a message that is not used
            else -> StringDecoder.decode("", "") + type
        }
    }

    abstract fun onPrimaryAction()

    fun getAdCallback(): AdCallback? {
        return adCallback
    }
}

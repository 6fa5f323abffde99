/*
 * Looks up where a Chinese mobile number is registered and which carrier serves it, once the user
 * types the number and taps the button. onCreate sets up the title bar and the button. For a
 * non-empty entry, the click handler fills one label from getLocation, which passes the number to
 * libphonenumber's offline geocoder. It fills the other label from CarrierLookup, using code 86.
 * An empty entry only shows a toast.
 */
package com.tools.box.tools

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.google.i18n.phonenumbers.geocoding.PhoneNumberOfflineGeocoder
import com.tools.box.base.BaseActivity
import com.tools.box.databinding.ActivityPhoneBinding
import com.tools.box.utils.CarrierLookup
import java.util.Locale

class PhoneActivity : BaseActivity() {
    var _binding: ActivityPhoneBinding? = null
    /**
     * Throws if read before onCreate has assigned _binding.
     */
    val binding: ActivityPhoneBinding
        get() = _binding!!

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityPhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.includeTitle.backIv.setOnClickListener { finish() }
        binding.includeTitle.titleTv.text = "手机号码查询"
        binding.btn.setOnClickListener {
            // isEmpty treats both null and zero-length text as empty, so no lookup runs on a blank
            // field.
            if (TextUtils.isEmpty(binding.edit.text)) {
                Toast.makeText(this@PhoneActivity, "请输入手机号", Toast.LENGTH_SHORT).show()
            } else {
                binding.gushu.text = "归属地：" + getLocation(binding.edit.text.toString())
               binding.yunyingshang.text = "运营商："+CarrierLookup.getCarrier(this, binding.edit.text.toString(), 86)
            }
        }
    }

    private fun getLocation(phone: String): String {
        //构造国家码为86的PhoneNumber对象
        val geocoder: PhoneNumberOfflineGeocoder = PhoneNumberOfflineGeocoder.getInstance()
        // Read as a Chinese number, as CarrierLookup reads it, so spaces, dashes and a leading
        // +86 are taken.
        val nationalNumber: Long = PhoneNumberUtil.getInstance().parse(phone, "CN").nationalNumber
        val phoneNumber: Phonenumber.PhoneNumber = Phonenumber.PhoneNumber()
        // The national number goes under code 86.
        phoneNumber.countryCode = 86
        phoneNumber.nationalNumber = nationalNumber

        //使用geocoder获取归属地
        val location: String = geocoder.getDescriptionForNumber(phoneNumber, Locale.CHINESE)
        // The description comes back in Chinese, as Locale.CHINESE asks, and is shown after the
        // label prefix.
        return location
    }

}

package com.tools.box.utils

import android.content.Context
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.PhoneNumberToCarrierMapper
import java.util.Locale

/** The carrier of a phone number, from libphonenumber's carrier data (names in Chinese). */
object CarrierLookup {
    fun getCarrier(context: Context, number: String, countryCode: Int): String {
        val util = PhoneNumberUtil.getInstance()
        val phone = util.parse(number, util.getRegionCodeForCountryCode(countryCode))
        return PhoneNumberToCarrierMapper.getInstance().getNameForNumber(phone, Locale.CHINESE)
    }
}

package com.valmelor.android.base_api_net.base_api_bean.bean

import com.google.gson.annotations.SerializedName

/**
 * PerCalendar
 *
 * @property holiday String
 * @property avoid String
 * @property animalsYear String
 * @property desc String
 * @property weekday String
 * @property suit String
 * @property lunarYear String
 * @property lunar String
 * @property yearMonth String
 * @property date String
 */
data class PerCalendar(
    val holiday: String,
    val avoid: String,
    val animalsYear: String,
    val desc: String,
    val weekday: String,
    val suit: String,
    val lunarYear: String,
    val lunar: String,
    @SerializedName("year-month")
    val yearMonth: String,
    val date: String
)

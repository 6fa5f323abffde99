package com.valmelor.android.common

import android.content.Context

/** Text files from the app's assets. */
object AssetReader {

    /** The whole text of the asset; "" when it cannot be read. */
    @JvmStatic
    fun readAssetText(fileName: String, context: Context): String {
        return try {
            context.assets.open(fileName).bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}

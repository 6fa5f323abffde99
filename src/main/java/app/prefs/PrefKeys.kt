/*
 * Holds the string keys for stored preferences, so every read and write of a setting uses one
 * shared key.
 */
package app.prefs

object PrefKeys {
       const val IS_FIRST = "isFirst"
       const val IS_PRIVACY = "isPrivacy"
       const val IS_BT_PERMISSION = "is_bt_premiss"
       const val IS_BT_READ_PERMISSION = "is_bt_read_premiss"
       const val SAVE_LOCATION_IMG = "save_location_img"
       const val AUDIO_SELECT_TXT = "AudioSelectTxt"
       const val AUDIO_SELECT_POS = "AudioSelectPos"
}

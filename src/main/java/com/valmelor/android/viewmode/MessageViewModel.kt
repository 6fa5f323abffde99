/*
 * Holds one text message, which setMessage posts so it can be called from any thread.
 */
package com.valmelor.android.viewmode

import androidx.lifecycle.MutableLiveData

class MessageViewModel : RequestViewModel() {
    val messageData = MutableLiveData<String>()

    fun setMessage(msg: String) {
        messageData.postValue(msg)
    }
}

/*
 * Runs caller-supplied suspend blocks in viewModelScope on the Main, IO or Default dispatcher,
 * placing each block between the onStarted and onFinished hooks, which currently do nothing.
 * Subclasses share two exception LiveData fields and can attach a loading dialog, and work still
 * running stops when viewModelScope is cancelled as the ViewModel is cleared.
 */
package com.valmelor.android.viewmode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valmelor.android.weight.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class RequestViewModel : ViewModel() {

    val state: MutableLiveData<Exception> = MutableLiveData()

    val errors: MutableLiveData<Exception> = SingleLiveEvent()

    private var loadingDialog: LoadingDialog? = null

    fun attachLoadingDialog(dialog: LoadingDialog) {
        loadingDialog = dialog
    }

    fun launchMain(
        block: suspend CoroutineScope.() -> Unit
    ) {
        // The hooks run on Dispatchers.Default, and the block then resumes on Main. If the block
        // throws, onFinished is not reached.
        viewModelScope.launch(Dispatchers.Main) {
            // 协程开始
            withContext(Dispatchers.Default) { onStarted() }
            // 开始请求
            block()
            // 协程结束
            withContext(Dispatchers.Default) { onFinished() }
        }
    }

    fun launchIO(
        block: suspend CoroutineScope.() -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // 协程开始
            withContext(Dispatchers.Default) { onStarted() }
            // 开始请求
            block()
            // 协程结束
            withContext(Dispatchers.Default) { onFinished() }
        }
    }

    // 如果协程工作是CPU密集型工作，应使用Dispatchers.Default
    fun launchCPU(
        block: suspend CoroutineScope.() -> Unit
    ) {
        // Since this coroutine already runs on Default, the hooks are called directly without
        // switching context.
        viewModelScope.launch(Dispatchers.Default) {
            // 协程开始
            onStarted()
            // 开始请求
            block()
            // 协程结束
            onFinished()
        }
    }

    /**
     * 工作开始
     */
    private fun onStarted() = Unit // 默认实现

    /**
     * 工作结束
     */
    private fun onFinished() = Unit // 默认实现

    /**
     * The finish hook runs once more here, before the base class clears the ViewModel.
     */
    override fun onCleared() {
        onFinished()
        super.onCleared()
    }
}

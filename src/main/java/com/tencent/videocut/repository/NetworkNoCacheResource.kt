/*
 * Turns one network request into a LiveData stream of Resource states, starting with loading.
 * Construction sends the request at once, and its first response becomes success or error. For a
 * successful response, the subclass's processResponse runs on an IO coroutine, and the outcome is
 * then set on Main.
 */
package com.tencent.videocut.repository

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.tencent.videocut.base.network.interfaces.CmdResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * ResultType: 从网络请求回来的数据
 *
 **/
abstract class NetworkNoCacheResource<ResultType>(private val coroutineScope: CoroutineScope) {

    private val result = MediatorLiveData<Resource<ResultType>>()

    init {
        result.value = Resource.loading(null)
        fetchFromNetwork()
    }

    private fun fetchFromNetwork() {
        // 请求网络,发起网络请求
        val apiResponse = createNetworkRequest()
        // 发起后observe与网络请求一样的对象，待数据回来之后，改变result
        result.addSource(apiResponse) { response ->
            result.removeSource(apiResponse)
            // The source is removed before this check, so only the first response is handled.
            if (response.isSuccessful) {
                coroutineScope.launch(Dispatchers.IO) {
                    val data = processResponse(response)
                    launch(Dispatchers.Main) {
                        // A null result from processResponse is reported as an error, using the
                        // response's own retCode and resultMsg.
                        if (data == null) {
                            setValue(Resource.error(null, response.retCode, response.resultMsg))
                        } else {
                            setValue(Resource.success(data))
                        }
                    }
                }
            } else {
                // Switching to Main is needed because setValue writes LiveData.value directly.
                coroutineScope.launch(Dispatchers.Main) {
                    setValue(Resource.error(null, response.retCode, response.resultMsg))
                }
            }
        }
    }

    @MainThread
    private fun setValue(newValue: Resource<ResultType>) {
        // Resource is a data class, so equal states are compared by content and are not emitted
        // again.
        if (result.value != newValue) {
            result.value = newValue
        }
    }

    fun asLiveData(): LiveData<Resource<ResultType>> {
        return result
    }

    /**
     * 用回调获取远程资源
     */
    @MainThread
    abstract fun createNetworkRequest(): LiveData<CmdResponse>

    @WorkerThread
    abstract suspend fun processResponse(response: CmdResponse): ResultType?
}

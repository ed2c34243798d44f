/*
 * Combines a locally stored result stream with a single network request into one flow of Resource
 * values. Subclasses supply the database flow, the request message, response parsing and
 * persistence. getResource runs the database collection and the network fetch as concurrent child
 * coroutines, so their emissions may interleave in any order.
 */
package com.tencent.videocut.repo

import androidx.annotation.WorkerThread
import com.google.protobuf.Message
import com.tencent.logger.Logger
import com.tencent.videocut.base.network.SsoRequest
import com.tencent.videocut.base.network.interfaces.CmdResponse
import com.tencent.videocut.repository.Resource
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi

abstract class ResourceRepo<ResultType>() {

    companion object {
        private const val TAG = "ResourceRepo"
    }

    /**
     * Updated only by the database flow, so network results never change it; it stays
     * loading(null) until the first cached value arrives.
     */
    var cacheResource: Resource<ResultType> = Resource.loading(null)
        private set

    /**
     * 是否需要读取本地数据库数据
     */
    open suspend fun shouldLoadDataFromDb(): Boolean = true

    /**
     * 是否需要读取网络数据
     */
    open suspend fun shouldFetchDataFromNetWork(): Boolean = true

    abstract suspend fun saveNetworkResult(item: ResultType)

    abstract fun loadDataFromDb(): Flow<ResultType>

    abstract fun createNetworkRequest(): Message

    @WorkerThread
    abstract suspend fun processResponse(response: CmdResponse): Resource<ResultType>

    open fun reportResponseInfo(response: CmdResponse) {}

    @ExperimentalCoroutinesApi
    fun getResource(): Flow<Resource<ResultType>> = callbackFlow {
        if (shouldLoadDataFromDb()) {
            //如果需要读取本地缓存数据，则启动flow来进行数据读取
            launch {
                loadDataFromDb().map { Resource.cache(it) }
                    .collect { r ->
                        send(r)
                        // Assigned after send, so a reader may briefly see the previous cached
                        // value.
                        cacheResource = r
                    }
            }
            Logger.i(TAG, "add db flow")
        }

        if (shouldFetchDataFromNetWork()) {
            //如果需要网络数据，则启动flow来进行网络请求
            launch {
                fetchDataFromNetwork()
                    .collect { r ->
                        send(r)
                        if (r.status == 0) {//如果网络请求成功，则对数据进行本地持久化
                            // A successful resource with null data is still sent but is not saved.
                            r.data?.let { saveNetworkResult(it) }
                        }
                    }
            }
            Logger.i(TAG, "add network flow")
        }

        // Keeps the flow open after both child coroutines finish, so collectors see no completion
        // until they cancel.
        awaitClose {}
    }

    /**
     * Each collection sends a new request and emits exactly one resource.
     */
    fun fetchDataFromNetwork(): Flow<Resource<ResultType>> = flow {
        val channelRequest = createNetworkRequest()
        val cmdResponse = SsoRequest.sendCmdRequest(channelRequest)
        val resDto = dealNetWorkResponse(cmdResponse)
        emit(resDto)
    }

    private suspend fun dealNetWorkResponse(response: CmdResponse): Resource<ResultType> {
        reportResponseInfo(response)

        return withContext(Dispatchers.IO) {
            // Failed responses become an error carrying retCode and resultMsg, and processResponse
            // is skipped.
            if (!response.isSuccessful) {
                Resource.error(null, response.retCode, response.resultMsg)
            } else {
                processResponse(response)
            }
        }
    }
}

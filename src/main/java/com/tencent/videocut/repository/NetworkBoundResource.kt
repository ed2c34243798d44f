package com.tencent.videocut.repository

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.tencent.videocut.base.network.interfaces.CmdResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ResultType: 数据库与网络共同提供的数据
 *
 * The database is read first and shown as cache; when shouldFetch says so the network answer is
 * processed, saved, and shown (read again from the database when needReLoadFromDB).
 */
abstract class NetworkBoundResource<ResultType>(private val coroutineScope: CoroutineScope) {

    private val result = MediatorLiveData<Resource<ResultType>>()

    private var started = false

    /**
     * Starts on the first asLiveData, after the subclass is built: loadFromDb may read its properties.
     */
    private fun start() {
        started = true
        result.value = Resource.loading(null)
        val dbSource = loadFromDb()
        result.addSource(dbSource) { data ->
            result.removeSource(dbSource)
            if (shouldFetch(data)) {
                fetchFromNetwork(dbSource)
            } else {
                result.addSource(dbSource) { setValue(Resource.success(it)) }
            }
        }
    }

    private fun fetchFromNetwork(dbSource: LiveData<ResultType>) {
        val apiResponse = createNetworkRequest()
        result.addSource(dbSource) { setValue(Resource.cache(it)) }
        result.addSource(apiResponse) { response ->
            result.removeSource(apiResponse)
            result.removeSource(dbSource)
            if (!response.isSuccessful) {
                result.addSource(dbSource) { setValue(Resource.error(it, response.retCode, response.resultMsg)) }
                return@addSource
            }
            coroutineScope.launch(Dispatchers.IO) {
                val data = processResponse(response)
                data?.let { saveNetworkResult(it) }
                withContext(Dispatchers.Main) {
                    when {
                        data == null -> setValue(Resource.error(null, response.retCode, response.resultMsg))
                        needReLoadFromDB() -> result.addSource(loadFromDb()) { setValue(Resource.success(it)) }
                        else -> setValue(Resource.success(data))
                    }
                }
            }
        }
    }

    @MainThread
    private fun setValue(newValue: Resource<ResultType>) {
        if (result.value != newValue) {
            result.value = newValue
        }
    }

    fun asLiveData(): LiveData<Resource<ResultType>> {
        if (!started) {
            start()
        }
        return result
    }

    @MainThread
    abstract fun loadFromDb(): LiveData<ResultType>

    @MainThread
    abstract fun shouldFetch(data: ResultType?): Boolean

    @MainThread
    abstract fun createNetworkRequest(): LiveData<CmdResponse>

    @WorkerThread
    abstract suspend fun processResponse(response: CmdResponse): ResultType?

    @WorkerThread
    abstract fun saveNetworkResult(result: ResultType)

    /**
     * Whether the saved answer is shown as the database reads it back rather than as processed.
     */
    open fun needReLoadFromDB(): Boolean = true
}

/*
 * Routes package-checker retry and fallback queries to an interceptor registered for a single bid,
 * or else to a global one, returning fixed defaults when neither exists. An interceptor receives
 * the config stored by onAttach only if it is added or set after onAttach has run.
 */
package com.tencent.kandian.offline.core

import com.tencent.kandian.offline.OfflineConfig
import com.tencent.kandian.offline.model.PackageInfo
import com.tencent.kandian.offline.net.IPackageCheckerRetryFallbackInterceptor
import com.tencent.kandian.offline.net.IPackageCheckerRetryFallbackInterceptor.RetryInfo

class InnerPackageCheckerRetryFallbackInterceptor :
        IPackageCheckerRetryFallbackInterceptor {

    private var globalInterceptor: IPackageCheckerRetryFallbackInterceptor? = null
    private val interceptorMap: MutableMap<Int, IPackageCheckerRetryFallbackInterceptor> = HashMap()
    private var offlineConfig: OfflineConfig? = null

    // A single bid may have its own interceptor; otherwise the global one applies.
    private fun getPrefInterceptor(bids: List<Int>): IPackageCheckerRetryFallbackInterceptor? {
        // Only a list of exactly one bid consults the map. Empty or multi-bid lists, such as [3,
        // 5], go to the global interceptor, and so does [7] when bid 7 has no entry.
        return if (bids.size == 1) {
            interceptorMap[bids.first()] ?: globalInterceptor
        } else {
            globalInterceptor
        }
    }

    fun addInterceptor(bid: Int, interceptor: IPackageCheckerRetryFallbackInterceptor) {
        offlineConfig?.let { interceptor.onAttach(it) }
        // A later call for the same bid replaces the earlier interceptor.
        interceptorMap[bid] = interceptor
    }

    override fun fallbackRespond(bids: List<Int>, localNotExistBids: List<Int>): List<PackageInfo> {
        return getPrefInterceptor(bids)?.fallbackRespond(bids, localNotExistBids) ?: emptyList()
    }

    override fun getRetryInfo(
            bids: List<Int>,
            localNotExistBids: List<Int>,
            code: Int,
            msg: String
    ): RetryInfo {
        // With no interceptor at all, the answer is RetryInfo(false, 0).
        return getPrefInterceptor(bids)?.getRetryInfo(bids, localNotExistBids, code, msg)
                ?: RetryInfo(false, 0)
    }

    override fun needFallback(
            bids: List<Int>,
            localNotExistBids: List<Int>,
            code: Int,
            msg: String
    ): Boolean {
        return getPrefInterceptor(bids)?.needFallback(bids, localNotExistBids, code, msg) ?: false
    }

    override fun onAttach(config: OfflineConfig) {
        offlineConfig = config
    }

    fun removeInterceptor(bid: Int) {
        // Later queries for this bid alone then go to the global interceptor.
        interceptorMap.remove(bid)
    }

    fun setGlobalInterceptor(globalInterceptor: IPackageCheckerRetryFallbackInterceptor) {
        offlineConfig?.let { globalInterceptor.onAttach(it) }
        this.globalInterceptor = globalInterceptor
    }
}

/*
 * Declares hooks for the package check. Given the requested bids, the bids missing locally, and
 * the response code and message, an implementation decides whether to retry or fall back and
 * supplies the fallback package list.
 */
package com.tencent.kandian.offline.net

import com.tencent.kandian.offline.OfflineConfig
import com.tencent.kandian.offline.model.PackageInfo

/**
 * 离线包检查重试降级拦截器
 */
interface IPackageCheckerRetryFallbackInterceptor {

    data class RetryInfo(
        val needRetry: Boolean,
        val curRetryNum: Int
    )

    /**
     * 是否需要降级
     */
    fun needFallback(bids: List<Int>,
                     localNotExistBids: List<Int>,
                     code: Int,
                     msg: String): Boolean

    /**
     * 降级返回的数据
     */
    fun fallbackRespond(bids: List<Int>, localNotExistBids: List<Int>): List<PackageInfo>

    /**
     * 获取重试信息
     */
    fun getRetryInfo(bids: List<Int>,
                     localNotExistBids: List<Int>,
                     code: Int,
                     msg: String): RetryInfo

    /**
     * The default does nothing, so only implementations that need the config override it.
     */
    fun onAttach(config: OfflineConfig) {}

}

/*
 * Decides, for a list of bids whose package check failed, whether to retry the check, how many
 * times, and whether to return fallback package info instead. Fallback entries come from
 * fallbackUrl through the chosen HTTP engine and are parsed by FallbackConfigParser for the client
 * version. A non-empty remote result is cached. Otherwise the bundled asset file is parsed again
 * on every call. onAttach should run before the first request, because the engine is resolved once
 * and the version and context are read from config.
 */
package com.tencent.kandian.offline.preset

import com.tencent.kandian.offline.OfflineConfig
import com.tencent.kandian.offline.log.OfflineLogger
import com.tencent.kandian.offline.model.PackageInfo
import com.tencent.kandian.offline.net.IHttpEngine
import com.tencent.kandian.offline.net.IPackageCheckerRetryFallbackInterceptor

/**
 * 默认保底功能拦截器实现类
 */
class DefaultOfflineRetryFallbackInterceptor(
    private val httpEngine: IHttpEngine? = null,  // 上层可传入HTTP引擎(建议与上层统一引擎)，若未传入，则使用config中的或sdk默认的HttpEngine
    private val fallbackUrl: String,
    private val defaultLocalRespJsonFilePath: String,
    private val maxRetryTimes: Int                // 最大重试次数
) : IPackageCheckerRetryFallbackInterceptor {

    companion object {
        private const val TAG = "AK.OfflinePackage.DefaultOfflineRetryFallbackInterceptor"
    }

    /**
     * Set only by onAttach. While it is null, the version becomes "0", which the parser rejects,
     * and there is no context for reading the asset.
     */
    private var config: OfflineConfig? = null

    /**
     * 优先使用构造时传入的httpEngine。
     * 若未传入，使用通过onAttach方法传递进来的config中的httpEngine。
     * 若仍没有，使用sdk默认的HttpEngine
     */
    private val targetHttpEngine by lazy {
        // The lazy value is resolved on first use and never again. If first use happens before
        // onAttach, the engine from config is ignored from then on.
        httpEngine
            ?: config?.httpEngine
            ?: DefaultHttpEngine()
    }

    // 保底包列表的缓存
    @Volatile
    private var fallbackPackageList: List<PackageInfo>? = null

    // 存储bid记录的重试次数
    private val bidRetriedTimes = LinkedHashMap<String, Int>()

    private fun fetchFallbackList(): List<PackageInfo> {
        val curVersion = config?.clientVersion ?: "0"
        // Double-checked locking on this, with a volatile cache. The `return` inside the block
        // exits fetchFallbackList directly.
        return fallbackPackageList ?: synchronized(this) {
            return fallbackPackageList ?: kotlin.run{
                val response = targetHttpEngine.execute(fallbackUrl)
                response
                    .takeIf { it.code == 0 && it.data != null }
                    ?.run {
                        // The `data!!` cannot fail, because takeIf already required non-null data
                        // and code 0.
                        FallbackConfigParser.getFallbackConfigByVersion(curVersion, data!!).apply {
                            // An empty parse result is not cached, so the next call goes to the
                            // network again.
                            return if (isEmpty()) {
                                OfflineLogger.e(TAG, "remove list parse failed, use local resp")
                                useLocalPackageList(curVersion)
                            } else {
                                fallbackPackageList = this // 网络远程数据兜底成功
                                this
                            }
                        }
                    }
                    ?: kotlin.run {
                        // This branch handles a non-zero code or null data. The local list it
                        // returns is never stored in fallbackPackageList.
                        OfflineLogger.e(TAG, "fallback failed, use local resp. errorCode=${response.code} errorMsg=${response.msg}")
                        // 保底失败直接走本地逻辑
                        useLocalPackageList(curVersion)
                    }
            }
        }
    }

    private fun fetchFallbackPackageByBid(bid: Int): PackageInfo? {
        fetchFallbackList().forEach {
            if (it.bid == bid) {
                return it
            }
        }
        return null
    }

    /**
     * Returns true if any bid appears in the fallback list. An empty bids list gives false.
     */
    private fun isSupportBid(bids: List<Int>): Boolean {
        bids.forEach { bid ->
            fetchFallbackList().forEach {
                if (it.bid == bid) { // bids中任意一个bid命中接口，则发起兜底逻辑
                    return true
                }
            }
        }
        return false
    }

    /**
     * The key depends on order, so [1,2] and [2,1] keep separate retry counters.
     */
    private fun toKey(bids: List<Int>): String {
        return bids.joinToString(",")
    }

    // 使用本地配置(保底本地资源)
    private fun useLocalPackageList(curVersion: String): List<PackageInfo> {
        val ctx = config?.context?.applicationContext
        if (ctx == null) {
            OfflineLogger.e(TAG, "context is null")
            return emptyList()
        }
        val inputStream = ctx.assets.open(defaultLocalRespJsonFilePath)
        val json = inputStream.bufferedReader().use { it.readText() }
        return FallbackConfigParser.getFallbackConfigByVersion(curVersion, json)
    }

    /**
     * Gated on localNotExistBids. Bids without a fallback entry are dropped, and the order of the
     * remaining results follows the input list.
     */
    override fun fallbackRespond(
        bids: List<Int>,
        localNotExistBids: List<Int>
    ): List<PackageInfo> {
        if (!isSupportBid(localNotExistBids)) {
            return emptyList()
        }
        return localNotExistBids.mapNotNull { fetchFallbackPackageByBid(it) }
    }

    override fun getRetryInfo(
        bids: List<Int>,
        localNotExistBids: List<Int>,
        code: Int,
        msg: String
    ): IPackageCheckerRetryFallbackInterceptor.RetryInfo {
        // Unlike the other two checks, this one tests all bids, not just localNotExistBids.
        if (!isSupportBid(bids)) {
            return IPackageCheckerRetryFallbackInterceptor.RetryInfo(false, 0)
        }
        synchronized(bidRetriedTimes) {
            val key = toKey(bids)
            val curTimes = bidRetriedTimes[key] ?: 0
            val newTimes = curTimes + 1
            bidRetriedTimes[key] = newTimes
            // Example with maxRetryTimes=2: successive calls for one key give (true,1), (true,2),
            // then (false,0). The counter is then reset, so the next call gives (true,1) again.
            return if (newTimes <= maxRetryTimes) {
                IPackageCheckerRetryFallbackInterceptor.RetryInfo(
                    true, newTimes
                )
            } else {
                bidRetriedTimes[key] = 0
                IPackageCheckerRetryFallbackInterceptor.RetryInfo(
                    false, 0
                )
            }
        }
    }

    /**
     * Uses the same gate as fallbackRespond, so code and msg do not affect the decision.
     */
    override fun needFallback(
        bids: List<Int>,
        localNotExistBids: List<Int>,
        code: Int,
        msg: String
    ): Boolean {
        // 只要当前bid在管控范围内，则触发降级策略
        return isSupportBid(localNotExistBids)
    }

    override fun onAttach(config: OfflineConfig) {
        this.config = config
    }
}

/*
 * Declares the contract for offline packages keyed by an integer bid: loading one or many with a
 * callback or as a suspend call, watching state changes globally or per bid, reading and deleting
 * local copies, and verifying files and signatures.
 */
package com.tencent.kandian.offline

import com.tencent.kandian.offline.callback.OfflineCallback
import com.tencent.kandian.offline.callback.OfflineStateChangedListener
import com.tencent.kandian.offline.model.PackageInfo
import com.tencent.kandian.offline.net.IPackageCheckerRetryFallbackInterceptor
import java.io.File

interface IOfflineService {

    data class OfflineResult(
        val bid: Int,
        val code: Int,
        val msg: String?
    )

    /**
     * Only the bids that succeeded are listed, so a failed bid shows up solely by its absence.
     */
    data class BatchOfflineResult(
        val succeedBids: List<Int>,
        val code: Int,
        val msg: String?
    )

    /**
     * The callback defaults to null, so a caller may start a load without receiving its outcome.
     */
    fun load(bid: Int, callback: OfflineCallback<OfflineResult>? = null)

    fun batchLoad(bids: List<Int>, callback: OfflineCallback<BatchOfflineResult>? = null)

    suspend fun suspendLoad(bid: Int): OfflineResult

    suspend fun suspendBatchLoad(bids: List<Int>): BatchOfflineResult

    fun registerGlobalStateChangedListener(listener: OfflineStateChangedListener)

    fun unregisterGlobalStateChangedListener(listener: OfflineStateChangedListener)

    /**
     * Counterpart of the global listener pair, scoped to a single bid.
     */
    fun registerStateChangedListener(bid: Int, listener: OfflineStateChangedListener)

    fun unregisterStateChangedListener(bid: Int, listener: OfflineStateChangedListener)

    fun getLocalPathByBid(bid: Int): String?

    fun getLocalPackageInfo(bid: Int): PackageInfo?

    suspend fun loadAllLocalPackage(): List<PackageInfo>

    suspend fun clearAllLocalPackage()

    suspend fun deleteLocalPackage(bid: Int)

    /**
     * 设置检查包数失败重试兜底接口
     */
    fun setGlobalPackageCheckerRetryFallbackInterceptor(globalInterceptor: IPackageCheckerRetryFallbackInterceptor)

    /**
     * Per-bid counterpart to the global fallback interceptor; removal needs only the bid.
     */
    fun addPackageCheckerRetryFallbackInterceptor(bid: Int, interceptor: IPackageCheckerRetryFallbackInterceptor)

    fun removePackageCheckerRetryFallbackInterceptor(bid: Int)

    fun verifyFileSecure(bid: Int, suspectFile: File): Boolean

    suspend fun verifyFileSecureAsync(bid: Int, suspectFile: File): Boolean

    /**
     * @param bid
     * @return true-签名验证通过，false-签名验证失败
     */
    fun verifyLocalSign(bid: Int): Boolean
}

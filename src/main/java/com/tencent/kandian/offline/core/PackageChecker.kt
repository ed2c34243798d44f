/*
 * Checks a server for updates to offline packages keyed by integer bids, then stores and reports
 * the results. send drops bids that were requested too recently, builds one query URL from each
 * remaining bid and its local version, and hands it to the HTTP engine. A successful reply goes to
 * handleHttpRspSucceed; transport errors and bad replies go to handleHttpRspFailed, where the
 * retry/fallback interceptor picks retry, fallback packages or failure. Each outcome is reported
 * per task through the state dispatcher and once through the CheckUpdateCallback. requestBidCache
 * holds each bid's last request time across calls and is cleared before any retry.
 */
package com.tencent.kandian.offline.core

import android.net.Uri
import android.os.Build
import com.tencent.kandian.offline.OfflineConfig
import com.tencent.kandian.offline.callback.StateChangedDispatcher
import com.tencent.kandian.offline.log.OfflineLogger
import com.tencent.kandian.offline.model.PackageInfo
import com.tencent.kandian.offline.net.IHttpEngine
import com.tencent.kandian.offline.net.IPackageCheckerRetryFallbackInterceptor
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The package info manager is read for local versions and written with every parsed or fallback
 * package.
 */
class PackageChecker(
    private val packageInfoManager: PackageInfoManager,
    private val offlineConfig: OfflineConfig,
    private val stateDispatcher: StateChangedDispatcher,
    private val packageCheckerRetryFallbackInterceptor: IPackageCheckerRetryFallbackInterceptor
) {

    companion object {
        private const val TAG = "AK.OfflinePackage.PackageChecker"
        /**
         * Milliseconds, compared with differences of System.currentTimeMillis; a gap of exactly
         * 5000 still counts as too fast.
         */
        private const val MIN_REQUEST_TIME = 5000
    }

    private val httpEngine = offlineConfig.httpEngine
    /**
     * Maps a bid to the time of its last accepted request; isRequestTooFast is the only writer and
     * removeRequestBidCacheByBid the only remover.
     */
    private val requestBidCache = ConcurrentHashMap<Int, Long>()

    /** The update check's address: the setting kandian.offline.check.url (a server on this machine), else the host's. */
    private val checkUpdateUrl: String
        get() = System.getProperty("kandian.offline.check.url")
            ?: "https://${offlineConfig.offlineRequestHost ?: "offline.example"}/offline/check"

    private fun buildRequestUrl(bidVersions: List<String>): String {
        // Entries are joined with "|", so ["7_3", "9_0"] becomes "7_3|9_0"; removeSuffix drops
        // only the trailing separator.
        val bidVersionString =
            StringBuilder().apply {
                bidVersions.forEach { bidVersion ->
                    append("$bidVersion|")
                }
            }.removeSuffix("|")

        // uin is sent empty when no uinFetcher is configured, and t carries the current time in
        // milliseconds.
        return Uri.parse(checkUpdateUrl).buildUpon()
            .appendQueryParameter("pf", "3")
            .appendQueryParameter("osrelease", Build.VERSION.RELEASE)
            .appendQueryParameter("osver", Build.VERSION.SDK_INT.toString())
            .appendQueryParameter("qver", offlineConfig.clientVersion)
            .appendQueryParameter("delta", "0")
            .appendQueryParameter("bsdiff", "1")
            .appendQueryParameter("comp_bsdiff", "1")
            .appendQueryParameter("source", "0")
            .appendQueryParameter("uin", offlineConfig.uinFetcher?.invoke() ?: "")
            .appendQueryParameter("biz_hver", "$bidVersionString")
            .appendQueryParameter("t", System.currentTimeMillis().toString())
            .build()
            .toString()
    }

    /**
     * The check also reserves the slot: a passing bid has now recorded as its time. With last
     * 10000, a call at 14000 gives a gap of 4000, not above 5000, so it returns true; a call at
     * 15001 records 15001 and returns false. An unknown bid defaults to 0 and passes.
     */
    private fun isRequestTooFast(bid: Int): Boolean {
        // With limiting off the map is never touched, so later removals are no-ops.
        if (!offlineConfig.limitFrequencyEnabled) {
            return false
        }
        val lastRequestTime = requestBidCache[bid] ?: 0L
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastRequestTime > MIN_REQUEST_TIME) {
            requestBidCache[bid] = currentTime
        } else {
            return true
        }
        return false
    }

    fun send(bids: List<Int>, taskIdMap: Map<Int, String>, callback: CheckUpdateCallback) {
        // An empty list fails at once with 1012, before any bid is stamped.
        if (bids.isEmpty()) {
            OfflineLogger.e(TAG, "request bids empty")
            callback.onFailure(1012, "request bids empty")
            return
        }
        val realRequestBids = mutableListOf<Int>()
        val bidVersions = ArrayList<String>(bids.size)
        // A limited bid is reported failed and then completed, but only if it has a task id. It is
        // left out of the URL and realRequestBids, yet stays in bids, which the handlers receive.
        bids.forEach { bid ->
            if (isRequestTooFast(bid)) {
                val msg = "bid[$bid] request too fast!"
                OfflineLogger.i(TAG, msg)
                taskIdMap[bid]?.let { taskId ->
                    stateDispatcher.dispatchCheckUpdateFailed(
                        taskId, bid, 1011, msg
                    )
                    // checkUpdate阶段被拒，补发一条onCompleted使得生命周期闭环
                    stateDispatcher.dispatchOnCompleted(
                        taskId, bid, 1011, msg
                    )
                }
            } else {
                val packageInfo = packageInfoManager.getLocalPackageInfo(bid)
                // A bid with no local package is sent as version 0, e.g. bid 7 gives "7_0".
                bidVersions.add("${bid}_${packageInfo?.localVersion ?: 0}")
                realRequestBids.add(bid)
            }
        }
        // Reached only when every bid was limited; the per-task events were already sent in the
        // loop above.
        if (bidVersions.isEmpty()) {
            callback.onFailure(1011, "request too fast!")
            return
        }
        val requestUrl = buildRequestUrl(bidVersions)
        OfflineLogger.i(
            TAG, "start check bids[${bidVersions.joinToString(",")}], check request: $requestUrl"
        )
        httpEngine.request(requestUrl, object : IHttpEngine.HttpCallBack {
            override fun onFailure(errorMessage: String) {
                // Clears the timestamps so that a retry started by handleHttpRspFailed is not
                // rejected as too fast. Failures found while parsing a response clear the
                // timestamps only when a retry is chosen.
                bids.forEach {
                    removeRequestBidCacheByBid(it)
                }
                handleHttpRspFailed(
                    bids, realRequestBids, taskIdMap, 1001, errorMessage, callback
                )
            }

            override fun onSuccess(data: String?) {
                handleHttpRspSucceed(bids, realRequestBids, taskIdMap, data, callback)
            }

        })
    }

    /**
     * Collects the bids that have no local package and lets the interceptor choose among retry,
     * fallback and failure, in that order of precedence.
     */
    private fun handleHttpRspFailed(
        requestBids: List<Int>,
        realRequestBids: List<Int>,
        taskIdMap: Map<Int, String>,
        errorCode: Int,
        errorMsg: String,
        callback: CheckUpdateCallback
    ) {
        val localPkgNotFoundBids = mutableListOf<Int>()
        requestBids.forEach {
            // 本地不存在离线包的bid
            if (packageInfoManager.getLocalPackageInfo(it) == null) {
                localPkgNotFoundBids += it
            }
        }
        // 回调给调用层，判断是否需要重试
        val retryResult = packageCheckerRetryFallbackInterceptor.getRetryInfo(
            requestBids, localPkgNotFoundBids, errorCode, errorMsg
        )
        // The retry resends with the same callback, so that callback is answered by a later
        // attempt. The loop ends only when the interceptor stops returning needRetry.
        if (retryResult.needRetry) {
            OfflineLogger.i(
                TAG,
                "retry(${retryResult.curRetryNum}) request bids[${requestBids.joinToString(",")}]. code=$errorCode msg=$errorMsg"
            )

            // 通知进行重试
            requestBids.forEach { bid ->
                removeRequestBidCacheByBid(bid)
                // Timestamps are cleared for every bid first, so the resent request is not
                // rejected as too fast.
                taskIdMap[bid]?.let { taskId ->
                    stateDispatcher.dispatchCheckUpdateRetry(
                        taskId, bid, retryResult.curRetryNum, errorCode, errorMsg
                    )
                }
            }
            send(requestBids, taskIdMap, callback)
        } else if (packageCheckerRetryFallbackInterceptor.needFallback(
                requestBids,
                localPkgNotFoundBids,
                errorCode,
                errorMsg
            )
        ) {
            // 使用兜底降级处理
            OfflineLogger.i(
                TAG,
                "use fallback respond bids[${requestBids.joinToString(",")}]. code=$errorCode msg=$errorMsg"
            )
            // Each fallback package is matched to its bid, stored and dispatched only when that
            // bid has a task id, yet the callback receives the whole list.
            val packageList = packageCheckerRetryFallbackInterceptor.fallbackRespond(
                requestBids,
                localPkgNotFoundBids
            )
            // 通知进行降级
            requestBids.forEach { bid ->
                taskIdMap[bid]?.let { taskId ->
                    packageList.find { it.bid == bid }?.let {
                        packageInfoManager.updateLocalPackageInfo(it)
                        stateDispatcher.dispatchCheckUpdateFallback(
                            taskId, bid, it, errorCode, errorMsg
                        )
                    }
                }
            }
            // A size mismatch is only logged; the fallback still succeeds.
            if (realRequestBids.size != packageList.size) {
                OfflineLogger.e(
                    TAG,
                    "request bid's size(${realRequestBids.size}) not equals to fallback packageList's size(${packageList.size})"
                )
            }
            callback.onSuccess(packageList)
        } else {
            // 失败
            OfflineLogger.e(
                TAG, "request bids[${requestBids.joinToString(",")}] failure. code=$errorCode msg=$errorMsg"
            )
            // 通知错误
            requestBids.forEach { bid ->
                taskIdMap[bid]?.let { taskId ->
                    stateDispatcher.dispatchCheckUpdateFailed(
                        taskId, bid, errorCode, errorMsg
                    )
                }
            }
            // Every requested bid with a task id has already been told of the failure at this
            // point.
            callback.onFailure(errorCode, errorMsg)
        }
    }

    /**
     * Returns the "list" array, or null after the failure has already gone through
     * handleHttpRspFailed. Checks run in order: null body (1002), invalid JSON (1010), nonzero
     * "r", missing list (1009), empty list while bids were requested (1014).
     */
    private fun parseRspFromJson(
        requestBids: List<Int>,
        realRequestBids: List<Int>,
        taskIdMap: Map<Int, String>,
        data: String?,
        callback: CheckUpdateCallback
    ): JSONArray?{
        if (data == null) {
            handleHttpRspFailed(
                requestBids,
                realRequestBids,
                taskIdMap,
                1002,
                "response body is null",
                callback
            )
            OfflineLogger.e(TAG, "response body is null")
            return null
        }
        var jsonResult: JSONObject? = null
        try {
            jsonResult = JSONObject(data)
        } catch (e: JSONException) {
            handleHttpRspFailed(
                requestBids, realRequestBids, taskIdMap, 1010, e.message ?: "", callback
            )
            OfflineLogger.e(TAG, "json parse error", e)
            return null
        }
        // 拿到请求结果
        val resultCode = jsonResult.optInt("r", 0)
        // A reply without "r" counts as success, since optInt defaults to 0 here.
        if (resultCode != 0) {
            handleHttpRspFailed(
                requestBids, realRequestBids, taskIdMap, resultCode, "check update error", callback
            )
            OfflineLogger.e(TAG, "check update error, resultCode:$resultCode")
            return null
        }
        // 获取离线包列表
        val listJsonArray = jsonResult.optJSONArray("list")
        if (listJsonArray == null) {
            handleHttpRspFailed(
                requestBids, realRequestBids, taskIdMap, 1009, "list is null", callback
            )
            OfflineLogger.e(TAG, "list is null!")
            return null
        } else if (listJsonArray.length() == 0 && requestBids.isNotEmpty()) {
            // listJsonArray兜底逻辑，若为empty直接失败回调终结流程
            handleHttpRspFailed(
                requestBids, realRequestBids, taskIdMap, 1014, "list is empty", callback
            )
            OfflineLogger.e(TAG, "list is empty!")
            return null
        }
        return listJsonArray
    }

    private fun handleHttpRspSucceed(
        requestBids: List<Int>,
        realRequestBids: List<Int>,
        taskIdMap: Map<Int, String>,
        data: String?,
        callback: CheckUpdateCallback
    ) {
        // Null means the failure path has already answered the callback, so nothing is left to do.
        val listJsonArray = parseRspFromJson(requestBids, realRequestBids, taskIdMap, data, callback) ?: return
        OfflineLogger.i(TAG, "request success: $data")

        val packageList = mutableListOf<PackageInfo>()
        (0 until listJsonArray.length()).forEach { i ->
            // 解析离线包信息
            val itemInfo = listJsonArray.optJSONObject(i)
            // Entries that are not JSON objects are skipped without any report.
            if (itemInfo == null) return@forEach // 类比continue
            // A missing "bid" reads as 0, and a missing per-item "r" as -1, so such an item counts
            // as failed.
            val bid = itemInfo.optInt("bid")
            val errorCode = itemInfo.optInt("r", -1)
            val errorMsg = itemInfo.optString("msg")
            val packageInfo = if (errorCode == 0) {
                // Response fields are merged into the existing local record, or into a new
                // PackageInfo(bid), and stored before any success is dispatched.
                val packageInfo =
                    packageInfoManager.getLocalPackageInfo(bid) ?: PackageInfo(bid)
                packageInfo.convertFromHttpResponse(itemInfo)
                packageInfoManager.updateLocalPackageInfo(packageInfo)
                packageInfo
            } else {
                null
            }
            // Per-item failures are only logged; no task event or callback failure is sent for
            // them.
            if (packageInfo == null) {
                OfflineLogger.e(
                    TAG, "bid[$bid] check failure. errorCode = $errorCode, errorMsg = $errorMsg"
                )
            } else {
                packageList.add(packageInfo)
            }
        }
        // Bids absent from the reply get no event here, and the mismatch is only logged.
        if (realRequestBids.size != packageList.size) {
            OfflineLogger.e(
                TAG,
                "request bid's size(${realRequestBids.size}) not equals to packageList's size(${packageList.size})"
            )
        }
        // Succeed events go only to packages whose bid has a task id, while the callback receives
        // every parsed package.
        packageList.forEach { packageInfo ->
            taskIdMap[packageInfo.bid]?.let { taskId ->
                stateDispatcher.dispatchCheckUpdateSucceed(taskId, packageInfo.bid, packageInfo)
            }
        }
        callback.onSuccess(packageList)
    }

    /**
     * Resumes with code 0 and the package list on success, or with the error code, message and a
     * null list. With retries, the resumption may come from a later attempt.
     */
    suspend fun send(bids: List<Int>, taskIdMap: Map<Int, String>) = suspendCoroutine<CheckUpdateResponse> {
        send(
            bids,
            taskIdMap,
            object : CheckUpdateCallback {
                override fun onSuccess(packageInfoList: List<PackageInfo>) {
                    it.resume(
                        CheckUpdateResponse(
                            0, null, packageInfoList
                        )
                    )
                }

                override fun onFailure(code: Int, msg: String) {
                    it.resume(CheckUpdateResponse(code, msg, null))
                }
            })
    }

    /**
     * Lets callers lift the rate limit for one bid; with limiting off the map is empty, so this
     * has no effect.
     */
    fun removeRequestBidCacheByBid(bid: Int) {
        requestBidCache.remove(bid)
    }

    interface CheckUpdateCallback {
        fun onSuccess(packageInfoList: List<PackageInfo>)
        fun onFailure(code: Int, msg: String)
    }

    /**
     * Code 0 with a non-null list marks success in the suspend form; otherwise msg carries the
     * failure text.
     */
    data class CheckUpdateResponse(
        val code: Int,
        val msg: String?,
        val packageInfoList: List<PackageInfo>?
    )
}

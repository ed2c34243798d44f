/*
 * Decides whether the Flutter engine and app native libraries, delivered as offline packages, are
 * present and usable, and starts their download when they are not. Each library maps to a package
 * bid, and the build's 64-bit flag picks between two bids and two minimum versions. Being ready
 * takes three things: the .so file exists in the package directory, the offline service's
 * file-security and local-signature checks pass, and both local package versions reach their
 * minimums. Downloads run in a coroutine and then hand control back to
 * FlutterInitializer.initFlutterBoost with the retry count raised by one, so the init and download
 * steps keep alternating until MAX_RETRY_COUNT is reached.
 */
package com.tencent.kandian.biz.flutter.loader

import com.tencent.kandian.BuildConfig
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.biz.flutter.FlutterInitializer
import com.tencent.kandian.log.QLog
import com.tencent.kandian.offline.IOfflineService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File

object KdFlutterSoManager {
    const val TAG: String = "KdFlutterSoManager"

    // flutter engine
    private const val FLUTTER_ENGINE_SO_NAME: String = "libflutter.so"
    private const val FLUTTER_ENGINE_BID_32: Int = 4725
    private const val FLUTTER_ENGINE_BID_64: Int = 4876
    /**
     * Chosen once, when the object is initialised, from BuildConfig.IS_64_BIT; the same pattern
     * picks the app bid and both minimum versions below.
     */
    private val FLUTTER_ENGINE_BID: Int =
        if (BuildConfig.IS_64_BIT) FLUTTER_ENGINE_BID_64 else FLUTTER_ENGINE_BID_32
    private const val FLUTTER_NAME: String = "flutter"

    // flutter app
    private const val FLUTTER_APP_SO_NAME: String = "libapp.so"
    private const val FLUTTER_APP_BID_32: Int = 4726
    private const val FLUTTER_APP_BID_64: Int = 4877
    private val FLUTTER_APP_BID: Int =
        if (BuildConfig.IS_64_BIT) FLUTTER_APP_BID_64 else FLUTTER_APP_BID_32
    private const val APP_NAME: String = "app"

    // 允许的下载重试次数
    private const val MAX_RETRY_COUNT: Int = 3

    // 实际下载的版本要大于等于最小版本
    // 此处是32位的版本
    // flutter engine 32 最小的版本号
    private const val FLUTTER_SO_MIN_VERSION_32: Int = 117576
    // flutter app 32 最小的版本号
    private const val APP_SO_MIN_VERSION_32: Int = 117577

    // 实际下载的版本要大于等于最小版本
    // 此处是64位的版本
    // flutter engine 64 最小的版本号
    private const val FLUTTER_SO_MIN_VERSION_64: Int = 117574
    // flutter app 64 最小的版本号
    private const val APP_SO_MIN_VERSION_64: Int = 117575

    private val flutterEngineMinVersion = if (BuildConfig.IS_64_BIT) FLUTTER_SO_MIN_VERSION_64 else FLUTTER_SO_MIN_VERSION_32
    private val flutterAppMinVersion = if (BuildConfig.IS_64_BIT) APP_SO_MIN_VERSION_64 else APP_SO_MIN_VERSION_32


    /** Hands out the app's offline package service (the runtime's). */
    var offlineServiceProvider: () -> IOfflineService = { KanDianApplication.runtime.offlineService }

    private val offlineService: IOfflineService by lazy {
        offlineServiceProvider()
    }

    /**
     * flutter native 默认不存在于app内
     * 需要走动态下载
     */
    private fun isFlutterAppDownloadFinished(): Boolean {
        val isExist = File(getFlutterAppSoPath()).exists()
        QLog.i(TAG, "[isFlutterAppDownloadFinished] isExist = $isExist, appPath = ${getFlutterAppSoPath()}")
        return isExist
    }

    /**
     * flutter engine 默认不存在于app内
     * 需要走动态下载
     */
    private fun isFlutterEngineDownloadFinished(): Boolean {
        val isExist = File(getFlutterEngineSoPath()).exists()
        QLog.i(TAG, "[isFlutterEngineDownloadFinished] isExist = $isExist, enginePath = ${getFlutterEngineSoPath()}")
        return isExist
    }

    /**
     * 校验本地签名以及文件安全，两者都通过才返回true
     */
    private fun isOfflineFileVerified(bid: Int, verifiedFilePath: String): Boolean {
        val verifiedFile = File(verifiedFilePath)
        val isFileSecureVerified =
            if (verifiedFile.exists()) offlineService.verifyFileSecure(bid, verifiedFile) else false
        // Runs even when the file check already failed, because both results are computed before
        // the && and the log reports both.
        val isLocalSignVerified = offlineService.verifyLocalSign(bid)
        QLog.i(
            TAG,
            "[isOfflineFileVerified], bid = $bid, verifiedFilePath = $verifiedFilePath, isLocalSignVerified = $isLocalSignVerified, isFileSecureVerified = $isFileSecureVerified"
        )
        return isLocalSignVerified && isFileSecureVerified
    }

    private fun isOfflineVersionValid(): Boolean {
        val flutterEngineInfo = offlineService.getLocalPackageInfo(FLUTTER_ENGINE_BID)
        val flutterAppInfo = offlineService.getLocalPackageInfo(FLUTTER_APP_BID)
        // Elvis binds tighter than >=, so this compares (localVersion ?: 0) with the minimum; a
        // package with no local info fails because 0 is below any minimum here.
        val isEngineVersionValid = flutterEngineInfo?.localVersion?:0 >= flutterEngineMinVersion
        val isAppVersionValid = flutterAppInfo?.localVersion?:0 >= flutterAppMinVersion
        QLog.i(
            TAG,
            "[isOfflineVersionValid] flutterEngineInfo bid = $FLUTTER_ENGINE_BID, flutterEngineMinVersion = $flutterEngineMinVersion, flutterEngineLocalVersion = ${flutterEngineInfo?.localVersion}, isEngineVersionValid = $isEngineVersionValid." +
                    "\nflutterAppInfo bid = $FLUTTER_APP_BID, flutterAppMinVersion = $flutterAppMinVersion, flutterAppLocalVersion = ${flutterAppInfo?.localVersion}, isAppVersionValid = $isAppVersionValid"
        )
        return isEngineVersionValid && isAppVersionValid
    }

    /**
     * 是否校验通过并且是最小版本的
     */
    fun checkFlutterEngineAndAppIsReady(): Boolean {
        // The && short-circuits, so the app files are not checked when the engine is not ready.
        // The version check on the next line always runs.
        val isEngineAndAppReady = isFlutterEngineReady() && isFlutterAppReady()
        val isVersionValid = isOfflineVersionValid()
        QLog.i(TAG, "[checkFlutterEngineAndAppIsReady] isEngineAndAppReady = $isEngineAndAppReady, isVersionValid = $isVersionValid")
        return isEngineAndAppReady && isVersionValid
    }

    /**
     * 此处是下载失败之后都会去重试
     * retryFailedCallback 如果超过MAX_RETRY_COUNT，还是无法下载成功的回退处理
     */
    fun downloadSoAndInitFlutterBoost(
        initFinishedCallback: FlutterInitializer.IFlutterBoostInitCallback?,
        retryCount: Int,
        retryFailedCallback: (() -> Unit)?
    ) {
        QLog.i(TAG, "[downloadFlutterEngineAndApp], retryCount = $retryCount")
        // With MAX_RETRY_COUNT = 3, calls with retryCount 0, 1 and 2 start a download; the call
        // with 3 only runs the fallback.
        if (retryCount >= MAX_RETRY_COUNT) {
            // 重试次数已用完
            retryFailedCallback?.invoke()
            return
        }
        val bids = ArrayList<Int>()
        bids.add(FLUTTER_ENGINE_BID)
        bids.add(FLUTTER_APP_BID)
        // Returns at once; the batch load and the follow-up initFlutterBoost call happen later on
        // a background coroutine.
        GlobalScope.launch {
            val result = offlineService.suspendBatchLoad(bids)
            val bids = result.succeedBids
            // A code of 0 means the batch load succeeded; any other code is logged with its
            // message and reported.
            if (result.code == 0) {
                QLog.i(TAG, "[downloadFlutterEngineAndApp] succeed to load bids : ${bids.toTypedArray().contentToString()}")
            } else {
                QLog.eWithReport(
                    TAG,
                    "[downloadFlutterEngineAndApp] failed to load due to errorCode${result.code} errorMsg: ${result.msg}",
                    "com/tencent/kandian/biz/flutter/loader/KdFlutterSoManager\$downloadSoAndInitFlutterBoost\$2",
                    "invokeSuspend",
                    "97"
                )
            }
            // 递归
            FlutterInitializer.initFlutterBoost(initFinishedCallback, retryCount + 1, retryFailedCallback)
        }
    }

    fun getFlutterAppDirPath(): String {
        val localAppDirPath = offlineService.getLocalPathByBid(FLUTTER_APP_BID)
        // Gives an empty string when the service has no path for the bid.
        return localAppDirPath?:""
    }


    /**
     * 方法依赖接口返回
     */
    fun getFlutterAppSoPath(): String {
        // If the service returns null, the template writes the text "null" in front of the
        // separator, so the existence check then looks at that literal path. The engine path below
        // is built the same way.
        return "${offlineService.getLocalPathByBid(FLUTTER_APP_BID)}${File.separator}${FLUTTER_APP_SO_NAME}"
    }

    /**
     * 方法依赖接口返回
     */
    fun getFlutterEngineSoPath(): String {
        return "${offlineService.getLocalPathByBid(FLUTTER_ENGINE_BID)}${File.separator}${FLUTTER_ENGINE_SO_NAME}"
    }

    /**
     * app so 下载完成，并且校验文件签名通过
     */
    fun isFlutterAppReady(): Boolean {
        // 只有当下载完成并且app文件校验通过才返回true
        return isFlutterAppDownloadFinished() && isOfflineFileVerified(FLUTTER_APP_BID, getFlutterAppSoPath())
    }

    /**
     * engine so 下载完成，并且校验文件签名通过
     */
    fun isFlutterEngineReady(): Boolean {
        // 只有当下载完成并且engine文件校验通过才返回true
        return isFlutterEngineDownloadFinished() && isOfflineFileVerified(FLUTTER_ENGINE_BID, getFlutterEngineSoPath())
    }
}

/*
 * Checks, downloads and unpacks offline packages by bid, and tracks the local copies. A load first
 * asks the package checker which bids need updating and deletes any local package marked expired.
 * Each bid that needs an update is downloaded through the download manager, then unpacked either
 * as a normal package or as a diff patch that is merged first, and finally recorded as a local
 * bid. Every task gets a taskId that is used to send start, already-latest and completed events
 * through one shared state dispatcher. Single loads of the same bid are joined under a mutex, so
 * concurrent callers await one Deferred. All helpers are built lazily from the one config that the
 * Builder fills in.
 */
package com.tencent.kandian.offline

import android.content.Context
import android.text.TextUtils
import com.tencent.kandian.offline.IOfflineService.BatchOfflineResult
import com.tencent.kandian.offline.IOfflineService.OfflineResult
import com.tencent.kandian.offline.callback.OfflineCallback
import com.tencent.kandian.offline.callback.OfflineStateChangedListener
import com.tencent.kandian.offline.callback.StateChangedDispatcher
import com.tencent.kandian.offline.core.DeCompressor
import com.tencent.kandian.offline.core.DeCompressor.UnpackResult
import com.tencent.kandian.offline.core.DownloadManager
import com.tencent.kandian.offline.core.FileFinder
import com.tencent.kandian.offline.core.InnerPackageCheckerRetryFallbackInterceptor
import com.tencent.kandian.offline.core.PackageChecker
import com.tencent.kandian.offline.core.PackageInfoManager
import com.tencent.kandian.offline.core.SecurityManager
import com.tencent.kandian.offline.core.TaskManager
import com.tencent.kandian.offline.log.ILogger
import com.tencent.kandian.offline.log.OfflineLogger
import com.tencent.kandian.offline.model.PackageInfo
import com.tencent.kandian.offline.net.IDownloader
import com.tencent.kandian.offline.net.IHttpEngine
import com.tencent.kandian.offline.net.IPackageCheckerRetryFallbackInterceptor
import com.tencent.kandian.offline.preset.DefaultDownloader
import com.tencent.kandian.offline.preset.DefaultHttpEngine
import com.tencent.kandian.offline.log.ILogger.DefaultLogger
import com.tencent.kandian.offline.util.FileUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * offline包服务接口实现类
 */
class OfflineService private constructor(private val config: OfflineConfig) : IOfflineService {
    /**
     * One dispatcher is shared by the download manager, the decompressor, the package checker and
     * this class, so all events for a taskId reach the same registered listeners.
     */
    private val stateChangedDispatcher: StateChangedDispatcher by lazy { StateChangedDispatcher() }

    /**
     * Internal so other classes in the module can resolve package paths from the same config. It
     * is also passed to the package info manager, the security manager and the decompressor.
     */
    internal val fileFinder: FileFinder by lazy { FileFinder(config) }

    private val downloadManager: DownloadManager by lazy {
        DownloadManager(config, stateChangedDispatcher)
    }

    internal val packageInfoManager: PackageInfoManager by lazy {
        PackageInfoManager(fileFinder)
    }

    private val securityManager: SecurityManager by lazy {
        SecurityManager(fileFinder)
    }

    private val deCompressor: DeCompressor by lazy {
        DeCompressor(fileFinder, stateChangedDispatcher)
    }

    /**
     * The lambda reads innerPackageCheckerRetryFallbackInterceptor, which is declared below it.
     * This works because a lazy body first runs on access, after every property initializer of the
     * constructor has finished.
     */
    private val packageChecker: PackageChecker by lazy {
        PackageChecker(packageInfoManager, config, stateChangedDispatcher, innerPackageCheckerRetryFallbackInterceptor)
    }

    /**
     * Created eagerly and attached to config at construction, so the add, remove and set
     * interceptor methods work before any check has run.
     */
    private val innerPackageCheckerRetryFallbackInterceptor = InnerPackageCheckerRetryFallbackInterceptor().apply {
        onAttach(config)
    }

    /**
     * Maps a bid to its in-flight Deferred so suspendLoad can join a running load instead of
     * starting a second one.
     */
    private val taskManager: TaskManager by lazy { TaskManager() }

    /**
     * Guards the lookup-then-add in suspendLoad so two callers cannot both see no task and both
     * start one.
     */
    private val taskLookupMutex = Mutex()

    /**
     * Outcome of one download and unpack: code 0 with a null msg on success, otherwise the code
     * and msg of the step that failed.
     */
    data class SingleDownloadAndUnpackResult(
        val bid: Int,
        val code: Int,
        val msg: String?
    )

    init {
        // Runs in the constructor, before any lazy component exists, so their logging goes to the
        // configured logger.
        OfflineLogger.setLogger(config.logger)
    }

    private suspend fun deleteExpiredPackage(bid: Int) {
        OfflineLogger.i(TAG, "delete expired package : bid=$bid")
        // Reuses deleteLocalPackage, so the bid directory, the cached info and the local bid
        // record are removed together.
        deleteLocalPackage(bid)
    }

    /**
     * Millisecond time plus bid, for example time 1000 and bid 7 give "1000_7". Two calls in the
     * same millisecond for the same bid get equal ids.
     */
    private fun generateTaskId(bid: Int) = "${System.currentTimeMillis()}_$bid"

    /**
     * A null taskId suppresses completion events, but the cache and local-bid bookkeeping below
     * still happens.
     */
    internal suspend fun singleDownloadAndUnpack(taskId: String?, packageInfo: PackageInfo): SingleDownloadAndUnpackResult {
        val bid = packageInfo.bid

        // 单下载
        val singleDownloadResult = downloadManager.singleDownload(taskId, packageInfo)
        val downloadFilePath = singleDownloadResult.downloadFilePath
        // A non-zero code or a missing file path both count as a failed download. No unpack is
        // tried in that case.
        if (singleDownloadResult.code != 0 || downloadFilePath == null) {
            // Clears the checker's per-bid request cache on failure, so the next check for this
            // bid is not answered from that cache.
            packageChecker.removeRequestBidCacheByBid(packageInfo.bid)
            if (taskId != null) {
                stateChangedDispatcher.dispatchOnCompleted(taskId, bid, singleDownloadResult.code, singleDownloadResult.msg ?: "")
            }
            return SingleDownloadAndUnpackResult(bid, singleDownloadResult.code, singleDownloadResult.msg)
        }

        // 解压
        val packageInfoFetchedFromServer = singleDownloadResult.info
        // The diff decision uses the info returned by the download, not the packageInfo argument,
        // because the downloaded package decides whether a merge step is needed.
        val unpackResult = if (!packageInfoFetchedFromServer.isDiffPatch) {
            unpackNormal(taskId, packageInfoFetchedFromServer)
        } else {
            unpackForDiffPatch(taskId, packageInfoFetchedFromServer, downloadFilePath)
        }
        if (unpackResult.code != 0) {
            packageChecker.removeRequestBidCacheByBid(packageInfo.bid)
            if (taskId != null) {
                stateChangedDispatcher.dispatchOnCompleted(taskId, bid, unpackResult.code, unpackResult.msg ?: "")
            }
            return SingleDownloadAndUnpackResult(bid, unpackResult.code, unpackResult.msg)
        }

        // The bid is recorded as local only after both download and unpack have succeeded.
        packageInfoManager.addLocalBid(packageInfo.bid)

        if (taskId != null) {
            stateChangedDispatcher.dispatchOnCompleted(taskId, bid, 0, "")
        }
        return SingleDownloadAndUnpackResult(bid, 0, null)
    }

    private suspend fun suspendBatchLoadInternal(bids: List<Int>): BatchOfflineResult {
        // 成功与否都触发开始下载的回调
        val bid2TaskIdMap = mutableMapOf<Int, String>()
        bids.forEach {
            val taskId = generateTaskId(it)
            bid2TaskIdMap[it] = taskId

            // Every requested bid gets a start event before the request is sent, whether or not it
            // later succeeds.
            stateChangedDispatcher.dispatchOnStart(taskId, it)
        }

        // One checker request covers all bids. The map lets the checker tag its events with each
        // bid's taskId.
        val response = packageChecker.send(bids, bid2TaskIdMap)
        val packageList = response.packageInfoList
        if (response.code != 0 || packageList == null) {
            // When the whole request fails, every bid is completed with the same response code and
            // message.
            bids.forEach {
                val taskId = bid2TaskIdMap[it] ?: return@forEach
                stateChangedDispatcher.dispatchOnCompleted(taskId, it, response.code, response.msg ?: "")
            }

            return BatchOfflineResult(bids, response.code, response.msg)
        }

        // 过滤出需要初更
        val localExpiredPackages = mutableListOf<PackageInfo>()
        val needUpdatePackages = mutableListOf<PackageInfo>()
        val alreadyLatestVersionList = mutableListOf<Int>()
        // Expiry and update are checked separately. A package can be both, in which case it is
        // deleted first and then downloaded again.
        packageList.forEach {
            if (it.isLocalExpired) {
                localExpiredPackages.add(it)
            }

            if (it.isNeedUpdate) {
                needUpdatePackages.add(it)
            } else {
                val msg = "bid: ${it.bid} is already the latest version"
                OfflineLogger.i(TAG, msg)
                val taskId = bid2TaskIdMap[it.bid]
                if (taskId != null) {
                    // An already-latest package gets two events: the already-latest event carrying
                    // its info, and a completion with code 0.
                    stateChangedDispatcher.dispatchAlreadyLatestVersion(taskId, it.bid, it)
                    stateChangedDispatcher.dispatchOnCompleted(taskId, it.bid, 0, msg)
                }
                alreadyLatestVersionList.add(it.bid)
            }
        }

        // 过期的清除了吧
        localExpiredPackages.forEach {
            // Deletion happens before any download, so an expired package that also needs an
            // update is rebuilt from fresh files.
            deleteExpiredPackage(it.bid)
        }

        // 批量初更
        return withContext(Dispatchers.IO) {
            // Updates run one after another on the IO dispatcher. A package whose bid has no
            // taskId in the map is skipped.
            needUpdatePackages.forEach {
                val unpackResult = singleDownloadAndUnpack(bid2TaskIdMap[it.bid] ?: return@forEach, it)
                if (unpackResult.code == 0) {
                    packageInfoManager.removePackageInfoCachedByBid(it.bid)
                    alreadyLatestVersionList.add(it.bid)
                }
            }

            // The list holds the bids that were already latest plus those updated here, while
            // failed bids are simply left out and the code stays 0. For example, bids [1,2,3]
            // where 1 is latest, 2 updates and 3 fails give [1,2] with code 0.
            BatchOfflineResult(alreadyLatestVersionList, 0, null)
        }
    }

    /**
     * 实际执行更新的方法
     */
    internal suspend fun suspendLoadInternal(bid: Int): OfflineResult {
        // 成功与否都触发开始下载的回调
        val taskId = generateTaskId(bid)
        // The start event is sent before the check, so every call that returns below has already
        // sent one start event.
        stateChangedDispatcher.dispatchOnStart(taskId, bid)

        // 加载包的版本等信息并获取最新包信息
        val response = packageChecker.send(arrayListOf(bid), mapOf(bid to taskId))
        // A non-zero code or a null list both end the task with the checker's code and message.
        val packageList = response.packageInfoList
        if (response.code != 0 || packageList == null) {
            stateChangedDispatcher.dispatchOnCompleted(taskId, bid, response.code, response.msg ?: "")
            return OfflineResult(bid, response.code, response.msg)
        }

        // An empty package list for this single bid is reported as code 1015.
        val packageInfo = packageList.firstOrNull() ?: run {
            stateChangedDispatcher.dispatchOnCompleted(taskId, bid, 1015, "bid: $bid request but no response")
            return OfflineResult(bid, 1015, "bid: $bid request but no response")
        }
        // 过期的清除了吧
        if (packageInfo.isLocalExpired) {
            // An expired local copy is removed whether or not a newer version is then downloaded.
            deleteExpiredPackage(packageInfo.bid)
        }

        // An already-latest package counts as success with code 0, so callers need not treat it as
        // an error.
        if (!packageInfo.isNeedUpdate) {
            val msg = "bid: $bid is already the latest version"
            OfflineLogger.i(TAG, msg)
            stateChangedDispatcher.dispatchAlreadyLatestVersion(taskId, packageInfo.bid, packageInfo)
            stateChangedDispatcher.dispatchOnCompleted(taskId, bid, 0, msg)
            // 这里是没有失败的，兼容已是最新的情况，返回OfflineResult.code = 0
            return OfflineResult(bid, 0, msg)
        }

        val unpackResult = singleDownloadAndUnpack(taskId, packageInfo)

        return if (unpackResult.code != 0) {
            OfflineResult(bid, unpackResult.code, unpackResult.msg)
        } else {
            // After a successful update the cached info for the bid is dropped, so the entry from
            // before the update is not returned later.
            packageInfoManager.removePackageInfoCachedByBid(bid)
            OfflineResult(bid, 0, null)
        }
    }

    private suspend fun unpackForDiffPatch(taskId: String?, targetPackageInfo: PackageInfo, downloadFilePath: String): UnpackResult {
        // The downloaded patch is merged first, and only a merged result is then unpacked. The
        // first non-zero code stops the chain.
        val mergeResult = deCompressor.mergeDiff(taskId, targetPackageInfo, downloadFilePath)
        if (mergeResult.code != 0) {
            return UnpackResult(targetPackageInfo, mergeResult.code, mergeResult.msg)
        }

        val unpackResult = deCompressor.unpack(taskId, targetPackageInfo)
        if (unpackResult.code != 0) {
            return UnpackResult(targetPackageInfo, unpackResult.code, unpackResult.msg)
        }

        return UnpackResult(targetPackageInfo, 0, null)
    }

    private suspend fun unpackNormal(taskId: String?, targetPackageInfo: PackageInfo): UnpackResult {
        // A normal package goes through two steps: unpackTwiceCompressFile, then unpack. Each
        // failure returns its own code and message.
        val unzipResult = deCompressor.unpackTwiceCompressFile(taskId, targetPackageInfo)
        if (unzipResult.code != 0) {
            return UnpackResult(targetPackageInfo, unzipResult.code, unzipResult.msg)
        }

        val unpackResult = deCompressor.unpack(taskId, targetPackageInfo)
        if (unpackResult.code != 0) {
            return UnpackResult(targetPackageInfo, unpackResult.code, unpackResult.msg)
        }

        return UnpackResult(targetPackageInfo, 0, null)
    }

    override fun addPackageCheckerRetryFallbackInterceptor(bid: Int, interceptor: IPackageCheckerRetryFallbackInterceptor) {
        innerPackageCheckerRetryFallbackInterceptor.addInterceptor(bid, interceptor)
    }

    override fun batchLoad(bids: List<Int>, callback: OfflineCallback<BatchOfflineResult>?) {
        // Fire-and-forget in GlobalScope, so the callback runs on that scope's default dispatcher,
        // not the caller's thread. A null callback discards the result.
        GlobalScope.launch {
            val result = suspendBatchLoad(bids)
            callback?.onFinished(result)
        }
    }

    override suspend fun clearAllLocalPackage() {
        withContext(Dispatchers.IO) {
            OfflineLogger.i(TAG, "clear all local package")
            val rootFile = File(config.offlineRootPath)
            // If the root directory does not exist, nothing is done, and the in-memory caches are
            // left as they are.
            if (rootFile.exists()) {
                // The caches are cleared before the files are deleted, and stay cleared even when
                // the deletion fails and only an error is logged.
                packageInfoManager.clearPackageInfoCached()
                packageInfoManager.clearLocalBids()
                if (!FileUtil.deleteFile(rootFile)) {
                    OfflineLogger.e(TAG, "clear all local package failure!")
                }
            }
        }
    }

    override suspend fun deleteLocalPackage(bid: Int) {
        withContext(Dispatchers.IO) {
            // 删除bid目录
            val bidDir = File(fileFinder.getPackageRootPathOfBid(bid))
            // Whatever deleted turns out to be, the caches and the local bid record below are
            // cleared, and the result is only logged.
            val deleted = FileUtil.deleteFile(bidDir)

            // 清除缓存
            packageInfoManager.removePackageInfoCachedByBid(bid)
            packageInfoManager.deleteLocalBid(bid)

            OfflineLogger.i(TAG, "delete local package : bid = $bid, deleted = $deleted")
        }
    }

    override fun getLocalPackageInfo(bid: Int): PackageInfo? {
        return packageInfoManager.getLocalPackageInfo(bid)
    }

    override fun getLocalPathByBid(bid: Int): String? {
        // Returns the path only if the bid directory is on disk, otherwise null.
        val localRoot = fileFinder.getPackageRootPathOfBid(bid)
        if (!File(localRoot).exists()) {
            return null
        }
        return localRoot
    }

    override fun load(bid: Int, callback: OfflineCallback<OfflineResult>?) {
        // Goes through suspendLoad, so it shares the duplicate-bid joining with direct suspend
        // callers.
        GlobalScope.launch {
            val result = suspendLoad(bid)
            callback?.onFinished(result)
        }
    }

    override suspend fun loadAllLocalPackage(): MutableList<PackageInfo> {
        return withContext(Dispatchers.IO) {
            // Reads on the IO dispatcher and returns a new mutable list copied from the loaded
            // infos.
            packageInfoManager.loadAllLocalPackageInfo().toMutableList()
        }
    }

    override fun registerGlobalStateChangedListener(listener: OfflineStateChangedListener) {
        stateChangedDispatcher.registerGlobalListener(listener)
    }

    override fun registerStateChangedListener(bid: Int, listener: OfflineStateChangedListener) {
        stateChangedDispatcher.registerListener(bid, listener)
    }

    override fun removePackageCheckerRetryFallbackInterceptor(bid: Int) {
        innerPackageCheckerRetryFallbackInterceptor.removeInterceptor(bid)
    }

    override fun setGlobalPackageCheckerRetryFallbackInterceptor(globalInterceptor: IPackageCheckerRetryFallbackInterceptor) {
        innerPackageCheckerRetryFallbackInterceptor.setGlobalInterceptor(globalInterceptor)
    }

    /**
     * coroutineScope ties the batch work to the caller's coroutine, so cancelling the caller
     * cancels it.
     */
    override suspend fun suspendBatchLoad(bids: List<Int>): BatchOfflineResult = coroutineScope {
        suspendBatchLoadInternal(bids)
    }

    override suspend fun suspendLoad(bid: Int): OfflineResult = coroutineScope {
        // 查下是否已经在队列里，若在则等待，否则添加到队列中
        val loadTask = taskLookupMutex.withLock {
            val existingTask = taskManager.getTaskByBid(bid)
            if (existingTask == null) {
                // 新建task执行suspendLoadInternal，并等待结果
                val newTask = async {
                    suspendLoadInternal(bid)
                }
                OfflineLogger.i(TAG, "new task enqueue. bid=$bid")
                taskManager.addTask(bid, newTask)
                newTask
            } else {
                OfflineLogger.i(TAG, "task already in queue. bid=$bid")
                existingTask
            }
        }

        // Each awaiter calls removeTask after its await returns, so a load of the bid that starts
        // after that begins a new task.
        loadTask.await().apply {
            OfflineLogger.i(TAG, "task done. bid=$bid")
        }.also {
            taskManager.removeTask(bid)
        }
    }

    override fun unregisterGlobalStateChangedListener(listener: OfflineStateChangedListener) {
        stateChangedDispatcher.unregisterGlobalListener(listener)
    }

    override fun unregisterStateChangedListener(bid: Int, listener: OfflineStateChangedListener) {
        stateChangedDispatcher.unregisterListener(bid, listener)
    }

    override fun verifyFileSecure(bid: Int, suspectFile: File): Boolean {
        // Runs on the calling thread, while verifyFileSecureAsync runs the same check on the IO
        // dispatcher.
        return securityManager.verifyFileSecure(bid, suspectFile)
    }

    override suspend fun verifyFileSecureAsync(bid: Int, suspectFile: File) =
        withContext(Dispatchers.IO) { securityManager.verifyFileSecure(bid, suspectFile) }

    override fun verifyLocalSign(bid: Int) = securityManager.verifySign(bid)

    /**
     * 用于生成OfflineService实例的Builder
     */
    class Builder(
        context: Context,
        logger: ILogger = DefaultLogger(),
        downloader: IDownloader = DefaultDownloader(context),
        httpEngine: IHttpEngine = DefaultHttpEngine()
    ) {
        // Built once from the constructor arguments. The setters below change it in place, and
        // build() hands this same object to the service.
        private val config: OfflineConfig = OfflineConfig(context, logger, downloader, httpEngine)

        fun build(): IOfflineService {
            return OfflineService(config)
        }

        fun getConfig(): OfflineConfig {
            return config
        }

        /**
         * 设置客户端版本号
         *
         * @param clientVersion 客户端版本号，为空时使用"0"
         * @return
         */
        fun setClientVersion(clientVersion: String): Builder {
            // A null or empty version is stored as "0".
            config.clientVersion = if (TextUtils.isEmpty(clientVersion)) "0" else clientVersion

            return this
        }

        /**
         * 设置离线包下载的根目录的绝对路径，
         * 如"getExternalFilesDir?.canonicalPath + File.separator + "offline_engine"
         *
         * @param offlineRoot 离线包文件根目录路径，会自动补上末尾缺少的路径分隔符
         * @return
         */
        fun setOfflineRoot(offlineRoot: String): Builder {
            // Adds a missing trailing separator, for example "/data/offline" becomes
            // "/data/offline/".
            val fixedOfflineRoot = if (!offlineRoot.endsWith(File.separator)) offlineRoot + File.separator else offlineRoot
            config.offlineRootPath = fixedOfflineRoot

            // Only when no temp path is set yet, it defaults to a ".temp" folder under the root,
            // for example "/data/offline/.temp/". A temp path set earlier through setOfflineTemp
            // is kept.
            if (TextUtils.isEmpty(config.offlineTempPath)) {
                config.offlineTempPath = config.offlineRootPath + ".temp" + File.separator
            }
            return this
        }

        /**
         * 设置离线包下载时的临时目录的绝对路径，
         * 如"getExternalFilesDir?.canonicalPath + File.separator + "offline_temp"
         *
         * @param offlineTemp 离线包下载时的临时文件目录全路径
         * @return
         */
        fun setOfflineTemp(offlineTemp: String): Builder {
            // Adds a missing trailing separator. Called after setOfflineRoot, this replaces the
            // temp path that method derived.
            val fixedOfflineTemp = if (!offlineTemp.endsWith(File.separator)) offlineTemp + File.separator else offlineTemp
            config.offlineTempPath = fixedOfflineTemp

            return this
        }

        /**
         * 设置离线包请求时使用的host
         *
         * @param host 请求使用的host
         * @return
         */
        fun setRequestHost(host: String): Builder {
            // Stored as given, without any checks or normalization.
            config.offlineRequestHost = host

            return this
        }

        /**
         * 设置获取uin的方法或者属性
         *
         * @param fetcher
         * @return
         */
        fun setUinFetcher(fetcher: () -> String): Builder {
            // The function is stored, not called, so its value is read whenever the config uses
            // it.
            config.uinFetcher = fetcher

            return this
        }
    }

    companion object {
        /**
         * Log tag shared by all messages from this class.
         */
        private const val TAG = "AK.OfflinePackage.OfflineService"
    }
}

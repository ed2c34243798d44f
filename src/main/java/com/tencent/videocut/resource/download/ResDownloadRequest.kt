/*
 * Serves one resource download request. send builds a single result LiveData on its first call and
 * returns that same LiveData on every later call. It posts PENDING, then on an IO coroutine it
 * either reuses a file the database marks as downloaded, unzips a zip left on disk, or starts a
 * downloader task. The task's LiveData feeds the result. The inner DataProcessor unzips the
 * finished file and writes the completion record through the DAO before the info is published.
 * Finished, failed and cancelled paths call notifyFinish, which passes the constructor's path to
 * IReqCallback.
 */
package com.tencent.videocut.resource.download

import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.tencent.logger.Logger
import com.tencent.videocut.download.DownloadConfig
import com.tencent.videocut.download.DownloadError
import com.tencent.videocut.download.DownloadInfo
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.download.DownloadableRes
import com.tencent.videocut.download.IDataProcessor
import com.tencent.videocut.download.IDownloader
import com.tencent.videocut.download.RelativeDownload
import com.tencent.videocut.entity.ResourceDownloadEntity
import com.tencent.videocut.resource.ResourceDownloadDao
import com.tencent.videocut.resource.ext.checkFile
import com.tencent.videocut.resource.ext.checkVersion
import com.tencent.videocut.resource.ext.getTargetPath
import com.tencent.videocut.resource.ext.isDownloaded
import com.tencent.videocut.resource.ext.isZip
import com.tencent.videocut.resource.ext.markDownloadCompleteToDb
import com.tencent.videocut.resource.ext.markNotDownloadToDb
import com.tencent.videocut.resource.ext.resolveSavePath
import com.tencent.videocut.resource.ext.synQueryDownloadEntity
import com.tencent.videocut.resource.ext.toLiveData
import com.tencent.videocut.resource.ext.unzipTo
import com.tencent.videocut.utils.FileUtils
import com.tencent.videocut.utils.UrlUtils
import com.tencent.videocut.utils.safeAddSource
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The path is not used to locate files here; it is only handed back to callback.onFinish.
 */
class ResDownloadRequest(
    private val path: String,
    val downloadDao: ResourceDownloadDao,
    private val downloader: IDownloader,
    private val cfg: DownloadConfig,
    private val callback: IReqCallback
) {
    /**
     * Set only by launchDownload, so cancel does nothing until a downloader task has been created.
     */
    private var downloadTaskLiveData: DownloadTaskLiveData? = null
    /**
     * Assigned at the start of processRequest, before any method that reads it can run.
     */
    private lateinit var downloadRes: DownloadableRes

    /**
     * Volatile so the unlocked first read in send sees a value published inside the synchronized
     * block.
     */
    @Volatile
    private var resultLiveData: MediatorLiveData<DownloadInfo<DownloadableRes>>? = null

    /**
     * One processor per request, passed to task.toLiveData so that completion goes through unzip
     * and database recording.
     */
    private val dataProcessor = DataProcessor()

    private fun processRequest(
        res: DownloadableRes,
        relativeDownload: RelativeDownload? = null
    ): MediatorLiveData<DownloadInfo<DownloadableRes>> {
        this.downloadRes = res
        val liveData = MediatorLiveData<DownloadInfo<DownloadableRes>>()
        // An invalid URL fails at once with code -1, skipping the database and the downloader.
        if (!UrlUtils.isValid(res.downloadUrl)) {
            //非法url, 直接拒绝
            liveData.postValue(
                DownloadInfo.failWithCode(res, -1)
            )
            notifyFinish()
            return liveData
        }
        // postValue is used because send may be called from any thread.
        liveData.postValue(DownloadInfo(DownloadStatus.PENDING, res))

        // The database query and file checks run on the IO dispatcher, while the LiveData is
        // returned to the caller immediately.
        CoroutineScope(Dispatchers.IO).launch {
            val downloadEntity = res.synQueryDownloadEntity(downloadDao)
            Logger.d(TAG, "hasDownloaded:${downloadEntity?.isDownloaded}")
            if (downloadEntity?.isDownloaded == true) {
                //资源已下载并放到预设目录下, 检查是否下载成功
                handleDownloaded(liveData, downloadEntity, relativeDownload)
            } else {
                //资源尚未下载
                tryDownloadOrUnzipLocalFile(liveData, downloadEntity, res.isZip(), relativeDownload)
            }
        }
        return liveData
    }

    /**
     * 资源已经存在, 检查是否完整可用
     */
    @WorkerThread
    private fun handleDownloaded(
        liveData: MediatorLiveData<DownloadInfo<DownloadableRes>>,
        downloadEntity: ResourceDownloadEntity,
        relativeDownload: RelativeDownload? = null
    ) {
        val isZip = downloadEntity.isZip
        val realPath = downloadEntity.getTargetPath(isZip)
        // isDownloadSuccess needs a version match and a passing file check. When relativeDownload
        // is passed, every relative download must also have succeeded; otherwise that flag is
        // ignored. On failure the target path is deleted before falling back.
        if (isDownloadSuccess(downloadEntity, isZip, relativeDownload)) {
            liveData.postValue(
                DownloadInfo.success(
                    downloadRes,
                    realPath,
                    downloadEntity.relativeDownloadMap,
                    downloadEntity.isAllRelativeDownloadSuccess
                )
            )
            notifyFinish()
        } else {
            //删除可能存在的脏文件
            FileUtils.delete(realPath)
            //尝试使用本地文件或重新下载
            tryDownloadOrUnzipLocalFile(liveData, downloadEntity, isZip, relativeDownload)
        }
    }

    /**文件下载成功：
     * 1. 在目标路径下找到对应文件
     * 2. 数据库记录为 下载成功
     * 3. 数据库记录和目标路径下的文件版本信息匹配
     */
    private fun isDownloadSuccess(
        downloadEntity: ResourceDownloadEntity,
        isZip: Boolean,
        relativeDownload: RelativeDownload?
    ) = downloadEntity.checkVersion(downloadRes.version) && downloadEntity.checkFile(isZip) &&
            (relativeDownload != null && downloadEntity.isAllRelativeDownloadSuccess
                    || relativeDownload == null)

    /**
     * Starts a network download whose progress and result reach liveData through the task's
     * LiveData.
     */
    @WorkerThread
    private fun launchDownload(
        liveData: MediatorLiveData<DownloadInfo<DownloadableRes>>,
        downloadEntity: ResourceDownloadEntity?,
        relativeDownload: RelativeDownload? = null
    ) {
        //不直接删除，避免并发问题。当前回调里面去刷新结果
        downloadEntity?.let {
            // The record is only marked not downloaded, not deleted, so readers running at the
            // same time are not broken; the download callback later refreshes it.
            if (it.isDownloaded) {
                it.markNotDownloadToDb(downloadDao)
            }
        }
        val savePath = downloadRes.resolveSavePath()
        // The task saves to the directory and file name given by resolveSavePath.
        val task = downloader.createTask(downloadRes.downloadUrl, savePath.fileDir, savePath.fileName)
        task.priority = cfg.priority
        downloader.addTask(task)
        // The dataProcessor passed here runs unzip and the database write when the task completes.
        val downloadLiveData = task.toLiveData(
            downloader,
            downloadRes,
            relativeDownload,
            dataProcessor
        )
        // Forwards every update of the task LiveData into the result LiveData returned by send.
        downloadLiveData.asSourceTo(liveData)
        this.downloadTaskLiveData = downloadLiveData
        //变更toLiveData外部返回的数据源, 当relativeDownload完成时需要刷新liveData
        relativeDownload?.let {
            // MediatorLiveData source callbacks run on the main thread, so setValue is used here.
            // Relative-download results overwrite the result directly.
            liveData.safeAddSource(relativeDownload.result) {
                liveData.value = it
            }
        }
    }

    @WorkerThread
    fun tryDownloadOrUnzipLocalFile(
        liveData: MediatorLiveData<DownloadInfo<DownloadableRes>>,
        downloadEntity: ResourceDownloadEntity?,
        isZip: Boolean,
        relativeDownload: RelativeDownload? = null
    ) {
        // Only a zip with an existing record can be served from disk; a null entity or a non-zip
        // goes straight to launchDownload.
        if (downloadEntity != null && isZip) {
            //文件已完整下载没下载完成的zip文件, 直接拿来解压进行资源响应
            if (downloadEntity.checkFile(false)) {
                // If unzipping succeeds, the result is served without a download. If it fails,
                // control falls through to launchDownload below without deleting anything.
                val fileResult = processDownloadedFile(downloadEntity, isZip)
                if (fileResult.success) {
                    //资源解压成功, 将文件发送进行返回
                    liveData.postValue(
                        DownloadInfo.success(
                            downloadRes,
                            fileResult.savePath,
                            downloadEntity.relativeDownloadMap,
                            downloadEntity.isAllRelativeDownloadSuccess
                        )
                    )
                    notifyFinish()
                    return
                }
            } else {
                // A file that fails the check is removed before the fresh download.
                FileUtils.delete(downloadEntity.filePath)
            }
        }
        launchDownload(liveData, downloadEntity, relativeDownload)
    }

    /**
     * Null until send has run; afterwards it holds the latest value the result LiveData has
     * received.
     */
    val resDownloadInfo: DownloadInfo<DownloadableRes>?
        get() {
            return resultLiveData?.value
        }

    fun cancel() {
        // A cancelled task still reports finish to the callback, so the owner can release this
        // request.
        downloadTaskLiveData?.let {
            it.cancel()
            notifyFinish()
        }
    }

    private fun notifyFinish() {
        callback.onFinish(path)
    }

    /**
     * savePath stays an empty string for results that fail before any path is known.
     */
    data class FileProcessResult(
        val success: Boolean,
        val material: ResourceDownloadEntity,
        val savePath: String = ""
    )

    /**
     * Only the first call's data and relativeDownload are used; later calls return the existing
     * LiveData and ignore their arguments.
     */
    fun send(
        data: DownloadableRes,
        relativeDownload: RelativeDownload? = null
    ): LiveData<DownloadInfo<DownloadableRes>> {
        /**
         * Fast path with no lock once the LiveData exists.
         */
        val requestLiveData = resultLiveData
        if (requestLiveData != null) {
            return requestLiveData
        }
        /**
         * The second null check inside the lock makes concurrent first callers share one
         * processRequest run.
         */
        synchronized(this@ResDownloadRequest) {
            if (resultLiveData == null) {
                resultLiveData = processRequest(data, relativeDownload)
            }
        }
        return resultLiveData!!
    }

    companion object {
        private const val TAG = "ResDownloadRequest"
    }

    /**
     * A blank filePath fails at once. A zip is unzipped, deleting the archive when
     * cfg.deleteZipFile is set, and the unzip path becomes savePath. A non-zip keeps its own
     * filePath.
     */
    @WorkerThread
    private fun processDownloadedFile(data: ResourceDownloadEntity, isZip: Boolean): FileProcessResult {
        if (data.filePath.isBlank()) {
            return FileProcessResult(false, data)
        }
        return if (isZip) {
            //解压操作, 不要在主线程调用
            val result = data.unzipTo(cfg.deleteZipFile)
            FileProcessResult(result.isSuccess, data, result.path)
        } else {
            FileProcessResult(true, data, data.filePath)
        }
    }

    /**
     * The callbacks the downloader's LiveData calls on completion or failure; they run processing
     * before the info is published.
     */
    inner class DataProcessor : IDataProcessor {
        override fun onDataCompleteFileProcess(data: DownloadInfo<DownloadableRes>): DownloadInfo<DownloadableRes> {
            //处理下载完成的文件, zip文件进行解压
            val metaData = ResourceDownloadEntity(
                resDownloadUrl = data.entity.downloadUrl,
                filePath = data.savePath,
                version = data.entity.version)

            // isZip is derived from an entity rebuilt from the URL, save path and version of the
            // finished download.
            val result = processDownloadedFile(metaData, metaData.isZip)
            // The owner is told the request finished before the processed info is returned.
            notifyFinish()
            // 解压需要耗时，处理完成后再分发Live数据
            return if (result.success) {
                // For a zip, savePath becomes the unzip directory; for other files it stays the
                // downloaded path.
                data.copy(savePath = result.savePath)
            } else {
                data.copy(
                    status = DownloadStatus.FAILED,
                    error = DownloadError(0, "unzip file failed - $data")
                )
            }
        }

        /**
         * Receives the info returned by onDataCompleteFileProcess together with the raw downloaded
         * path, and turns a successful database write into COMPLETE.
         */
        override fun onDataCompleteDbCache(
            fileProcessResult: DownloadInfo<DownloadableRes>,
            downloadedFilePath: String
        ): DownloadInfo<DownloadableRes> {
            val processDbCache = this@ResDownloadRequest.processDbCache(fileProcessResult, downloadedFilePath)
            return if (processDbCache.success) {
                fileProcessResult.copy(status = DownloadStatus.COMPLETE)
            } else {
                fileProcessResult.copy(
                    status = DownloadStatus.FAILED,
                    error = DownloadError(0, "unzip file failed - $fileProcessResult")
                )
            }
        }

        /**
         * A failed download ends the request with no file or database processing.
         */
        override fun onDataFailed() {
            notifyFinish()
        }
    }


    /**
     * Records the finished download in the database. A blank path or an already FAILED status
     * writes nothing and returns failure.
     */
    @WorkerThread
    private fun processDbCache(fileProcessResult: DownloadInfo<DownloadableRes>, downloadedFilePath: String): FileProcessResult {
        val dbCache = ResourceDownloadEntity(
            resDownloadUrl = fileProcessResult.entity.downloadUrl,
            filePath = downloadedFilePath,
            version = fileProcessResult.entity.version
        )
        if (dbCache.filePath.isBlank() || fileProcessResult.status == DownloadStatus.FAILED) {
            return FileProcessResult(false, dbCache)
        }
        //记入数据库
        val isZip = dbCache.isZip
        val targetPath = dbCache.filePath
        // A zip record stores both the archive and unzip paths with their modification times. A
        // non-zip stores an empty unzip path and 0L, for example a downloaded image with its own
        // path and timestamp only.
        val downloadMaterialEntity = if (isZip) {
            val unzipTargetPath = fileProcessResult.savePath
            dbCache.markDownloadCompleteToDb(
                downloadDao,
                targetPath,
                unzipTargetPath,
                File(targetPath).lastModified(),
                File(unzipTargetPath).lastModified(),
                fileProcessResult.relativeDownloadSavePath ?: emptyMap(),
                fileProcessResult.isAllRelativeDownloadSuccess,
                fileProcessResult.entity.version
            )
        } else {
            dbCache.markDownloadCompleteToDb(
                downloadDao,
                targetPath,
                "",
                File(targetPath).lastModified(),
                0L,
                fileProcessResult.relativeDownloadSavePath ?: emptyMap(),
                fileProcessResult.isAllRelativeDownloadSuccess,
                fileProcessResult.entity.version)
        }
        // A success result always carries the entity returned by markDownloadCompleteToDb.
        return FileProcessResult(true, downloadMaterialEntity)
    }

    /**
     * Implemented by the owner of the request to learn when the request identified by path has
     * ended.
     */
    interface IReqCallback {
        fun onFinish(path: String)
    }
}

/*
 * Maps stored resource download records to download states, checks their files on disk, writes
 * status changes back through the DAO and unzips downloaded archives. A record keeps a raw file
 * path and an unzip path, each with its own saved modification time, and a flag picks which pair
 * is used. The marking and unzipping functions run on worker threads because they touch the
 * database or the file system.
 */
package com.tencent.videocut.resource.ext

import androidx.annotation.WorkerThread
import com.tencent.videocut.download.DownloadInfo
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.download.IDownloader
import com.tencent.videocut.download.resolveSavePath
import com.tencent.videocut.entity.ResourceDownloadEntity
import com.tencent.videocut.resource.ResourceDownloadDao
import com.tencent.videocut.utils.FileUtils
import com.tencent.videocut.utils.UrlUtils
import java.io.File

private const val MAC_ZIP_EXTRA_DS = ".DS_Store"
private const val MAC_ZIP_EXTRA_OS = "__MACOS"

/**
 * Only status 1 counts as downloaded; the 0 set by markNotDownloadToDb, or any other value, maps
 * to NOT_STARTED.
 */
val ResourceDownloadEntity.isDownloaded: Boolean get() = 1 == downloadStatus

val ResourceDownloadEntity.isZip: Boolean get() = UrlUtils.isZipFile(resDownloadUrl)

fun ResourceDownloadEntity.toDownloadStatus(): DownloadStatus {
    return if (isDownloaded) {
        DownloadStatus.COMPLETE
    } else {
        DownloadStatus.NOT_STARTED
    }
}

/**
 * A file passes only if it exists and its modification time equals the saved one, so a file
 * touched or replaced after download fails.
 */
fun ResourceDownloadEntity.checkFile(isUnzip: Boolean): Boolean {
    val checkPath = getTargetPath(isUnzip)
    val timeStamp = if (isUnzip) {
        unzipLastModified
    } else {
        lastModified
    }
    val file = File(checkPath)
    return file.exists() && file.lastModified() == timeStamp
}

fun ResourceDownloadEntity.checkVersion(newVersion: Int): Boolean {
    return this.version == newVersion
}

/*** 获取该资源的下载路径 ***/
fun ResourceDownloadEntity.getTargetPath(isZip: Boolean) = if (isZip) {
    this.unzipPath
} else {
    this.filePath
}

@WorkerThread
fun ResourceDownloadEntity.markNotDownloadToDb(downloadDao: ResourceDownloadDao): ResourceDownloadEntity {
    // The receiver is not changed; the copy with status 0 is stored and returned, so callers must
    // keep using the result.
    val newEntity = copy(downloadStatus = 0)
    downloadDao.insert(newEntity)
    return newEntity
}


@WorkerThread
fun ResourceDownloadEntity.markDownloadCompleteToDb(
    downloadDao: ResourceDownloadDao,
    filePath: String,
    unzipFilePath: String,
    lastModified: Long,
    unzipLastModified: Long,
    relativeSavePaths: Map<String, String>,
    isAllRelativeDownloadSuccess: Boolean,
    version: Int,
): ResourceDownloadEntity {
    val newEntity = copy(
        lastModified = lastModified,
        unzipLastModified = unzipLastModified,
        filePath = filePath,
        unzipPath = unzipFilePath,
        downloadStatus = 1,
        relativeDownloadMap = relativeSavePaths,
        isAllRelativeDownloadSuccess = isAllRelativeDownloadSuccess,
        version = version
    )
    downloadDao.insert(newEntity)
    return newEntity
}


fun <T, R> DownloadInfo<T>.replaceEntity(targetEntity: R): DownloadInfo<R> {
    return DownloadInfo(status, targetEntity, savePath, progress, error)
}

@WorkerThread
fun ResourceDownloadEntity.unzipTo(deleteZipFile: Boolean): UnzipResult {
    val unzipDir = resolveUnzipDir(this)
    // Extracts into a fixed "unzip" folder under the resource's save directory; on failure the zip
    // is kept and the returned path is empty.
    val unzipSuccess = FileUtils.unzip(filePath, unzipDir)
    var targetUnzipPath = ""
    if (unzipSuccess) {
        if (deleteZipFile) {
            FileUtils.delete(filePath)
        }
        targetUnzipPath = unzipDir.appendFolder()
    }
    return UnzipResult(unzipSuccess, targetUnzipPath)
}

private fun String.appendFolder(): String {
    // 解压后目录下只有一个文件夹，则取该文件夹为新的路径
    val files = File(this).listFiles { _, name ->
        !name.startsWith(MAC_ZIP_EXTRA_OS) && name != MAC_ZIP_EXTRA_DS   // 兼容 MACOS ".DS_Store"
    }
    // A single directory left after skipping macOS extras becomes the path, so unzip holding only
    // pack yields unzip/pack; a null listing or several entries keep the folder itself.
    return if (files?.size == 1 && files[0].isDirectory) {
        this + File.separator + files[0].name
    } else {
        this
    }
}

/*** 解压文件存放路径（文件夹）***/
private fun resolveUnzipDir(entity: ResourceDownloadEntity) =
    entity.resolveSavePath().fileDir + File.separator + "unzip"

fun ResourceDownloadEntity.toDownloadInfo(downloader: IDownloader): DownloadInfo<ResourceDownloadEntity> {
    val status = toDownloadStatus()
    var targetPath = getTargetPath(isZip)
    // Progress is 100 for completed records and 0 otherwise; a task the downloader still holds
    // overrides path and progress, but status still comes from the stored record.
    var percentage = if (status == DownloadStatus.COMPLETE) {
        100
    } else {
        0
    }
    val findTask = downloader.findTask(this)
    if (findTask != null) {  // 正在下载中的任务，更新数据为Task中的最新数据
        targetPath = findTask.savePath
        percentage = findTask.percentage
    }
    return DownloadInfo(
        status = status,
        entity = this,
        savePath = targetPath,
        progress = percentage,
    )
}

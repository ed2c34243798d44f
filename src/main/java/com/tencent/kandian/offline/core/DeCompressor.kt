/*
 * Turns a downloaded offline package for one bid into files on disk, in stages. The first stage
 * either extracts the downloaded zip or 7z archive and moves the inner {bid}.zip to the
 * new-package path, or applies a bspatch patch to the base package and writes the result to that
 * same path. The second stage unzips the new package into the package root and renames it so it
 * becomes the base package. Each step reports to an UnpackCallback and, when a taskId is given, to
 * the StateChangedDispatcher with a stage number (1 for extraction or merge, 2 for the final
 * unzip) and an error code. Suspending overloads wrap each step and return an UnpackResult.
 */
package com.tencent.kandian.offline.core

import com.hzy.lib7z.IExtractCallback
import com.tencent.kandian.offline.callback.StateChangedDispatcher
import com.tencent.kandian.offline.log.OfflineLogger
import com.tencent.kandian.offline.model.PackageInfo
import com.tencent.kandian.offline.util.BSPatchUtil
import com.tencent.kandian.offline.util.CompressUtils
import com.tencent.kandian.offline.util.FileUtil
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import net.lingala.zip4j.exception.ZipException

/**
 * Keeps no mutable state of its own: every per-bid path comes from fileFinder, so the steps pass
 * work to each other only through files at those paths.
 */
class DeCompressor(
        private val fileFinder: FileFinder,
        private val stateDispatcher: StateChangedDispatcher) {

    companion object {
        private const val TAG = "AK.OfflinePackage.Compress"
    }

    /**
     * Builds the new package from the base package plus a patch. A missing base package gives code
     * 1008. A patch that returns false or throws gives code 1007.
     */
    fun mergeDiff(taskId: String?,
                  packageInfo: PackageInfo,
                  diffPatchFilePath: String,
                  callback: UnpackCallback) {
        val basePackageFilePath = fileFinder.getBasePackageFilePathOfBid(packageInfo.bid)
        val basePackageFile = File(basePackageFilePath)
        if (!basePackageFile.exists()) {
            val errMsg = "bid[${packageInfo.bid}] merge patch failure, cause : base zip file not exist"
            OfflineLogger.e(TAG, errMsg)
            // Merging counts as stage 1, the same stage number used by unpackTwiceCompressFile.
            taskId?.let { stateDispatcher.dispatchOnUnpackFailed(it, packageInfo.bid, 1, 1008, errMsg) }
            callback.onFailure(packageInfo, 1008, errMsg)
            return
        }
        try {
            // A false return is turned into an exception so that it goes through the same catch,
            // cleanup and 1007 report as a thrown error.
            if (!BSPatchUtil.patch(basePackageFilePath, diffPatchFilePath, fileFinder.getNewPackageFilePathOfBid(packageInfo.bid))) {
                throw IllegalStateException("load bspatch error!")
            }
            OfflineLogger.d(TAG, "bid[${packageInfo.bid}] merge patch success.")
            taskId?.let { stateDispatcher.dispatchOnUnpackSucceed(it, packageInfo.bid, 1, packageInfo) }
            callback.onSuccess(packageInfo)
        } catch (e: Exception) {
            OfflineLogger.e(TAG, "bid[${packageInfo.bid}] merge patch failure, delete base file.", e)
            // The base file is deleted after a failed merge, so a later mergeDiff for this bid
            // takes the 1008 branch until a new base package exists. A failed delete is only
            // logged.
            if (!FileUtil.deleteFile(basePackageFile)) {
                OfflineLogger.w(TAG, "bid[${packageInfo.bid}] delete base file $basePackageFilePath fail!")

            }
            // onFailure needs a non-null message, so an exception with no message is reported with
            // an empty string.
            val errMsg = e.message ?: ""
            taskId?.let { stateDispatcher.dispatchOnUnpackFailed(it, packageInfo.bid, 1, 1007, errMsg) }
            callback.onFailure(packageInfo, 1007, errMsg)
        }
    }

    /**
     * 二次解压：将新包解压到包根目录，再把新包重命名为基础包
     */
    fun unpack(taskId: String?,
               packageInfo: PackageInfo,
               callback: UnpackCallback) {
        OfflineLogger.d(TAG, "bid[${packageInfo.bid}] unpack(twice) start.")
        val destPath = fileFinder.getPackageRootPathOfBid(packageInfo.bid)
        val newPackagePath = fileFinder.getNewPackageFilePathOfBid(packageInfo.bid)
        val newPackageFile = File(newPackagePath)
        // A missing new package is reported as stage 2 with code 1004. This check runs before the
        // package root is touched, so the old extraction is left in place.
        if (!newPackageFile.exists()) {
            val errMsg = "bid[${packageInfo.bid}] the file to unpack is not exist"
            taskId?.let { stateDispatcher.dispatchOnUnpackFailed(it, packageInfo.bid, 2, 1004, errMsg) }
            callback.onFailure(packageInfo, 1004, errMsg)
            return
        }
        val destDirFile = File(destPath)
        // The old package root is removed first so that files absent from the new package do not
        // remain. If the delete fails, this is only logged and the unzip writes over whatever is
        // left.
        if (destDirFile.exists() && !FileUtil.deleteFile(destDirFile)) {
            OfflineLogger.w(TAG, "bid[${packageInfo.bid}] delete file $destDirFile fail!")
        }

        // Only ZipException is turned into a 1006 failure. Any other exception leaves this method
        // without calling the callback.
        try {
            CompressUtils.unzip(newPackagePath, destPath)
            val basePackageFile = File(fileFinder.getBasePackageFilePathOfBid(packageInfo.bid))
            // A failed rename is only logged and success is still reported. The new package then
            // stays at the new-package path, and the previous base file is not replaced by it.
            if (newPackageFile.renameTo(basePackageFile)) {
                OfflineLogger.d(TAG, "bid[${packageInfo.bid}] rename success, from ${newPackageFile.absolutePath} to: ${basePackageFile.absolutePath}")
            } else {
                OfflineLogger.w(TAG, "bid[${packageInfo.bid}] rename fail, from${newPackageFile.absolutePath} to: ${basePackageFile.absolutePath}")

            }
            OfflineLogger.d(TAG, "bid[${packageInfo.bid}] unpack(twice) success. path: $destPath")
            taskId?.let { stateDispatcher.dispatchOnUnpackSucceed(it, packageInfo.bid, 2, packageInfo) }
            callback.onSuccess(packageInfo)
        } catch (e: ZipException) {
            val errMsg = "bid[${packageInfo.bid}] unpack error. msg: ${e.message}"
            OfflineLogger.e(TAG, errMsg, e)
            taskId?.let { stateDispatcher.dispatchOnUnpackFailed(it, packageInfo.bid, 2, 1006, errMsg) }
            callback.onFailure(packageInfo, 1006, errMsg)
        }
    }

    /**
     * 一次解压：将下载的压缩包解压到同目录下的 ${bid} 目录，再把其中的 ${bid}.zip 重命名为新包
     */
    fun unpackTwiceCompressFile(taskId: String?,
                                packageInfo: PackageInfo,
                                callback: UnpackCallback) {
        OfflineLogger.i(TAG, "bid[${packageInfo.bid}] decompress(once) start. source file: ${packageInfo.downloadedFilePath}")
        // The download directory is the path up to the last separator. For example,
        // "/data/pkg/x.7z" gives "/data/pkg".
        val packageDirPath = packageInfo.downloadedFilePath?.substring(0, packageInfo.downloadedFilePath?.lastIndexOf(File.separator) ?: 0)
        // A null download path leaves the format null, which the when below sends to the
        // unsupported-format failure.
        val compressFileFormat = packageInfo.downloadedFilePath?.run { CompressUtils.getCompressFileFormat(this) }
        // Each bid is extracted into {download directory}/{bid}. Any earlier copy is deleted first
        // so that leftovers do not mix with the new extraction.
        val packageDir = File("$packageDirPath${File.separator}${packageInfo.bid}")
        if (packageDir.exists() && !FileUtil.deleteFile(packageDir)) {
            OfflineLogger.w(TAG, "bid[${packageInfo.bid}] delete file $packageDirPath${File.separator}${packageInfo.bid} fail!")
        }

        /**
         * 解压后的包文件：{下载目录}/{bid}/{bid}.zip
         */
        val packageZipFile = File("$packageDirPath${File.separator}${packageInfo.bid}${File.separator}${packageInfo.bid}.zip")
        // This is the same path that mergeDiff writes and unpack reads, so the output of this step
        // is the input of unpack.
        val repackageFile = File(fileFinder.getNewPackageFilePathOfBid(packageInfo.bid))
        // Only "zip" and "7z" are extracted, so any other format, or a null download path, is
        // reported through onFailure.
        when (compressFileFormat) {
            "zip" -> {
                try {
                    OfflineLogger.i(TAG, "bid[${packageInfo.bid}] decompress step 1. extract to: $packageDirPath${File.separator}${packageInfo.bid}")
                    CompressUtils.unzip(packageInfo.downloadedFilePath, "$packageDirPath${File.separator}${packageInfo.bid}")
                    OfflineLogger.i(TAG, "bid[${packageInfo.bid}] decompress step 2. rename ${packageZipFile.absolutePath} to: ${repackageFile.absolutePath}")
                    // Success is reported even if the rename fails. If no file then exists at the
                    // new-package path, a later unpack fails with 1004.
                    if (!packageZipFile.renameTo(repackageFile)) {
                        OfflineLogger.w(TAG, "rename file failure, from ${packageZipFile.absolutePath} to ${repackageFile.absolutePath}")
                    }
                    taskId?.let { stateDispatcher.dispatchOnUnpackSucceed(it, packageInfo.bid, 1, packageInfo) }
                    callback.onSuccess(packageInfo)
                } catch (e: ZipException) {
                    val errMsg = "bid[${packageInfo.bid}] decompress error. file: ${packageInfo.downloadedFilePath} e:${e.message}"
                    OfflineLogger.e(TAG, errMsg)
                    taskId?.let { stateDispatcher.dispatchOnUnpackFailed(it, packageInfo.bid, 1, 1006, errMsg) }
                    callback.onFailure(packageInfo, 1006, errMsg)
                }
            }
            "7z" -> {
                OfflineLogger.d(TAG, "bid[${packageInfo.bid}] decompress step 1. extract to: $packageDirPath${File.separator}${packageInfo.bid}")
                // The 7z result arrives through IExtractCallback instead of a return value, so
                // success and failure are both reported from inside onSucceed and onError.
                CompressUtils.un7zip(packageInfo.downloadedFilePath, "$packageDirPath${File.separator}${packageInfo.bid}", object : IExtractCallback {
                    override fun onStart() {
                        OfflineLogger.d(TAG, "bid[${packageInfo.bid}] decompress onStart")
                    }

                    // onStart, onGetFileNum and onProgress only log; they change no state and
                    // report nothing to the callback.
                    override fun onGetFileNum(fileNum: Int) {
                        OfflineLogger.d(TAG, "bid[${packageInfo.bid}] decompress onGetFileNum fileNum=$fileNum")
                    }

                    override fun onProgress(name: String, size: Long) {
                        OfflineLogger.d(TAG, "bid[${packageInfo.bid}] decompress [$name] progress size = $size")
                    }

                    override fun onError(errorCode: Int, message: String) {
                        val errMsg = "bid[${packageInfo.bid}] decompress error. errorCode:$errorCode errorMsg:$message file: ${packageInfo.downloadedFilePath}"
                        OfflineLogger.e(TAG, errMsg)
                        // A 7z error uses the same stage 1 and code 1006 as a zip error, so
                        // callers cannot tell the two archive types apart by code.
                        taskId?.let { stateDispatcher.dispatchOnUnpackFailed(it, packageInfo.bid, 1, 1006, errMsg) }
                        callback.onFailure(packageInfo, 1006, errMsg)
                    }

                    override fun onSucceed() {
                        if (packageZipFile.renameTo(repackageFile)) {
                            OfflineLogger.d(TAG, "bid[${packageInfo.bid}] decompress step 2. rename ${packageZipFile.absolutePath} to: ${repackageFile.absolutePath} success")
                        } else {
                            OfflineLogger.e(TAG, "bid[${packageInfo.bid}] decompress step 2. rename ${packageZipFile.absolutePath} to: ${repackageFile.absolutePath} failure")
                        }
                        taskId?.let { stateDispatcher.dispatchOnUnpackSucceed(it, packageInfo.bid, 1, packageInfo) }
                        callback.onSuccess(packageInfo)
                    }
                })
            }
            else -> {
                // This branch also covers a null format, which the message shows as "null".
                val errMsg = "bid[${packageInfo.bid}] decompress error. unsupported format: $compressFileFormat file: ${packageInfo.downloadedFilePath}"
                OfflineLogger.e(TAG, errMsg)
                taskId?.let { stateDispatcher.dispatchOnUnpackFailed(it, packageInfo.bid, 1, 1006, errMsg) }
                callback.onFailure(packageInfo, 1006, errMsg)
            }
        }
    }

    /**
     * Adapts the callback form to a suspending call. A failure keeps its error code and message,
     * and a success becomes code 0 with a null message.
     */
    suspend fun mergeDiff(taskId: String?, packageInfo: PackageInfo, diffPatchFilePath: String) = suspendCoroutine<UnpackResult> { c ->
        mergeDiff(taskId, packageInfo, diffPatchFilePath, object : UnpackCallback {
            override fun onFailure(packageInfo: PackageInfo, errorCode: Int, errorMsg: String) {
                c.resume(UnpackResult(packageInfo, errorCode, errorMsg))
            }

            override fun onSuccess(packageInfo: PackageInfo) {
                c.resume(UnpackResult(packageInfo, 0, null))
            }
        })
    }

    /**
     * Same adaptation for unpack, so a 1004 or 1006 failure arrives as the result code instead of
     * through a callback.
     */
    suspend fun unpack(taskId: String?, packageInfo: PackageInfo) = suspendCoroutine<UnpackResult> { c ->
        unpack(taskId, packageInfo, object : UnpackCallback {
            override fun onFailure(packageInfo: PackageInfo, errorCode: Int, errorMsg: String) {
                c.resume(UnpackResult(packageInfo, errorCode, errorMsg))
            }

            override fun onSuccess(packageInfo: PackageInfo) {
                c.resume(UnpackResult(packageInfo, 0, null))
            }
        })
    }

    /**
     * Same adaptation for unpackTwiceCompressFile. For 7z, the coroutine resumes only when the
     * extractor calls onSucceed or onError.
     */
    suspend fun unpackTwiceCompressFile(taskId: String?, packageInfo: PackageInfo) = suspendCoroutine<UnpackResult> { c ->
        unpackTwiceCompressFile(taskId, packageInfo, object : UnpackCallback {
            override fun onFailure(packageInfo: PackageInfo, errorCode: Int, errorMsg: String) {
                c.resume(UnpackResult(packageInfo, errorCode, errorMsg))
            }

            override fun onSuccess(packageInfo: PackageInfo) {
                c.resume(UnpackResult(packageInfo, 0, null))
            }
        })
    }

    /**
     * code is 0 on success. Otherwise it is the error code the step reported (1004, 1006, 1007 or
     * 1008), and msg carries the matching message.
     */
    data class UnpackResult(val packageInfo: PackageInfo, val code: Int, val msg: String?)

    /**
     * Implemented by callers of the callback-based methods, and inside this class by the
     * suspending wrappers to resume their coroutine.
     */
    interface UnpackCallback {
        fun onFailure(packageInfo: PackageInfo, errorCode: Int, errorMsg: String)
        fun onSuccess(packageInfo: PackageInfo)
    }
}

/*
 * Builds the file paths for each bid from config.offlineRootPath. Only the package root path
 * inserts a separator. The .base suffix and the new-package name are appended directly, so a root
 * of "/a" gives "/a.base/7_base.zip" and "/a7_new.zip", while a root of "/a/" gives
 * "/a/.base/7_base.zip".
 */
package com.tencent.kandian.offline.core

import com.tencent.kandian.offline.OfflineConfig
import com.tencent.kandian.offline.log.OfflineLogger
import java.io.File

class FileFinder(private val config: OfflineConfig) {

    companion object {
        private const val TAG = "AK.OfflinePackage.FileManager"
    }

    fun getBasePackageFilePathOfBid(bid: Int): String {
        val basePackageRootPath = "${config.offlineRootPath}.base"
        val rootDir = File(basePackageRootPath)
        // If creating the directory fails, a warning is logged and the path is still returned.
        if (!rootDir.exists() && !rootDir.mkdirs()) {
            OfflineLogger.w(TAG, "bid[$bid] make dir ${rootDir.absolutePath} failure!")
        }
        return "${basePackageRootPath}${File.separator}${bid}_base.zip"
    }

    fun getNewPackageFilePathOfBid(bid: Int): String {
        return "${config.offlineRootPath}${bid}_new.zip"
    }

    fun getRootPath(): String = config.offlineRootPath

    fun getPackageRootPathOfBid(bid: Int): String {
        val rootPath = config.offlineRootPath
        return "${
            if (rootPath.endsWith(File.separator)) rootPath
            else "$rootPath${File.separator}"
        }$bid"
    }
}

/*
 * Deletes one bid's local base package, but only when its file exists: its cached package info and
 * local bid record are cleared first, then the file is deleted.
 */
package com.tencent.kandian.offline

import com.tencent.kandian.offline.log.OfflineLogger
import com.tencent.kandian.offline.util.FileUtil
import java.io.File

internal fun OfflineService.deleteLocalPackage(bid: Int) {
    OfflineLogger.i("AK.OfflinePackage.OfflineService", "delete local package : bid=$bid")
    val file = File(fileFinder.getBasePackageFilePathOfBid(bid))
    if (file.exists()) {
        packageInfoManager.removePackageInfoCachedByBid(bid)
        packageInfoManager.deleteLocalBid(bid)
        // A failed delete is only logged, and the package info was already removed.
        if (!FileUtil.deleteFile(file)) {
            OfflineLogger.e(
                "AK.OfflinePackage.OfflineService", "bid[$bid] delete base zip failure!"
            )
        }
    }
}

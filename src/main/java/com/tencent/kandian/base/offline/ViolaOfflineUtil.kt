/*
 * Resolves a page URL to a file under the offline package folder of a numeric bid. It returns null
 * when the URL has no scheme separator, the bid has no folder, or the path escapes that folder.
 */
package com.tencent.kandian.base.offline

import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.log.QLog
import java.io.File
import kotlin.jvm.JvmStatic

object ViolaOfflineUtil {
    private const val TAG = "ViolaOfflineUtil"

    @JvmStatic
    fun getJsFilePathByBidAndUrl(bid: String, url: String): String? {
        var index = url.indexOf(":")
        // skip the "://" after the scheme
        if (index < 0 || index + 3 >= url.length) return null
        var path = url.substring(index + 3)
        var split = path.split("?").toTypedArray()
        if (split[0].contains("#")) {
            split = split[0].split("#").toTypedArray()
        }
        path = split[0]
        // A non-numeric bid is looked up as -1.
        var localPath = KanDianApplication.getRuntime().offlineService.getLocalPathByBid(bid.toIntOrNull() ?: -1)
        if (localPath == null) {
            QLog.i(TAG, "bid:$bid not exist")
            return null
        }
        val filePath = localPath + File.separator + path
        if (!isInsideDir(localPath, filePath)) {
            QLog.i(TAG, "bid:$bid path out of package: $path")
            return null
        }
        return filePath
    }

    private fun isInsideDir(baseDir: String, filePath: String): Boolean {
        val base = File(baseDir).absoluteFile.normalize()
        val file = File(filePath).absoluteFile.normalize()
        // Normalising resolves ".." segments, and File.startsWith compares whole path segments, so
        // a sibling folder "pkg2" does not count as inside "pkg".
        return file.startsWith(base)
    }
}

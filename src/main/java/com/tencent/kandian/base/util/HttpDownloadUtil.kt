package com.tencent.kandian.base.util

import com.tencent.kandian.http.HttpTask
import com.tencent.kandian.log.QLog
import java.io.File
import java.io.IOException

/**
 * Downloads a URL into a local file on the calling thread, with retries.
 */
object HttpDownloadUtil {
    private const val TAG = "HttpDownloadUtil"

    /**
     * Tries up to 1 + [retryTimes] times; the file is written through a temporary file, so
     * [localPath] only ever holds a whole download. True when it was saved.
     */
    @JvmStatic
    fun download(url: String, localPath: String, retryTimes: Int): Boolean {
        val target = File(localPath)
        val temp = File("$localPath.tmp")
        repeat(retryTimes + 1) { attempt ->
            try {
                HttpTask().url(url).execute().use { response ->
                    val body = response.body
                    if (response.isSuccessful && body != null) {
                        target.parentFile?.mkdirs()
                        temp.outputStream().use { out -> body.byteStream().copyTo(out) }
                        if (temp.renameTo(target)) return true
                    }
                    QLog.i(TAG, "download fail, url=$url, code=${response.code}, attempt=$attempt")
                }
            } catch (e: IOException) {
                QLog.i(TAG, "download fail, url=$url, attempt=$attempt", e)
            }
        }
        temp.delete()
        return false
    }
}

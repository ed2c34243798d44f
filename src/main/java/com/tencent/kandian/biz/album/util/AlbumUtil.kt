/*
 * Helpers for the avatar upload: a hash that turns the login dKey into a non-negative Int, and a
 * whole-file read into a byte array through pooled buffers.
 */
package com.tencent.kandian.biz.album.util

import com.tencent.kandian.base.ktx.closeSlient
import com.tencent.kandian.log.QLog
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream

object AlbumUtil {
    private const val TAG = "AlbumUtil"

    fun getBknByDkey(dkey: String): Int {
        var hash = 5381
        if (dkey.isEmpty()) return 0
        // Each char makes hash = hash * 33 + code; for "a", 5381 * 33 + 97 = 177670. Overflow
        // wraps, the mask clears the sign bit, and an empty key gives 0.
        for (element in dkey) {
            hash += (hash shl 5) + element.code
        }
        return hash and 0x7FFFFFFF
    }

    /**
     * Returns null for a null or empty path, a missing file, or any Throwable while reading, which
     * is logged.
     */
    fun readFile(filePath: String?): ByteArray? {
        if (filePath == null || filePath.isEmpty()) {
            return null
        }

        val file = File(filePath)
        if (!file.exists()) return null

        var inputStream: FileInputStream? = null
        var bop: ByteArrayOutputStream? = null
        var data: ByteArray? = null
        try {
            val size = file.length().toInt()
            bop = ByteArrayOutputStream(size)
            inputStream = FileInputStream(file)

            val tempBuf = try {
                // Files under 4 KB get a 4 KB buffer and larger ones 12 KB; on OutOfMemoryError a
                // 4 KB buffer is tried instead.
                if (size < 4 * 1024) {
                    ByteArrayPool.genericInstance.getBuf(4 * 1024)
                } else {
                    ByteArrayPool.genericInstance.getBuf(12 * 1024)
                }
            } catch (oom: OutOfMemoryError) {
                QLog.eWithReport(TAG, oom.message, oom)
                ByteArrayPool.genericInstance.getBuf(4 * 1024)
            }

            var readSize = 0
            while (readSize < size) {
                val readBufCount = inputStream.read(tempBuf)
                bop.write(tempBuf, 0, readBufCount)
                readSize += readBufCount
            }
            ByteArrayPool.genericInstance.returnBuf(tempBuf)
            data = bop.toByteArray()
        } catch (e: Throwable) {
            QLog.eWithReport(TAG, e.message, e)
        } finally {
            bop.closeSlient()
            inputStream.closeSlient()
        }

        return data
    }
}

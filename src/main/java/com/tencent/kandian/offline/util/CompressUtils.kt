/*
 * Identifies an archive as zip or 7z from its first four bytes and extracts either kind: 7z
 * through Z7Extractor with a progress callback, and zip through zip4j into a destination folder
 * that is created if it is missing. Detection and extraction are independent, and the extract
 * methods do not check the format themselves.
 */
package com.tencent.kandian.offline.util

import com.hzy.lib7z.IExtractCallback
import com.hzy.lib7z.Z7Extractor
import com.tencent.kandian.offline.log.OfflineLogger
import java.io.File
import java.io.RandomAccessFile
import java.nio.charset.Charset
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.exception.ZipException

object CompressUtils {

    const val TAG = "AK.OfflinePackage.CompressUtils"

    const val FORMAT_7Z_HEADER: Long = 0x377ABCAF
    const val FORMAT_ZIP_HEADER: Long = 0x04034b50

    const val FORMAT_7Z = "7z"
    const val FORMAT_ZIP = "zip"

    fun getCompressFileFormat(zipFile: String): String {
        // Stays empty for an unknown signature and for any read failure, such as a missing file or
        // one shorter than four bytes.
        var ret = ""
        var fileInputStream: RandomAccessFile? = null
        try {
            fileInputStream = RandomAccessFile(zipFile, "r")

            // The first four bytes are the archive signature, stored little-endian
            fileInputStream.seek(0)
            // readInt reads big-endian, so reversing gives the little-endian value: leading bytes
            // 50 4B 03 04 become 0x04034B50.
            val nextInt = Integer.reverseBytes(fileInputStream.readInt()).toLong()
            ret = if (nextInt == FORMAT_ZIP_HEADER) {
                FORMAT_ZIP
            } else if (Integer.reverseBytes(nextInt.toInt()).toLong() == FORMAT_7Z_HEADER) {
                FORMAT_7Z
            } else {
                ""
            }

        } catch (e: Exception) {
            OfflineLogger.e(TAG, "open compress file error! path: $zipFile", e)
        } finally {
            try {
                fileInputStream?.close()
            } catch (e: Exception) {
            }
        }

        return ret
    }

    fun un7zip(zipFile: String?, dest: String?, callback: IExtractCallback?) {
        Z7Extractor.extractFile(zipFile, dest, callback)
    }

    @Throws(ZipException::class)
    fun unzip(zipFile: String?, dest: String?) {
        val zipFileEntry = ZipFile(zipFile!!)
        zipFileEntry.setCharset(Charset.forName("UTF-8"))
        // A damaged archive is rejected before the destination folder is created.
        if (!zipFileEntry.isValidZipFile()) {
            throw ZipException("压缩文件不合法，可能已经损坏！")
        }
        val targetDirFile = File(dest!!)
        if (!targetDirFile.exists()) {
            targetDirFile.mkdirs()
        }
        zipFileEntry.extractAll(dest)
    }

}

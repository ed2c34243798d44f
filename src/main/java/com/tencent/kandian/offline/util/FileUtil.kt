/*
 * File helpers for hashing, recursive deletion, and reading or writing bytes and JSON. IO errors
 * are caught and logged through OfflineLogger, and the helper then returns null or false
 * (writeJSON just returns), so callers must check results. calculateFileHash still lets
 * NoSuchAlgorithmException escape.
 */
package com.tencent.kandian.offline.util

import com.tencent.kandian.offline.log.OfflineLogger

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import org.json.JSONException
import org.json.JSONObject

object FileUtil {
    private const val TAG = "AK.OfflinePackage.FileUtil"

    /**
     * 计算文件的 hash 值
     *
     * @param filePath
     * @param hashType SHA-1 MD5 等
     * @return hash 值, 若读取文件的过程发生 IO 异常, 则会返回 `null`
     */
    @Throws(NoSuchAlgorithmException::class)
    fun calculateFileHash(filePath: String, hashType: String): String? {
        try {
            return BufferedInputStream(FileInputStream(filePath)).use { inputStream ->
                val buffer = ByteArray(4096)
                val messageDigest = MessageDigest.getInstance(hashType)

                // Reads 4096-byte chunks until read signals end of stream; an empty file feeds no
                // bytes and yields the digest of empty input.
                do {
                    val len = inputStream.read(buffer);
                    if (len > 0) {
                        messageDigest.update(buffer, 0, len)
                    }
                } while (len > 0)

                val digest: ByteArray = messageDigest.digest()

                // Returns from calculateFileHash inside use, which still closes the stream.
                return digest.toHex()
            }
        } catch (e: IOException) {
            OfflineLogger.e(TAG, "calculateFileHash error, e=$e")
        }

        return null
    }

    /**
     * Yields true only when the file or whole directory tree was removed; a failed deletion may
     * leave part of the tree behind.
     */
    fun deleteFile(file: File) = try {
        file.deleteRecursively()
    } catch (e: IOException) {
        OfflineLogger.e(TAG, "deleteFile error, e=$e")
        false
    }

    fun readByteArrayFromFile(filePath: String): ByteArray? {
        try {
            return File(filePath).readBytes()
        } catch (e: IOException) {
            OfflineLogger.e(TAG, "readByteArrayFromFile error, e=$e")
        }

        return null
    }

    fun readJSON(jsonFilePath: String): JSONObject? {
        try {
            // Returns null when the file is unreadable or its text is not a JSON object.
            return JSONObject(File(jsonFilePath).readText())
        } catch (e: IOException) {
            OfflineLogger.e(TAG, "readJSON error, e=$e")
        } catch (e: JSONException) {
            OfflineLogger.e(TAG, "readJSON error, e=$e")
        }

        return null
    }

    fun writeJSON(jsonFilePath: String, json: JSONObject) {
        try {
            // Overwrites any existing content; a failed write is only logged, so callers cannot
            // detect it.
            File(jsonFilePath).writeText(json.toString())
        } catch (e: IOException) {
            OfflineLogger.e(TAG, "writeJSON error, e=$e")
        }
    }
}

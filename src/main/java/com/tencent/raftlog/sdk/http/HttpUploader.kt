/*
 * Uploads a log file: it gzips the file next to the original, builds a signed query URL, and
 * streams the compressed bytes as a multipart POST through HttpURLConnection. uploadFile drives
 * the whole path. It compresses, calls getUploadUrl (which uses genSignature), writes the file
 * part and an optional text part, then reads the status. After any server response or failure,
 * both the original and the compressed file are deleted. Progress goes to the callback after each
 * chunk, plus one final isFinished call on every path except the early missing-file return.
 */
package com.tencent.raftlog.sdk.http

import com.tencent.raftlog.sdk.RFLEngine
import com.tencent.raftlog.sdk.RFLHelper
import com.tencent.raftlog.sdk.utils.FileUtils
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.TreeMap
import java.util.zip.GZIPOutputStream
import kotlin.math.min

/**
 * 压缩并以multipart表单上传文件
 */
internal class HttpUploader {

    companion object {

        private const val TAG = "raftlog_HttpUploader"

        /**
         * Internal buffer size of the gzip stream (4096 bytes), separate from the 100 KB upload
         * chunk size.
         */
        const val BUFFER_SIZE = 1024 * 4
    }

    fun uploadFile(
        cgiUrl: String,
        file: File,
        bodyText: String?,
        params: Map<String, String>,
        callback: HttpCallback?
    ): Boolean {
        // This early return skips the final onProgress(…, true) call made at the end of the
        // method.
        if (!file.exists() || file.isDirectory) {
            callback?.onError(-1, "the file is not exist or is a directory.")
            return false
        }
        var isSuccess = false
        val outFileName = file.name
        // The compressed copy gets ".gz" appended, but the multipart filename and the signed
        // filename both use the original name.
        val outFilePath = file.parent + File.separator + outFileName + ".gz"
        val outFile = File(outFilePath)
        var fileInputStream: FileInputStream? = null
        var dataOutputStream: DataOutputStream? = null
        var httpURLConnection: HttpURLConnection? = null

        val lineEnd = "\r\n"
        val twoHyphens = "--"
        val boundary = "*****"

        var progress = 0.0f
        var readSize = 0.0f
        val maxBufferSize = 100 * 1024

        try {
            // The whole file is read into memory at once; use closes the gzip stream so its
            // trailer is written before outFile.length() is measured below.
            GZIPOutputStream(outFile.outputStream(), BUFFER_SIZE).use {
                val fileData = file.readBytes()
                it.write(fileData)
            }
            //构建请求
            val seq = params["str_seq"] ?: ""
            val seqKey = params["str_seq_key"] ?: ""
            // A missing or non-numeric appid becomes -1, and missing string parameters become
            // empty strings.
            val appId = params["int32_appid"]?.toIntOrNull() ?: -1
            val uid = params["str_uid"] ?: ""
            // The signed filesize is the compressed length, not the original file's length.
            val outFileLength = outFile.length()
            val fileUrl = getUploadUrl(cgiUrl, seq, seqKey, outFileName, outFileLength, appId, uid)
            //建立连接
            val url = URL(fileUrl)
            val connection = url.openConnection()
            if (RFLEngine.getInstance().config.isDebug) {
                setupDebugHttpsConnection(connection)
            }
            // A non-HTTP URL fails this cast; the Throwable handler below reports it as error -1.
            httpURLConnection = (connection as HttpURLConnection).apply {
                connectTimeout = 5 * 1000
                readTimeout = 25 * 1000
                useCaches = false
                doOutput = true
                requestMethod = "POST"
                setRequestProperty("Connection", "Keep-Alive")
                setRequestProperty("Cache-Control", "no-cache")
                setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
            }
            dataOutputStream = DataOutputStream(httpURLConnection.outputStream)
            dataOutputStream.apply {
                writeBytes(twoHyphens + boundary + lineEnd)
                writeBytes("Content-Disposition: form-data; name=\"file\"; filename=\"$outFileName\"" + lineEnd)
                writeBytes(lineEnd)
            }
            // file
            fileInputStream = FileInputStream(outFile)
            val totalSize = fileInputStream.available()
            var bytesRead = 0
            // Chunks are at most 100 KB. For a 250 KB compressed file, reads return 100, 100 and
            // 50 KB, reporting progress 0.4, 0.8 and 1.0. The next read asks for 0 bytes, gets 0
            // and ends the loop.
            var bufferSize = min(totalSize, maxBufferSize)
            val buffer = ByteArray(bufferSize)

            bytesRead = fileInputStream.read(buffer, 0, bufferSize)

            while (bytesRead > 0) {
                dataOutputStream.write(buffer, 0, bytesRead)
                readSize += bytesRead
                bufferSize = min(fileInputStream.available(), maxBufferSize)
                bytesRead = fileInputStream.read(buffer, 0, bufferSize)

                progress = readSize / totalSize
                callback?.onProgress(progress, false)
            }

            // Ends the file part with a delimiter but no CRLF; either the content part or the
            // closing "--" written below completes it.
            dataOutputStream.apply {
                writeBytes(lineEnd)
                writeBytes(twoHyphens + boundary)
            }
            //body
            if (!bodyText.isNullOrBlank()) {
                dataOutputStream.apply {
                    writeBytes(lineEnd)
                    writeBytes("Content-Disposition: form-data; name=\"content\"")
                    writeBytes(lineEnd)
                    writeBytes("Content-Type: text/txt")
                    writeBytes(lineEnd)
                    writeBytes(lineEnd)
                    write(bodyText.toByteArray())
                    writeBytes(lineEnd)
                    writeBytes(twoHyphens + boundary)
                }
            }

            dataOutputStream.writeBytes(twoHyphens + lineEnd)

            // Reading responseCode completes the request and blocks until the server's status line
            // arrives, within the 25 s read timeout.
            val serverResponseCode = httpURLConnection.responseCode
            val serverResponseMessage = httpURLConnection.responseMessage
            RFLHelper.d(TAG, "serverResponseCode = $serverResponseCode, serverResponseMessage = $serverResponseMessage")

            dataOutputStream.flush()

            // Only status 200 counts as success; its body is read fully as text and passed to
            // onSuccess.
            if (serverResponseCode == 200) {
                callback?.onSuccess(httpURLConnection.inputStream.bufferedReader().use { it.readText() })
                isSuccess = true
            } else {
                callback?.onError(serverResponseCode, serverResponseMessage ?: "")
            }
            // The original file is deleted even after a non-200 response, so a rejected upload is
            // not retried from this file.
            FileUtils.deleteFile(file)
            FileUtils.deleteFile(outFile)

            // Failures while closing are only logged and do not change the result already
            // reported.
            try {
                dataOutputStream.close()
                fileInputStream.close()
                httpURLConnection.disconnect()
            } catch (e: Exception) {
                RFLHelper.e(TAG, "uploadFile close exception e = ", e)
            }
        } catch (e: Throwable) {
            RFLHelper.e(TAG, "uploadFile exception e = ", e)
            callback?.onError(-1, e.message ?: e.toString())
            FileUtils.deleteFile(file)
            FileUtils.deleteFile(outFile)
            try {
                dataOutputStream?.close()
                fileInputStream?.close()
                httpURLConnection?.disconnect()
            } catch (e: Exception) {
                RFLHelper.e(TAG, "uploadFile close exception e = ", e)
            }
        }
        // progress holds the last fraction computed, or 0 if the failure happened before streaming
        // began.
        callback?.onProgress(progress, true)
        return isSuccess
    }

    /**
     * 生成签名
     */
    private fun genSignature(source: TreeMap<String, Any>, seqKey: String): String {
        // Values are joined without separators in ascending key order, then seqKey is appended and
        // the result is MD5-hashed. For example, appid 5, filename a.log, filesize 30, offset 0,
        // seq s, type formdata and uid u give "5a.log300sformdatau" plus seqKey.
        var sigStr = ""
        for (skey in source.keys) {
            sigStr += source[skey]
        }
        sigStr += seqKey
        return FileUtils.getMD5(sigStr)
    }

    private fun getUploadUrl(cgiUrl: String, seq: String, seqKey: String, fileName: String, fileLength: Long, appId: Int, uId: String): String {
        val map = TreeMap<String, Any>()
        map["appid"] = appId
        map["uid"] = uId
        map["seq"] = seq
        map["type"] = "formdata"
        map["filename"] = fileName
        map["filesize"] = fileLength
        map["offset"] = 0
        // The right side is evaluated first, so "sig" is not part of its own input.
        map["sig"] = genSignature(map, seqKey)

        val sb = StringBuffer(cgiUrl)
        // A "?" is added only when cgiUrl contains none.
        if (cgiUrl.indexOf("?") == -1) {
            sb.append("?")
        }
        // The TreeMap yields the keys in sorted order: appid, filename, filesize, offset, seq,
        // sig, type, uid. Each value is appended as its toString text.
        for (s in map.keys) {
            sb.append(s + "=" + map[s] + "&")
        }
        var url = sb.toString()
        if (url.endsWith("&")) {
            url = url.substring(0, url.length - 1)
        }
        return url
    }
}

/*
 * Downloads images over HTTP into a shared disk cache and decodes cached files, turning APNG files
 * into an animated image whose frame delays can be scaled. A load first checks for a local "file:"
 * path or an existing cache entry. On a miss it opens a cache editor, streams the response into
 * the editor's dirty file, and then commits it or throws it away. Subclasses can change the
 * download, read response details, or move the commit to a background thread. All instances share
 * one disk cache, and cache file names are derived from the URL.
 */
package com.tencent.kandian.base.picloader.downloader

import android.os.Bundle
import com.tencent.image.ApngDrawable
import com.tencent.image.ApngImage
import com.tencent.image.DownloadParams
import com.tencent.image.ProtocolDownloader
import com.tencent.image.URLDrawableHandler
import com.tencent.image.Utils
import com.tencent.kandian.log.QLog
import com.tencent.kandian.picloader.cache.DiskCache
import com.tencent.kandian.thread.normalThread
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

open class HttpDownloader : ProtocolDownloader.Adapter() {
    /**
     * Only cancel() and setCancelled act on this flag; setCancelled swaps in another instance, so
     * several downloaders can share one flag.
     */
    private var isCancelled = AtomicBoolean(false)

    private val httpClient: OkHttpClient by lazy { OkHttpClient() }

    /**
     * Hook with the default false, so the commit runs on the calling thread.
     */
    open fun isCommitBimapFileAsyn(bitmapFile: File?): Boolean {
        return false
    }

    private fun asynCommitBitmapFile(editor: DiskCache.Editor) {
        normalThread { editor.commit() }
    }

    override fun decodeFile(file: File?, config: DownloadParams, handler: URLDrawableHandler?): Any? {
        return if (ApngDrawable.isApngFile(file)) {
            // A missing file, or useApngImage off, yields null for an APNG instead of the generic
            // decoder.
            if (file!!.exists() && config.useApngImage) {
                VasApngImage(
                    file,
                    true,
                    if (config.mExtraInfo is Bundle) config.mExtraInfo as Bundle? else null
                ).also { image ->
                    if (image.firstFrame == null) {
                        // The image is still returned after this log.
                        QLog.eWithReport("PicDownloader", 2, "decodeFile error, apngImage.firstFrame == null")
                    }
                }
            } else {
                null
            }
        } else {
            if (file == null) {
                QLog.eWithReport(TAG, 2, "decodeFile error : file == null")
                null
            } else {
                super.decodeFile(file, config, handler)
            }
        }
    }

    override fun hasDiskFile(config: DownloadParams?): Boolean {
        return hasFile(config?.urlStr)
    }

    private fun hasFile(urlString: String?): Boolean {
        if (urlString == null) {
            return false
        }
        // Local "file:" URLs are checked directly, anything else against the disk cache
        if (urlString.toLowerCase(Locale.US).startsWith("file")) {
            var path: String? = null
            try {
                // "file:/sdcard/a.png" gives "/sdcard/a.png"; a prefix like "filexyz" gives no
                // path, and a 4-character "file" throws here, is caught, and returns false.
                if (urlString.substring(0, 5).equals("file:", ignoreCase = true)) {
                    path = urlString.substring(5)
                }
            } catch (e: IndexOutOfBoundsException) {
            }
            return path != null && File(path).exists()
        }
        return getFile(urlString)?.exists() == true
    }

    override fun loadImageFile(config: DownloadParams?, handler: URLDrawableHandler?): File? {
        val url = config?.urlStr

        return when {
            url.isNullOrEmpty() -> {
                handler?.onFileDownloadFailed(CODE_LOCAL_ERROR_NO_URL)
                null
            }
            hasFile(url) -> {
                // The file is looked up twice: once for the length and once for the return value.
                handler?.onFileDownloadSucceed(getFile(url)?.length() ?: 0)
                getFile(url)
            }
            else -> {
                val key = getFileName(url)
                val edit = sDiskCache.edit(key)
                var result: File? = null
                result = downloadImage(FileOutputStream(edit.dirtyFile), config, handler)
                // If a cache file for this URL appeared during the download, the existing one is
                // kept and the dirty copy is dropped.
                if (getFile(url) != null) {
                    edit.dirtyFile.delete()
                    getFile(url)
                } else if (edit.dirtyFile.length() == 0L) {
                    // Nothing was written, so the entry is not committed.
                    edit.dirtyFile.delete()
                    null
                } else {
                    // In the async case the result is whatever downloadImage returned, because the
                    // commit has not finished yet.
                    if (isCommitBimapFileAsyn(result)) {
                        asynCommitBitmapFile(edit)
                    } else {
                        result = edit.commit()
                    }
                    result
                }
            }
        }
    }

    open fun downloadImage(out: OutputStream?, config: DownloadParams?, handler: URLDrawableHandler?): File? {
        return when {
            // Negative local codes keep these failures apart from HTTP status codes.
            out == null || config == null -> {
                handler?.onFileDownloadFailed(CODE_LOCAL_ERROR_NO_OUTPUT_STREAM_OR_CONFIG)
                null
            }
            else -> {
                try {
                    handler?.onFileDownloadStarted()
                    val request = Request.Builder().url(config.url).build()
                    // This is a blocking call. Exceptions from it propagate to the caller after
                    // out is closed.
                    val response = httpClient.newCall(request).execute()
                    try {
                        if (response.code() == HTTP_OK) {
                            handleDownloadSuccess(response, out, handler)
                        } else {
                            handler?.onFileDownloadFailed(response.code())
                        }
                        // Runs for both success and failure responses, before the body is closed.
                        copyRespInfo(response, handler)
                    } finally {
                        response.body()?.close()
                    }
                } finally {
                    out.close()
                }
                null
            }
        }
    }

    /**
     * Hook for subclasses; it does nothing by default.
     */
    open fun copyRespInfo(response: Response, handler: URLDrawableHandler?) {}

    private fun handleDownloadSuccess(response: Response, out: OutputStream, handler: URLDrawableHandler?) {
        val body = response.body()
        var ins: InputStream? = body?.byteStream()
        if (ins == null && handler != null) {
            // A null stream reports -1, but copying is still attempted.
            handler.onFileDownloadFailed(-1)
        }

        BufferedInputStream(ins).use { bis ->
            BufferedOutputStream(out).use { fos ->
                transfer(bis, fos)
                // The reported size is the body's declared length, which OkHttp gives as -1 when
                // it is unknown. Leaving the use blocks closes out, which downloadImage closes
                // again.
                handler?.onFileDownloadSucceed(response.body()?.contentLength() ?: 0)
            }
        }
    }

    @Throws(IOException::class)
    private fun transfer(bis: BufferedInputStream, fos: BufferedOutputStream) {
        // Copies in 8192-byte chunks until read returns -1, then flushes so everything reaches the
        // dirty file.
        val buffer = ByteArray(8192)
        var size: Int
        do {
            size = bis.read(buffer)
            if (size == -1) break
            fos.write(buffer, 0, size)
        } while (true)
        fos.flush()
    }

    fun isCancelled(): AtomicBoolean {
        return isCancelled
    }

    fun setCancelled(isCancelled: AtomicBoolean) {
        this.isCancelled = isCancelled
    }

    open fun cancel() {
        this.isCancelled.set(true)
    }

    class VasApngImage(file: File?, isRecordFirstFrame: Boolean, bundle: Bundle?) : ApngImage(file, isRecordFirstFrame, bundle) {
        /**
         * A fraction of 0 or none leaves delays unchanged.
         */
        private var frameDelayFraction = bundle?.getFloat(KEY_FRAME_DELAY_FRACTION, 0.0f) ?: 0.0f

        @Synchronized
        override fun getNextFrame(): Boolean {
            return if (super.getNextFrame()) {
                if (frameDelayFraction > 0.0f) {
                    // A 100 ms delay with fraction 0.5 becomes 50 ms; toInt truncates any
                    // remainder.
                    currentFrameDelay = (currentFrameDelay * frameDelayFraction).toInt()
                }
                true
            } else {
                false
            }
        }

        companion object {
            const val KEY_FRAME_DELAY_FRACTION: String = "key_frame_delay_fraction"
        }
    }

    companion object {
        const val CODE_LOCAL_ERROR_NO_URL: Int = -1000
        const val CODE_LOCAL_ERROR_NO_OUTPUT_STREAM_OR_CONFIG: Int = -1001
        const val HTTP_OK: Int = 200

        const val TAG: String = "PicDownloader"
        private const val PATH_URL_DRAWABLE_DISKCACHE = "diskcache"

        private fun getFilePath(urlString: String?): String? {
            if (urlString == null) {
                return null
            }
            return "${sDiskCache.directory}${File.separator}${getFileName(urlString)}"
        }

        fun getFile(urlString: String?): File? {
            if (urlString == null) return null
            val file = File(getFilePath(urlString))
            if (file.exists()) {
                return file
            }
            return null
        }

        fun getFileName(originUrl: String): String {
            return "Cache_" + Utils.Crc64String(
                    if (originUrl.startsWith(PROTOCOL_PUB_ACCOUNT)) {
                        originUrl.replace("pubaccountimage:", "")
                    } else {
                        originUrl
                    })
        }

        const val PROTOCOL_PUB_ACCOUNT: String = "pubaccountimage"

        /**
         * Created once, on first use, in a "diskcache" folder under the system temp directory, and
         * shared by every downloader.
         */
        val sDiskCache: DiskCache by lazy {
            DiskCache(File(System.getProperty("java.io.tmpdir"), PATH_URL_DRAWABLE_DISKCACHE))
        }
    }
}

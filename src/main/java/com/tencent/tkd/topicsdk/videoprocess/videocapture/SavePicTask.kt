/*
 * startDownload reports the start on the caller's thread, writes the file on a new thread, then
 * posts the outcome to the main thread. To hear the start, the listener must be set before
 * startDownload.
 */
package com.tencent.tkd.topicsdk.videoprocess.videocapture

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.concurrent.thread

/** Saves a captured frame as a PNG at [path] off the main thread; the listener hears on the main thread. */
class SavePicTask(private val bitmap: Bitmap, private val path: String) {

    interface DownloadListener {
        fun onFileDownloadStarted()
        fun onFileDownloadSucceed(bytes: Long)
        fun onFileDownloadFailed(bytes: Long)
    }

    private var listener: DownloadListener? = null
    private val main = Handler(Looper.getMainLooper())

    fun setDownloadListener(listener: DownloadListener) {
        this.listener = listener
    }

    fun startDownload() {
        listener?.onFileDownloadStarted()
        thread(name = "tkd-save-pic") {
            val file = File(path)
            val ok = try {
                // The outcome is compress's return value, and use closes the stream even when
                // compress fails; PNG is lossless, so the quality value has no effect.
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            } catch (e: IOException) {
                false
            }
            // The file's size is reported even on failure, so a partly written file reports its
            // partial size, and a missing file reports 0.
            val bytes = if (file.exists()) file.length() else 0L
            main.post { if (ok) listener?.onFileDownloadSucceed(bytes) else listener?.onFileDownloadFailed(bytes) }
        }
    }
}

/*
 * Loads a file from the app's assets folder either as a Drawable or as text. Both public methods
 * hand a lambda to openStream, and the lambda writes its result into a captured local variable.
 * That variable stays null when opening, decoding or reading fails.
 */
package com.tencent.kandian.base.util

import android.graphics.drawable.Drawable
import com.tencent.kandian.base.app.application
import com.tencent.kandian.base.ktx.closeSlient
import com.tencent.kandian.log.QLog
import java.io.InputStream

object AssetsUtil {
    private const val TAG = "AssetsUtil"

    /**
     * Any exception from opening the asset or from the callback is logged and swallowed. The
     * stream is closed in finally even when opening failed and it is still null.
     */
    private fun openStream(filePath: String, callback: (InputStream) -> Unit) {
        var inputStream: InputStream? = null

        try {
            inputStream = application.assets.open(filePath)

            inputStream?.let {
                callback(it)
            }
        } catch (e: Exception) {
            QLog.e(TAG, 2, e)
        } finally {
            inputStream.closeSlient()
        }
    }

    fun getDrawable(filePath: String): Drawable? {
        var drawable: Drawable? = null

        openStream(filePath) {
            drawable = Drawable.createFromStream(it, null)
        }

        return drawable
    }

    fun getFileContent(filePath: String): String? {
        var fileContent: String? = null

        openStream(filePath) {
            fileContent = FileUtils.readStreamContent(it)
        }

        return fileContent
    }
}

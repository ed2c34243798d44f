package com.tencent.videocut.render.repository

import android.content.Context
import java.io.File

/**
 * The folder of exported videos in the app's cache: each export gets a new file there, and the one it
 * replaces is deleted.
 */
object ExportCacheManager {
    private const val EXPORT_DIR = "export"

    @JvmStatic
    fun createExportCachePath(context: Context, replacedPath: String?): String {
        val dir = File(context.cacheDir, EXPORT_DIR).apply { mkdirs() }
        if (!replacedPath.isNullOrEmpty() && File(replacedPath).parentFile == dir) {
            File(replacedPath).delete()
        }
        return File(dir, "export_${System.currentTimeMillis()}.mp4").absolutePath
    }
}

package com.tencent.kandian.base.video.utils

import android.content.Context
import java.io.File

/**
 * Helpers of the video player.
 */
object VideoPlayUtils {

    /**
     * The folder where the player SDK keeps its video cache: `video_cache` under the app's
     * external cache, else under its internal cache. It is made when missing.
     */
    @JvmStatic
    fun getVideoCacheDir(context: Context): String {
        val dir = File(context.externalCacheDir ?: context.cacheDir, "video_cache")
        dir.mkdirs()
        return dir.absolutePath
    }
}

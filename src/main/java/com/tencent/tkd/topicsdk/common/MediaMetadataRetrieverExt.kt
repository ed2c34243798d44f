package com.tencent.tkd.topicsdk.common

import android.media.MediaMetadataRetriever
import com.tencent.tkd.topicsdk.interfaces.ILogger

/** This retriever set to [path], or null (released, logged) when the file can't be read. */
fun MediaMetadataRetriever.setDataResourceSafely(path: String, logger: ILogger): MediaMetadataRetriever? = try {
    setDataSource(path)
    this
} catch (e: RuntimeException) {
    logger.e("MediaMetadataRetriever", "setDataSource($path) failed", e)
    release()
    null
}

package com.tencent.tkd.topicsdk.adapter.publishgraphic

import android.media.MediaMetadataRetriever
import com.tencent.tkd.topicsdk.bean.DisplayItem

/** Off the main thread: a video without size or length gets them from its file. */
class DisplayItemInfoTask(private val displayItem: DisplayItem) : () -> Unit {
    override fun invoke() {
        val media = displayItem.media
        if (media.width > 0 && media.height > 0 && media.durationMs > 0) return
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(displayItem.realPath)
            media.width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: media.width
            media.height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: media.height
            media.durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: media.durationMs
        } catch (e: Exception) {
            // An unreadable file keeps what the gallery said.
        } finally {
            retriever.release()
        }
    }
}

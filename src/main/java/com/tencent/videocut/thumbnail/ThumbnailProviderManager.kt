package com.tencent.videocut.thumbnail

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import com.tencent.videocut.model.MediaType

/**
 * The thumbnails of the editor's pages: each page (tag) sets the clips it shows; a frame is read from a
 * clip's file at a time (a picture is its own frame).
 */
object ThumbnailProviderManager {
    private val assetsByTag = HashMap<String, List<ThumbAssetModel>>()

    @JvmStatic
    fun reset(assets: List<ThumbAssetModel>, tag: String) {
        synchronized(this) { assetsByTag[tag] = assets.toList() }
    }

    /**
     * The frame at that time of the clip of that path; null without a path or when its file can't be read.
     */
    @JvmStatic
    fun getBitmapByTime(timeUs: Long, tag: String, path: String?): Bitmap? {
        path ?: return null
        val asset = synchronized(this) { assetsByTag[tag]?.firstOrNull { it.path == path } }
            ?: ThumbAssetModel(path, MediaType.VIDEO.ordinal, 0L)
        if (asset.type == MediaType.IMAGE.ordinal) return BitmapFactory.decodeFile(asset.path)
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(asset.path)
            retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        } catch (e: RuntimeException) {
            null
        } finally {
            retriever.release()
        }
    }
}

package com.tencent.videocut.picker

import com.tencent.logger.Logger
import com.tencent.videocut.picker.utils.MediaCompressUtil

/**
 * Brings the picked media down to the sizes the editor takes before the next step, one item after another: a
 * picture over 1080 px is written again under the media cache (MediaCompressUtil) and the item then points at
 * that copy. Videos are handed on as they are: their compression is an export of the render engine, which
 * works on an edit session's render model, and no session exists in the picker.
 * Progress is the share of the items done; cancel stops before the next item and reports onCancel.
 */
class MediaDataCompressor(
    private val data: List<MediaData>,
    private val listener: MediaProcessListener
) {
    interface MediaProcessListener {
        fun onSuccess(data: List<MediaData>)

        fun onFailed()

        fun onCancel()

        fun onProgress(progress: Float)
    }

    @Volatile
    private var isCancelled = false

    fun startProcess() {
        val result = ArrayList<MediaData>(data.size)
        data.forEachIndexed { index, media ->
            if (isCancelled) {
                listener.onCancel()
                return
            }
            // type 1 is a picture
            val processed = if (media.type == 1 && MediaCompressUtil.needToCompress(media)) {
                compressImage(media, index)
            } else {
                media
            }
            if (processed == null) {
                Logger.e(TAG, "compress failed: ${media.mediaPath}")
                listener.onFailed()
                return
            }
            result.add(processed)
            listener.onProgress((index + 1).toFloat() / data.size)
        }
        listener.onSuccess(result)
    }

    fun cancel() {
        isCancelled = true
    }

    private fun compressImage(media: MediaData, index: Int): MediaData? {
        var compressed: MediaData? = null
        MediaCompressUtil.compressImage(media, object : MediaCompressUtil.CompressListener {
            override fun onSuccess(path: String) {
                compressed = MediaCompressUtil.getCompressedData(media, path)
            }

            override fun onFailed() {
            }

            override fun onCancel() {
            }

            override fun onProgress(progress: Float) {
                listener.onProgress((index + progress) / data.size)
            }
        })
        return compressed
    }

    companion object {
        private const val TAG = "MediaDataCompressor"
    }
}

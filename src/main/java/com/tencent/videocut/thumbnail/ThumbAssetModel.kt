package com.tencent.videocut.thumbnail

/**
 * One clip of the editor's thumbnail track: its file, its media type (the ordinal of
 * `videocut.model.MediaType`) and its length in microseconds.
 */
data class ThumbAssetModel(val path: String, val type: Int, val duration: Long)

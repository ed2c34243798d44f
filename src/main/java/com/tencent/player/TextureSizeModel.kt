package com.tencent.player

/**
 * The size a render view takes for a video, and the vertical scale handleMeasureSquare sets.
 */
data class TextureSize(var width: Int, var height: Int, var vScale: Float = 1f)

/*
 * Fits a TextureSize to the video's aspect ratio and returns the same object after changing it.
 * Ratios are compared by cross-multiplying, so no division happens until a side is resized.
 */
package com.tencent.player

fun handleMeasureFullScreen(textureSize: TextureSize, videoWidth: Int, videoHeight: Int): TextureSize {
    // Texture 1080x1920, video 1920x1080: 1920*1920 > 1080*1080, so width becomes 1920*1920/1080 =
    // 3413. Equal ratios leave the size unchanged.
    val deltaViewAspectRatio = textureSize.height.times(videoWidth).compareTo(textureSize.width.times(videoHeight))
    if (deltaViewAspectRatio > 0) {
        // 视频比Texture宽
        textureSize.width = textureSize.height.times(videoWidth).div(videoHeight)
    } else if (deltaViewAspectRatio < 0) {
        textureSize.height = textureSize.width.times(videoHeight).div(videoWidth)
    }
    return textureSize
}

fun handleMeasureSquare(textureSize: TextureSize, videoWidth: Int, videoHeight: Int): TextureSize {
    val deltaViewAspectRatio = videoWidth.times(textureSize.height).compareTo(textureSize.width.times(videoHeight))
    if (deltaViewAspectRatio > 0) {
        // 视频比Texture宽
        textureSize.height = textureSize.width.times(videoHeight).div(videoWidth)
    } else if (deltaViewAspectRatio < 0) {
        // Shrinks width instead; vScale becomes videoHeight/videoWidth, for example 1920/1080 ≈
        // 1.78, and it is set only in this branch.
        textureSize.width = textureSize.height.times(videoWidth).div(videoHeight)
        val ratio = videoWidth.toFloat() / videoHeight.toFloat()
        val vscale = textureSize.height.div((textureSize.height * ratio))
        textureSize.vScale = vscale
    }
    return textureSize
}

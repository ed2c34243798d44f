package com.tencent.videocut.render.model

/**
 * The config file of a sticker material (JSON, read with Gson): where and how large the sticker first
 * shows ([frame], centre in 0..1 of the picture), how long it plays on after the video ends
 * ([playEndDuration], ms), its action ("replace_all" replaces the stickers already placed) and its type.
 * A value the file leaves out is null, so the sticker's own default applies.
 */
data class StickerConfig(
    val frame: Frame? = null,
    val playEndDuration: Long = 0L,
    val actionType: String? = null,
    val type: String? = null,
) {
    data class Frame(
        val scale: Float? = null,
        val angle: Float? = null,
        val centerX: Float? = null,
        val centerY: Float? = null,
        val minScale: Float? = null,
        val maxScale: Float? = null,
    )
}

package com.tencent.tavcut.composition.model.component

/*
 * Stand-ins for the TavCut render engine's components (the maker's closed SDK, not rebuilt): the values an
 * entity carries into the render model. Nothing reads them but the session's timelines (TimeOffset,
 * SingleMedia); nothing is drawn.
 */

/** Place of an entity on the canvas: centre (-1..1), size, scale and rotation. */
data class ScreenTransform(
    val centerX: Float = 0f,
    val centerY: Float = 0f,
    val width: Int = 0,
    val height: Int = 0,
    val scale: Float = 1f,
    val rotate: Float = 0f,
)

/** Names what an entity stands for (sticker, filter, clip…). */
data class EntityIdentifier(val name: String = "")

/** Time window of an entity in the timeline, in microseconds. */
data class TimeOffset(val startTime: Long = 0L, val duration: Long = 0L)

/** Drawing order: a higher priority draws above. */
data class Priority(val priority: Int = 0)

/** A LUT colour filter over the input source of that key. */
data class LutFilter(val inputSourceKey: String = "", val intensity: Float = 1f)

/** A video or picture clip played from the input source of that key. */
data class SingleMedia(val inputSourceKey: String = "", val volume: Float = 1f)

/** An audio track played from the input source of that key. */
data class AudioSource(val inputSourceKey: String = "", val volume: Float = 1f)

/** A background colour filling the canvas of that size. */
data class BackgroundFillMode(val color: String = "", val width: Float = 0f, val height: Float = 0f)

/** A PAG animation played from the input source of that key, with its text and picture replacements. */
data class PAGAsset(
    val inputSourceKey: String = "",
    val frame: Int = 0,
    val replacements: List<Replacement> = emptyList(),
    val scaleMode: PagScaleMode = PagScaleMode.LETTERBOX,
) {
    data class Replacement(
        val index: Int = 0,
        val key: String = "",
        val replaceType: Int = ReplaceType.TEXT.value,
        val layerIndex: Int = 0,
        val scaleMode: Int = PagScaleMode.LETTERBOX.value,
        val text: String = "",
    ) {
        enum class ReplaceType(val value: Int) { TEXT(0), IMAGE(1) }
    }

    enum class PagScaleMode(val value: Int) { NONE(0), STRETCH(1), LETTERBOX(2), ZOOM(3) }
}

package com.tencent.videocut.timeline.widget.videotrack

/**
 * One clip of the cut panel's video track: its resource id, media type (the ordinal of
 * `videocut.model.MediaType`), file, times and how it is drawn.
 */
data class ClipModel(
    val uuid: String,
    val type: Int,
    val path: String,
    val timeData: TimeData,
    val drawData: DrawData = DrawData(),
)

/**
 * A clip's times in microseconds: its place in the timeline, the played (speed-scaled) length, the
 * selected window of the source and the source itself.
 */
data class TimeData(
    val timelineStartTimeUs: Long = 0L,
    val timelineDurationUs: Long = 0L,
    val scaleDurationUs: Long = 0L,
    val selectDurationUs: Long = 0L,
    val selectStartTimeUs: Long = 0L,
    val sourceDurationUs: Long = 0L,
    val sourceStartTimeUs: Long = 0L,
) {
    val timelineEndTime: Long get() = timelineStartTimeUs + timelineDurationUs
}

/**
 * How a clip or a transition is drawn: its state (1 selected, -1 not), whether it is selected and the
 * tags shown on it (a speed such as "2.0x").
 */
data class DrawData(
    val state: Int = -1,
    val isSelected: Boolean = false,
    val tagList: List<TagData> = emptyList(),
)

data class TagData(val text: String)

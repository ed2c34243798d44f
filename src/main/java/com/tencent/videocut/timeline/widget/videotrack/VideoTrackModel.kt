package com.tencent.videocut.timeline.widget.videotrack

import com.tencent.videocut.timeline.widget.panel.ScaleCalculator

/** A clip of the track with how much it overlaps its neighbours, in µs. */
data class VariableClipModel(
    val uuid: String,
    val type: Int,
    val path: String,
    val timeData: TimeData,
    val drawData: DrawData,
) {
    var startOverlapTimeUs: Long = 0L
    var endOverlapTimeUs: Long = 0L

    /** Source µs played per timeline µs (a clip played at 2x shows "2.0x"). */
    val speed: Double
        get() = if (timeData.scaleDurationUs > 0 && timeData.selectDurationUs > 0) {
            timeData.selectDurationUs.toDouble() / timeData.scaleDurationUs
        } else {
            1.0
        }
}

/**
 * A clip as the track lays it out, in pixels from time 0: its left edge, how far that edge is past the
 * start of the source ([leftOffset], so the edge may go back to [minLeftMargin]), its width and the
 * timeline µs that width stands for; [sourceWidth] is the whole source at the clip's speed.
 */
class VideoTrackModel(
    val uuid: String,
    val sourceData: VariableClipModel,
    var leftMargin: Int,
    val minLeftMargin: Int,
    var leftOffset: Int,
    var width: Int,
    val sourceWidth: Int,
    var duration: Long,
) {
    val endPosition: Int get() = leftMargin + width
}

fun ClipModel.toVariableClipModel(): VariableClipModel = VariableClipModel(uuid, type, path, timeData, drawData)

fun VariableClipModel.transVariableClipModelToVideoTrackModel(scaleCalculator: ScaleCalculator): VideoTrackModel {
    val leftMargin = scaleCalculator.translateTimeUsToPx(timeData.timelineStartTimeUs)
    val leftOffset = scaleCalculator.translateTimeUsToPx(
        ((timeData.selectStartTimeUs - timeData.sourceStartTimeUs) / speed).toLong()
    )
    val width = scaleCalculator.translateTimeUsToPx(timeData.timelineDurationUs)
    val sourceWidth = if (timeData.sourceDurationUs > 0) {
        scaleCalculator.translateTimeUsToPx((timeData.sourceDurationUs / speed).toLong())
    } else {
        leftOffset + width
    }
    return VideoTrackModel(
        uuid, this, leftMargin, leftMargin - leftOffset, leftOffset, width,
        sourceWidth.coerceAtLeast(leftOffset + width), timeData.timelineDurationUs
    )
}

/**
 * The clip again; for the trimmed one ([isCut]) with the selected window and played length its edges now
 * give (the timeline start stays: the track is laid end to end again after a trim).
 */
fun VideoTrackModel.transVideoTrackModelToClipModel(scaleCalculator: ScaleCalculator, isCut: Boolean): ClipModel {
    val source = sourceData
    val clip = ClipModel(source.uuid, source.type, source.path, source.timeData, source.drawData)
    val origin = source.transVariableClipModelToVideoTrackModel(scaleCalculator)
    if (!isCut || (origin.leftOffset == leftOffset && origin.width == width)) return clip
    val selectStart = source.timeData.sourceStartTimeUs +
        (scaleCalculator.translatePxToTimeUs(leftOffset) * source.speed).toLong()
    return clip.copy(
        timeData = source.timeData.copy(
            timelineDurationUs = duration,
            scaleDurationUs = duration,
            selectDurationUs = (duration * source.speed).toLong(),
            selectStartTimeUs = selectStart,
        )
    )
}

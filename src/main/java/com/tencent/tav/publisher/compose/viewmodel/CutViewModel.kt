/*
 * Turns the shared ComposeState and the engine timeline into thumbnail-track clip models, and
 * writes track edits back to the state. At construction it picks the selected clip from the play
 * position and snapshots the video list. Trim, speed, reorder and reset each assign a new list to
 * composeState.videos. updateTimeLineRelatedData recomputes the duration and then rebuilds
 * clipModels.
 */
package com.tencent.tav.publisher.compose.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.logger.Logger
import com.tencent.tav.publisher.compose.ComposeState
import com.tencent.tavcut.composition.model.component.TimeRange
import com.tencent.tavcut.composition.model.component.Timeline
import com.tencent.tavcut.session.ICutSession
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.timeline.widget.videotrack.ClipModel
import com.tencent.videocut.timeline.widget.videotrack.DrawData
import com.tencent.videocut.timeline.widget.videotrack.TagData
import com.tencent.videocut.timeline.widget.videotrack.TimeData
import kotlin.math.max

/**
 * 缩略图等裁切时的逻辑处理
 */
class CutViewModel(
    val tavSession: ICutSession,
    val composeState: ComposeState
) : ViewModel() {
    companion object {
        private const val TAG = "CutViewModel"

        //轨道中搜索 ClipModel 的规则
        const val LIGHT_VIDEO_SOURCE_TYPE = "VideoSource"
        /**
         * Entries of this type give the duration when no template is applied.
         */
        const val LIGHT_TIME_OFFSET_TYPE = "TimeOffset"

        //倍速格式化
        private const val RATIO_FORMAT = "%.1fx"
    }

    //轨道视频列表数据
    private val _clipModels = MutableLiveData<List<ClipModel>>()
    /**
     * Read-only view for observers; it is reassigned only in updateVideoClipAndTransition.
     */
    val clipModels: LiveData<List<ClipModel>> = _clipModels

    //默认视频数据，在轨道取消裁切时使用
    private val defaultVideos: List<MediaClip>

    init {
        // When no seek time is set this uses 0, so the clip covering the start is selected.
        composeState.timeLineState.selectedId = findSelectedId(composeState.playState.seekPlayTimeUs.value ?: 0L)
        // This is captured before any edit, so recoveryCutVideo can restore the ranges and order
        // as they were on entry.
        defaultVideos = composeState.mediaModel.videos.toMutableList()
    }


    //缩略图上的选择指示器显示
    private fun findSelectedId(process: Long): String {
        // The index among the VideoSource entries is reused to index videos, as the clips pair
        // them in updateVideoClipAndTransition. Both range ends are inclusive, so a time on a
        // boundary picks the earlier clip.
        val videoIndex = composeState.timeLineState.totalTimeline.value?.filter {
            it.type == LIGHT_VIDEO_SOURCE_TYPE
        }?.indexOfFirst {
            val range = it.range ?: return@indexOfFirst false
            process in (range.startTime..range.startTime + range.duration)
        } ?: -1

        // A missing timeline or no match gives -1, and extra VideoSource entries give an index
        // past the end. In both cases the id is empty.
        return if (videoIndex in 0 until composeState.mediaModel.videos.size) {
            composeState.mediaModel.videos[videoIndex].resource?.id ?: ""
        } else {
            ""
        }
    }

    private fun genClipModel(mediaClip: MediaClip, range: TimeRange, selectedId: String): ClipModel {
        // Both callers pass only clips with a non-null resource, so this assertion holds for them.
        val resourceModel = mediaClip.resource!!
        val drawData = genDrawData(resourceModel.id == selectedId, mediaClip)
        // Track position and length come from range, while the trim and speed values come from the
        // resource.
        return ClipModel(
            resourceModel.id, resourceModel.type.ordinal, resourceModel.path,
            TimeData(
                range.startTime, range.duration, resourceModel.scaleDuration,
                resourceModel.selectDuration, resourceModel.selectStart,
                resourceModel.sourceDuration, resourceModel.sourceStart
            ),
            drawData
        )
    }

    private fun genDrawData(isSelected: Boolean, mediaClip: MediaClip): DrawData {
        val resourceModrl = mediaClip.resource ?: return DrawData()
        val tagList = mutableListOf<TagData>()

        //选择区域倍速显示
        val selectDuration = resourceModrl.selectDuration
        val ScaleDuration = resourceModrl.scaleDuration
        // A tag is added only when the selection was rescaled. For example, 4 s selected over 2 s
        // scaled gives 2.0, shown as "2.0x". A zero scale is skipped, so no infinite ratio is
        // shown.
        if (selectDuration != ScaleDuration && ScaleDuration != 0L) {
            val ratioStr = String.format(RATIO_FORMAT, (selectDuration.toFloat() / ScaleDuration))
            tagList.add(TagData(ratioStr))
        }

        return if (isSelected) DrawData(1, isSelected, tagList) else DrawData(-1, isSelected, tagList)
    }

    private fun getVideosTimeRange(videos: List<MediaClip>): MutableList<TimeRange> {
        // Lays clips end to end from 0 using each selected length. For example, selections of 3 s
        // and 2 s give ranges (0, 3 s) and (3 s, 2 s). Clips without a resource are dropped and
        // add no time.
        var timeUs = 0L
        return videos.mapNotNull {
            val resourceModel = it.resource ?: return@mapNotNull null
            TimeRange(timeUs, resourceModel.selectDuration).apply {
                timeUs += resourceModel.selectDuration
            }
        }.toMutableList()
    }

    private fun hasTemplate(): Boolean {
        return composeState.templateModel.value != null
    }

    //给时间轴设置duration
    private fun updateDuration(list: List<Timeline>) {
        if (hasTemplate()) {
            // With a template the duration is the larger of the session total and the sum of the
            // selections. For example, max(10 s, 3 s + 4 s) gives 10 s.
            val totalDuration = composeState.mediaModel.videos.mapNotNull { it.resource?.selectDuration }.sum()
            composeState.timeLineState.duration.value = max(tavSession.totalDurationUs, totalDuration)
        } else {
            // Without a template the longest TimeOffset range wins. If there is no such entry, the
            // duration is 0.
            composeState.timeLineState.duration.value = list.filter {
                it.type == LIGHT_TIME_OFFSET_TYPE
            }.maxOfOrNull {
                it.range?.duration ?: 0L
            } ?: 0L
        }
    }

    /**
     * 改变videoClip的时间范围
     */
    fun changeTimeRangeByCutVideo(id: String, selectStart: Long, selectDuration: Long, scaleDuration: Long) {
        Logger.i(TAG, "change Video(id=$id) timeRange, selectStart:$selectStart, selectDuration:$selectDuration, scaleDuration:$scaleDuration")
        val videos = composeState.mediaModel.videos.toMutableList()
        // An unknown id, or a clip with no resource, leaves the state unchanged.
        val mediaClip = videos.find { it.resource?.id == id } ?: return
        val originResourceModel = mediaClip.resource ?: return

        val newResourceModel = originResourceModel.copy(
            selectDuration = selectDuration,
            selectStart = selectStart,
            scaleDuration = scaleDuration,
        ).let {
            // If the copy equals the original, nothing changed, so no new list is emitted.
            if (it == originResourceModel) {
                null
            } else {
                mediaClip.copy(resource = it)
            }
        } ?: return

        videos[videos.indexOf(mediaClip)] = newResourceModel
        composeState.videos.value = videos
    }

    /**
     * 调整视频片段顺序
     */
    fun changeVideoOrder(id: String, targetIndex: Int) {
        Logger.i(TAG, "change Video(id=$id) Order to $targetIndex")
        val videos = composeState.mediaModel.videos.toMutableList()
        val originOrder = videos.indexOfFirst { it.resource?.id == id }
        if (originOrder < 0 || originOrder >= videos.size) {
            return
        }
        // Moving index 0 to 2 in [A, B, C] removes A, then inserts it at 2, which gives [B, C, A].
        // The last index stays valid after the removal.
        if (targetIndex < 0 || targetIndex >= videos.size) {
            return
        }
        videos.add(targetIndex, videos.removeAt(originOrder))
        composeState.videos.value = videos
    }

    fun pauseVideoPlay() {
        composeState.changePlayStatus(false)
    }

    fun recoveryCutVideo() {
        // Undoes every trim, speed change and reorder made since construction.
        composeState.videos.value = defaultVideos
    }

    fun restartVideo() {
        composeState.changePlayStatus(true)
    }

    fun updateTimeLineRelatedData(timeLines: List<Timeline>) {
        // The passed timelines only feed the duration; clips are rebuilt from the current
        // totalTimeline value and the stored selection.
        updateDuration(timeLines)
        updateVideoClipAndTransition(composeState.timeLineState.selectedId)
    }

    /**
     * 更新轨道的 Clip 和 Transition
     * @param selectedId 选中的id
     * @param videos 新的视频列表
     * @param tracks 新的轨道
     */
    fun updateVideoClipAndTransition(
        selectedId: String,
        videos: List<MediaClip> = composeState.mediaModel.videos,
        tracks: List<Timeline>? = composeState.timeLineState.totalTimeline.value
    ) {
        // The id is stored first, so updateTimeLineRelatedData keeps the same selection later.
        composeState.timeLineState.selectedId = selectedId
        if (hasTemplate()) {
            //如果有模板只根据视频列表的数据来设置缩略图
            val timeRanges = getVideosTimeRange(videos)
            // Clips without a resource are filtered out, so each clip lines up with the range
            // built for it.
            _clipModels.value = videos.filter { it.resource != null }.zip(timeRanges) { a, b ->
                genClipModel(a, b, selectedId)
            }
        } else {
            //没有模板的 轨道 缩略图数据
            val videoSourceList = tracks?.filter {
                it.type == LIGHT_VIDEO_SOURCE_TYPE
            } ?: return
            // Videos pair with VideoSource entries by position, and zip stops at the shorter list.
            // Pairs missing a resource or range are dropped.
            _clipModels.value = videos.zip(videoSourceList)
                .filter { it.first.resource != null && it.second.range != null }
                .map {
                    genClipModel(it.first, it.second.range!!, selectedId)
                }
        }
    }

}

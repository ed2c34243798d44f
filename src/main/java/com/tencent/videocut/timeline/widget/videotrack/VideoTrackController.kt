/*
 * Holds the timeline's input clips and transitions and turns them into pixel-based track models
 * through `scaleCalculator`, which the bound `VideoTrackContainerView` draws. `updateData`,
 * `refreshView` and zoom (`onViewScale`) all rebuild `videoTrackModelList` from `initialClipList`.
 * While an edge is dragged, the drag proxy shifts neighbouring models and recomputes the dragged
 * clip's width and duration in pixels. On release, `alignPositionToTime` writes those models back
 * into `initialClipList`, and panel events report the change. `updateData` registers the thumbnail
 * listener and `release` unregisters it, so `release` must follow.
 */
package com.tencent.videocut.timeline.widget.videotrack

import android.view.View
import com.tencent.videocut.timeline.widget.BaseTimelineViewController
import com.tencent.videocut.timeline.widget.dragdrop.AttractPoint
import com.tencent.videocut.timeline.widget.dragdrop.IDragDropScrollView
import com.tencent.videocut.timeline.widget.dragdrop.IDragView
import com.tencent.videocut.timeline.widget.dragdrop.PositionChangedHandler
import com.tencent.videocut.timeline.widget.dragdrop.TrackModel
import com.tencent.videocut.timeline.widget.panel.event.ActiveChangedEvent
import com.tencent.videocut.timeline.widget.panel.event.SliderDownEvent
import com.tencent.videocut.timeline.widget.panel.event.VideoTrackClipClickEvent
import com.tencent.videocut.timeline.widget.panel.event.VideoTrackCutEvent
import com.tencent.videocut.utils.DensityUtils
import com.tencent.videocut.utils.ScreenUtils

class VideoTrackController(val thumbnailProvider: IThumbnailProvider) :
    BaseTimelineViewController<VideoTrackContainerView>() {

    /**
     * Source clip data in timeline order; every rebuild of the track models starts from this list,
     * and `alignPositionToTime` overwrites it after a drag.
     */
    private val initialClipList = mutableListOf<ClipModel>()

    private val initialTransitionList = mutableListOf<VideoTransitionModel>()

    /**
     * Pixel layout derived from `initialClipList`; list index order is clip order, which
     * `refreshSingleDragView` relies on to tell earlier clips from later ones.
     */
    private val videoTrackModelList = mutableListOf<VideoTrackModel>()

    private val dragScrollViewProxy = object : IDragDropScrollView {

        private val DEFAULT_ATTRACT_DISTANCE_DP = 5f

        // Falls back to 0 while no view is bound.
        private fun getScrollX() = view?.realScrollX ?: 0

        // region 轨道吸附数据
        override fun getAttractPoints(id: String): List<AttractPoint> {
            // Built from `initialClipList` rather than `videoTrackModelList`, so the attract
            // positions are those from before the current drag.
            val originAssetList = genOriginAssetModel(initialClipList)
            val selectedOriginAssetModel = originAssetList.filter { id == it.uuid }
            val selectedVideoTrackModel = selectedOriginAssetModel.map { it.transVariableClipModelToVideoTrackModel(scaleCalculator) }
            val attractList =
                selectedVideoTrackModel.map {
                    AttractPoint(
                        it.sourceData.timeData.timelineEndTime,
                        it.endPosition,
                        it.uuid,
                        false
                    )
                }.toMutableList()
            // Adds the playhead as a further attract point, with an empty id.
            attractList.add(AttractPoint(scaleCalculator.currentTimeUs, panelViewController.currentScrollX, "", false))
            return attractList
        }

        override fun getMinAttractDistance(): Float {
            return DensityUtils.dp2px(DEFAULT_ATTRACT_DISTANCE_DP).toFloat()
        }
        // endregion

        // region 拖拽滑动相关属性
        override fun onSliderDown() {
        }

        override fun onSliderUp(positionOffset: Int, view: View) {
        }

        override fun getHalfScreenWidth(): Int {
            return ScreenUtils.getScreenWidth() / 2
        }

        override fun getRightSidePositionByMargin(rightMargin: Int): Int {
            // Example: scroll 1000 px, half screen 540 px and a margin converting to 30 px give
            // 1510.
            return getScrollX() + halfScreenWidth - DensityUtils.dp2px(rightMargin)
        }

        override fun getHorizontalScrollX(): Int {
            return getScrollX()
        }

        override fun scrollToX(x: Int, y: Int) {
            panelViewController.scrollAllChildTo(x, null)
        }

        override fun getLeftSidePositionByMargin(leftMargin: Int): Int {
            return getScrollX() - halfScreenWidth + DensityUtils.dp2px(leftMargin)
        }

        override fun getStartPosition(): Int {
            return 0
        }

        override fun getMaxPosition(): Int {
            // Dragging is bounded by the same width the panel uses for the content, including both
            // start offsets.
            return getMinViewWidth()
        }

        override fun getMaxCanScrollPx(): Int {
            return Int.MAX_VALUE
        }

        override fun getMaxSpace(): Int {
            return scaleCalculator.currentMaxSpace
        }
        // endregion

        // region 拖拽滑动相关function
        override fun setAdsorbedPoint(startPoint: AttractPoint?, endPoint: AttractPoint?) {}
        // endregion

        private val trackModels: ArrayList<TrackModel> = ArrayList<TrackModel>().apply {
            // A single `TrackModel`: video clips share one lane.
            add(TrackModel())
        }

        override fun getTrackModels(): ArrayList<TrackModel> {
            return trackModels
        }

        override fun refreshSingleDragView(iDragView: IDragView) {
            // Expects every drag view handled here to be a `VideoTrackTimelineView`.
            val uuid = (iDragView as VideoTrackTimelineView).uuid
            val currentIndex = videoTrackModelList.indexOfFirst {
                uuid == it.uuid
            }
            val currentItem = videoTrackModelList.getOrNull(currentIndex) ?: return
            // Example: `startPosition` 180 against `leftMargin` 200 gives -20, so every earlier
            // clip also moves 20 px left and stays joined to the trimmed edge.
            val startDiff = iDragView.startPosition - currentItem.leftMargin
            if (startDiff != 0) {
                videoTrackModelList.filterIndexed { index, _ -> index < currentIndex }.forEach {
                    it.leftMargin += startDiff
                }
                iDragView.refreshContent()
            }

            // Must be read before `currentItem` is updated below, since it compares against the
            // old end position; later clips then move by the same amount.
            val endDiff = iDragView.endPosition - currentItem.endPosition

            if (endDiff != 0)
                videoTrackModelList.filterIndexed { index, _ -> index > currentIndex }.forEach {
                    it.leftMargin += endDiff
                }

            currentItem.apply {
                leftMargin = iDragView.startPosition
                // Offset of the trimmed start from the smallest left margin the clip allows.
                leftOffset = currentItem.leftMargin - currentItem.minLeftMargin
                width = iDragView.endPosition - iDragView.startPosition
                // Duration follows the new pixel width at the current zoom.
                duration = scaleCalculator.translatePxToTimeUs(currentItem.width)
            }
            view?.refreshVideoClip(videoTrackModelList, initialTransitionList)
            // Total track width has changed, so the panel must re-measure.
            panelViewController.notifyWidthRefresh()
        }

        override fun updateSelectState(dragView: IDragView?, isSelected: Boolean) {
        }
    }

    /**
     * Converts every model back to a `ClipModel`, flagging only the one whose uuid matches, then
     * shifts all margins so the first clip starts at 0. For example, a first margin of -20 moves
     * every clip 20 px right. `first()` throws if the list is empty.
     */
    private fun alignPositionToTime(uuid: String) {
        initialClipList.clear()
        val clipModelList = videoTrackModelList.map {
            it.transVideoTrackModelToClipModel(scaleCalculator, it.uuid == uuid)
        }
        initialClipList.addAll(clipModelList)
        val startMargin = videoTrackModelList.first().leftMargin
        videoTrackModelList.forEach {
            it.leftMargin -= startMargin
        }
        view?.refreshVideoClip(videoTrackModelList, initialTransitionList)
    }

    private val positionChangedHandler = object : PositionChangedHandler(dragScrollViewProxy) {
        // 处理当轨道拖拽/移动结束后
        override fun onMoveEnd(positionOffset: Int, isUp: Boolean, view: View, isLeft: Boolean) {
            super.onMoveEnd(positionOffset, isUp, view, isLeft)
            // Ends the active state only when the finger is lifted, not on intermediate move ends.
            if (isUp) {
                panelEventHandler.dispatchEvent(ActiveChangedEvent(false))
            }
        }

        override fun onSliderDown() {
            // Announces the press first, then marks the track as active.
            super.onSliderDown()
            panelEventHandler.dispatchEvent(SliderDownEvent())
            panelEventHandler.dispatchEvent(ActiveChangedEvent(true))
        }
    }

    /**
     * Each neighbouring pair shares one overlap value. Example: clip1 ends at 5 000 000 µs and
     * clip2 starts at 4 500 000 µs, so both get 500 000 µs. `apply` returns the mapped list
     * itself.
     */
    private fun genOriginAssetModel(clipList: List<ClipModel>): List<VariableClipModel> {
        return clipList.map {
            it.toVariableClipModel()
        }.apply {
            zipWithNext { clip1, clip2 ->
                val overlapTime = clip1.timeData.timelineEndTime - clip2.timeData.timelineStartTimeUs
                clip1.endOverlapTimeUs = overlapTime
                clip2.startOverlapTimeUs = overlapTime
            }
        }
    }

    override fun refreshWidth(minWidth: Int) {
        view?.refreshContentWidth(minWidth)
    }

    override fun setAttractPointSet(set: Set<Int>) {
    }

    /**
     * Pixel start and end edges of every clip; duplicates collapse in the set.
     */
    override fun getAttractPointSet(): Set<Int> {
        val set = HashSet<Int>()
        videoTrackModelList.forEach {
            set.add(it.leftMargin)
            set.add(it.endPosition)
        }
        return set
    }

    override fun getMinViewWidth(): Int {
        val max = videoTrackModelList.map { it.endPosition }.maxOrNull() ?: 0
        // `shl 1` doubles the start offset, padding both ends. Example: last end 3000 px with
        // offset 540 gives 4080.
        return max + (panelViewController.config.layoutConfig.panelStartOffset shl 1)
    }

    fun notifyScroll(position: Int) {
        // Passes itself as the second argument of the panel's scroll-all call.
        panelViewController.scrollAllChildTo(position, this)
    }

    override fun scrollXTo(x: Int) {
        view?.scrollToAllX(x)
    }

    /**
     * Refreshes the view only for ids that are Strings.
     */
    private val thumbListener = IViewThumbnailGeneratedListener { id, list, container ->
        if (id is String) view?.refreshViewByUuid(id)
    }

    private fun registerListener() {
        thumbnailProvider.registerListener(thumbListener)
    }

    /**
     * The controller is set on the view before the base binding; the drag handler is set after it.
     */
    override fun bindView(v: VideoTrackContainerView) {
        v.controller = this
        super.bindView(v)
        v.positionChangedHandler = positionChangedHandler
    }

    override fun onViewScale() {
        refreshView()
    }

    /**
     * Pixels depend on the zoom, so models are rebuilt from time data rather than rescaled.
     */
    override fun refreshView() {
        videoTrackModelList.clear()
        val originAssetList = genOriginAssetModel(initialClipList)
        val videoTrackModels = originAssetList.map { it.transVariableClipModelToVideoTrackModel(scaleCalculator) }
        videoTrackModelList.addAll(videoTrackModels)
        view?.refreshVideoClip(videoTrackModelList, initialTransitionList)
    }

    fun updateData(
        clipList: List<ClipModel> = initialClipList,
        videoTransitionList: List<VideoTransitionModel> = initialTransitionList
    ) {
        // Using the default arguments passes the stored lists themselves. Clearing one and then
        // adding from it would empty it, and the equality check skips that case.
        if (clipList != initialClipList) {
            initialClipList.clear()
            initialClipList.addAll(clipList)
        }
        if (videoTransitionList != initialTransitionList) {
            initialTransitionList.clear()
            initialTransitionList.addAll(videoTransitionList)
        }
        registerListener()
        videoTrackModelList.clear()
        val originAssetList = genOriginAssetModel(clipList)
        val videoTrackModels = originAssetList.map { it.transVariableClipModelToVideoTrackModel(scaleCalculator) }

        videoTrackModelList.addAll(videoTrackModels)
        view?.refreshVideoClip(videoTrackModelList, initialTransitionList)
    }

    internal fun onTimeSliderMoveEnd(uuid: String, isLeft: Boolean) {
        // Runs first so `initialClipList` already holds the trimmed clip when it is looked up.
        alignPositionToTime(uuid)
        // The matching `ClipModel`, or null when no clip has this uuid.
        val index = initialClipList.firstOrNull { it.uuid == uuid }
        panelEventHandler.dispatchEvent(VideoTrackCutEvent(index, isLeft))
    }

    internal fun sendVideoTrackEvent(id: String, selectedStatus: Int) {
        // Same lookup as above, sent with the selection status.
        val index = initialClipList.firstOrNull { it.uuid == id }
        panelEventHandler.dispatchEvent(VideoTrackClipClickEvent(id, selectedStatus, index))
    }

    fun release() {
        // Stops thumbnail callbacks registered by `updateData`.
        thumbnailProvider.unRegisterListener(thumbListener)
    }
}

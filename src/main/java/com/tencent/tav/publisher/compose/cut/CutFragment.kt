/*
 * Runs the clip-cutting panel. A panel controller owns three child controllers: the time bar, the
 * video track and the drag-drop scroll view. This fragment receives their filtered panel events
 * and turns them into pause, seek, selection, trim and reorder calls on the cut view model. Each
 * clip list emitted by the view model goes to both the video track and the reorder list. Trims and
 * reorders save a pending seek, which runs only when the rebuilt clip list arrives. Back and clear
 * restore the cut before the shared compose view model closes the panel; confirm only closes it.
 */
package com.tencent.tav.publisher.compose.cut

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.tencent.logger.Logger
import com.tencent.tav.publisher.compose.base.ThumbnailProviderImpl
import com.tencent.tav.publisher.compose.menu.CloseBottomDetailAction
import com.tencent.tav.publisher.compose.viewmodel.ComposeFragmentViewModelFactory
import com.tencent.tav.publisher.compose.viewmodel.ComposeViewModel
import com.tencent.tav.publisher.compose.viewmodel.CutViewModel
import com.tencent.tav.publisher.databinding.FragmentCutBinding
import com.tencent.tavcut.app.R
import com.tencent.videocut.base.edit.IFragmentBackPress
import com.tencent.videocut.timeline.reorder.ClipItemLongClickListener
import com.tencent.videocut.timeline.reorder.ReorderListener
import com.tencent.videocut.timeline.reorder.ReorderTransition
import com.tencent.videocut.timeline.widget.config.CommonConfig
import com.tencent.videocut.timeline.widget.config.VideoTrackConfig
import com.tencent.videocut.timeline.widget.dragdrop.DragDropScrollView
import com.tencent.videocut.timeline.widget.dragdrop.DragDropScrollViewController
import com.tencent.videocut.timeline.widget.panel.TimelinePanelViewController
import com.tencent.videocut.timeline.widget.panel.event.ActiveChangedEvent
import com.tencent.videocut.timeline.widget.panel.event.DragDropViewEmptyClickEvent
import com.tencent.videocut.timeline.widget.panel.event.DragDropViewScrollEvent
import com.tencent.videocut.timeline.widget.panel.event.PanelClickEvent
import com.tencent.videocut.timeline.widget.panel.event.PanelEvent
import com.tencent.videocut.timeline.widget.panel.event.PanelEventObserver
import com.tencent.videocut.timeline.widget.panel.event.PanelScrollEvent
import com.tencent.videocut.timeline.widget.panel.event.SelectChangedEvent
import com.tencent.videocut.timeline.widget.panel.event.SliderDownEvent
import com.tencent.videocut.timeline.widget.panel.event.VideoTrackClipClickEvent
import com.tencent.videocut.timeline.widget.panel.event.VideoTrackCutEvent
import com.tencent.videocut.timeline.widget.panel.event.VideoTrackEmptyClickEvent
import com.tencent.videocut.timeline.widget.timebar.TimeBarView
import com.tencent.videocut.timeline.widget.timebar.TimeBarViewController
import com.tencent.videocut.timeline.widget.videotrack.ClipModel
import com.tencent.videocut.timeline.widget.videotrack.VideoTrackContainerView
import com.tencent.videocut.timeline.widget.videotrack.VideoTrackController
import com.tencent.videocut.utils.DensityUtils
import com.tencent.videocut.utils.TimeUtils

/**
 * Receives the panel events allowed by the filter in initView and consumes back presses, so the
 * host does not handle them further.
 */
class CutFragment : Fragment(R.layout.fragment_cut), PanelEventObserver, IFragmentBackPress {
    lateinit var binding: FragmentCutBinding

    /**
     * Scoped to the activity, so tavSession, composeState and action are the same instances other
     * fragments share.
     */
    private val composeViewModel: ComposeViewModel by activityViewModels()
    /**
     * Scoped to this fragment but built from the activity model's session and state, so both
     * models work on the same compose state.
     */
    val cutViewModel: CutViewModel by viewModels {
        ComposeFragmentViewModelFactory(composeViewModel.tavSession, composeViewModel.composeState)
    }

    private val videoTrackController: VideoTrackController by lazy {
        VideoTrackController(ThumbnailProviderImpl)
    }

    val dragDropScrollViewController: DragDropScrollViewController by lazy {
        DragDropScrollViewController()
    }

    private val timeBarViewController: TimeBarViewController by lazy {
        TimeBarViewController()
    }

    /**
     * The children are attached on first access. bindPanel in initView is that first access, and
     * it fixes their order as time bar, video track, drag-drop view.
     */
    private val panelController: TimelinePanelViewController by lazy {
        TimelinePanelViewController().apply {
            addChildController(timeBarViewController)
            addChildController(videoTrackController)
            addChildController(dragDropScrollViewController)
        }
    }
    /**
     * A seek deferred until the next clipModels emission. The target is the matching clip's
     * timelineStartTimeUs plus offset. A positive animDuration slides the panel's playhead there
     * before seeking.
     */
    inner class PendingSeek(
        val id: String,
        val offset: Long,
        val animDuration: Long = 0L
    )

    /**
     * Set by a reorder drop or a trim, and cleared in processPendingSeekAfterTimelineReady once
     * the seek is issued. It is null when nothing is waiting.
     */
    private var pendingSeek: PendingSeek? = null

    private val reorderListener = object : ReorderListener {

        // Index of the dragged clip in the reorder list, or -1 when scrollToTarget finds none. It
        // is compared with the drop index on exit to tell whether the clip moved.
        private var dragIndex: Int = -1

        override fun onEnterReorder(uuid: String, point: Point) {
            dragIndex = binding.reorderClipList.scrollToTarget(uuid, point)
            if (dragIndex != -1) {
                val targetViews = (videoTrackController.view as VideoTrackContainerView).videoTrackViews
                // Start point of the lift transition, in pixels: 25dp left of the touch x, at a
                // fixed 81dp y.
                val targetBaseViewX = point.x - DensityUtils.dp2px(25F)
                val targetBaseViewY = DensityUtils.dp2px(81F)
                val targetAnimator = ReorderTransition.captureStartValue(
                    targetViews, dragIndex, targetBaseViewX, targetBaseViewY
                )
                targetAnimator.duration = REORDER_ANIM_TIME
                // The track starts its lift at the same time as the captured animation, which runs
                // for REORDER_ANIM_TIME (200 ms).
                videoTrackController.view?.startTrackUp()
                targetAnimator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // If the finger was lifted during the 200 ms lift, drag mode is never
                        // entered and the normal track stays visible.
                        if (videoTrackController.view?.hasUpEvent() == true) {
                            return
                        }
                        // Swaps the video track and drag-drop view for the reorder list and starts
                        // dragging from dragIndex. handleView stays pointed at the list until
                        // onExitReorder clears it.
                        binding.reorderClipList.visibility = View.VISIBLE
                        binding.reorderClipList.startDrag(dragIndex)
                        videoTrackController.view?.visibility =
                            View.INVISIBLE
                        dragDropScrollViewController.view?.visibility =
                            View.INVISIBLE
                        videoTrackController.view?.handleView =
                            binding.reorderClipList
                    }
                })
                targetAnimator.start()
            }
        }

        override fun onExitReorder(uuid: String, targetIndex: Int) {
            // Always restores the normal views, whether or not the order changed.
            binding.reorderClipList.visibility = View.INVISIBLE
            videoTrackController.view?.visibility = View.VISIBLE
            dragDropScrollViewController.view?.visibility = View.VISIBLE
            videoTrackController.view?.handleView = null

            // The order changes only for a non-negative drop index that differs from the start.
            // For example, a clip lifted at index 2 and dropped at 2 or -1 changes nothing.
            // Otherwise the new list causes an animated seek to 33333 µs into the moved clip,
            // lasting 200 ms.
            if (dragIndex != targetIndex && targetIndex >= 0) {
                cutViewModel.changeVideoOrder(uuid, targetIndex)
                pendingSeek = PendingSeek(uuid, 33333L, REORDER_ANIM_TIME)
            }
        }
    }

    /**
     * Falls back to 0 when the session has no player.
     */
    private val currentPlayerTime: Long
        get() = composeViewModel.tavSession.player?.currentPlayUs ?: 0L

    /**
     * Only moves flagged as outCalled pause playback and seek. The seek is skipped when the time
     * already equals the player's position.
     */
    private fun onTimeChange(timeUs: Long, outCalled: Boolean) {
        if (outCalled) {
            if (composeViewModel.composeState.isPlaying) {
                cutViewModel.pauseVideoPlay()
            }
            if (timeUs != currentPlayerTime) {
                composeViewModel.composeState.updateSeekPlayTime(timeUs)
            }
        }
    }

    private fun handleVideoTrackClipClickEvent(event: VideoTrackClipClickEvent) {
        // Clicking an already selected clip clears the selection
        if (event.selectedStatus == 1) {
            cutViewModel.updateVideoClipAndTransition("")
        } else {
            cutViewModel.updateVideoClipAndTransition(event.id)
        }
    }

    /**
     * Sends the trimmed clip's new range to the view model, then queues a seek that runs once the
     * updated clip list is observed.
     */
    private fun handleVideoTrackCutEvent(event: VideoTrackCutEvent) {
        event.data?.let {
            val selectTimeUs = it.timeData.selectDurationUs
            val selectStartTimeUs = it.timeData.selectStartTimeUs
            val selectEndTimeUs = it.timeData.scaleDurationUs
            cutViewModel.changeTimeRangeByCutVideo(
                it.uuid,
                selectStartTimeUs,
                selectTimeUs,
                selectEndTimeUs
            )
            // A left trim seeks 33333 µs past the clip's new timeline start. A right trim seeks
            // 33333 µs before its end. For example, a 2,000,000 µs clip starting at 5,000,000
            // lands at 6,966,667.
            pendingSeek = if (event.isLeft) {
                PendingSeek(
                    it.uuid,
                    33333L
                )
            } else {
                PendingSeek(
                    it.uuid,
                    it.timeData.timelineDurationUs - 33333L
                )
            }
        }
    }

    private fun initConfig() {
        // Playback is paused whenever the panel opens.
        cutViewModel.composeState.changePlayStatus(false)
        panelController.setConfig(
            CommonConfig(
                videoTrackConfig = VideoTrackConfig(
                    endItemMinWidth = resources.getDimensionPixelSize(R.dimen.d02)
                )
            )
        )
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so none of them fires after onDestroyView.
     */
    private fun initObserver() {
        composeViewModel.composeState.playState.run {
            playStatus.observe(viewLifecycleOwner) {
                if (it) {
                    binding.playBtn.setImageResource(R.drawable.icon_edit_player_pause_normal)
                } else {
                    binding.playBtn.setImageResource(R.drawable.icon_edit_player_play_normal)
                    // Pausing also halts any scroll the panel is running.
                    panelController.stopScroll()
                }
            }
            currentPlayTimeUs.observe(viewLifecycleOwner) { timeUs ->
                panelController.updateCurrentTime(timeUs)
                // Shows the current time against the total video length from
                // playState.videoTimeUs.
                binding.playTime.text =
                    TimeUtils.formatDuration(timeUs) + " / " + TimeUtils.formatDuration(
                        composeViewModel.composeState.playState.videoTimeUs
                    )
            }
        }
        cutViewModel.composeState.timeLineState.run {
            totalTimeline.observe(viewLifecycleOwner) {
                cutViewModel.updateTimeLineRelatedData(it)
            }
        }
        // Feeds one list to both the track and the reorder list so their indices match for
        // reorder.
        cutViewModel.clipModels.observe(viewLifecycleOwner) {
            videoTrackController.updateData(it)
            binding.reorderClipList.submitList(it)
            //如果有数据时间轴在重绘绘制，并且有指定的pendingSeek
            if (pendingSeek != null) {
                // If no clip has the pending id, the clip is null and the seek target falls back
                // to the offset measured from 0.
                processPendingSeekAfterTimelineReady(it.firstOrNull { v -> v.uuid == pendingSeek?.id })
            }
        }
        composeViewModel.composeState.timeLineState.run {
            duration.observe(viewLifecycleOwner) { duration ->
                panelController.updateMaxEndTime(duration)
            }
        }
    }

    private fun processPendingSeekAfterTimelineReady(video: ClipModel?) {
        // For example, a clip starting at 5,000,000 µs with offset 33333 gives 5,033,333 µs.
        val timeUs = (video?.timeData?.timelineStartTimeUs ?: 0L) + (pendingSeek?.offset ?: 0L)
        val animDuration = pendingSeek?.animDuration ?: 0L
        if (animDuration > 0) {
            // Animates from the current play time (0 if unset) to the target. Each frame moves
            // only the panel's time indicator, and the real seek is issued once, at the end.
            val targetAnim = ValueAnimator.ofFloat(
                (cutViewModel.composeState.playState.currentPlayTimeUs.value ?: 0L).toFloat(),
                timeUs.toFloat()
            )
            targetAnim.addUpdateListener {
                val curPlayTime = (it.animatedValue as Float).toLong()
                panelController.updateCurrentTime(curPlayTime)
            }
            targetAnim.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    cutViewModel.composeState.updateSeekPlayTime(timeUs)
                    pendingSeek = null
                }
            })
            targetAnim.duration = animDuration
            targetAnim.start()
        } else {
            // Without an animation duration, the seek runs at once and clears the request.
            cutViewModel.composeState.updateSeekPlayTime(timeUs)
            pendingSeek = null
        }
    }

    private fun initView() {
        // Binding the panel creates panelController, so the child controllers are attached before
        // their views are bound below.
        panelController.bindPanel(binding.viewScaleLayout)
        // The lambda filters which events reach onChange. PanelClickEvent, ActiveChangedEvent and
        // DragDropViewScrollEvent pass the filter but match no branch there, so they cause
        // nothing.
        panelController.panelEventHandler.registerObserver(this) {
            it is VideoTrackCutEvent ||
                it is VideoTrackClipClickEvent || it is VideoTrackEmptyClickEvent ||
                it is PanelClickEvent ||
                it is SelectChangedEvent ||
                it is ActiveChangedEvent ||
                it is SliderDownEvent ||
                it is DragDropViewScrollEvent || it is DragDropViewEmptyClickEvent ||
                it is PanelScrollEvent
        }
        // Each view gets its layout params before it is bound to its controller.
        val timeBarView = TimeBarView(context)
        val timeBarViewLayoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            resources.getDimensionPixelOffset(R.dimen.d20)
        )
        timeBarView.layoutParams = timeBarViewLayoutParams
        timeBarViewController.bindView(timeBarView)

        val videoTrackView = VideoTrackContainerView(binding.root.context)
        videoTrackView.layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelOffset(R.dimen.d60)
            ).apply {
                topMargin = resources.getDimensionPixelOffset(R.dimen.d11)
            }
        videoTrackController.bindView(videoTrackView)

        videoTrackView.setItemOnLongClickListener(object : ClipItemLongClickListener {
            override fun onLongClick(uuid: String, touchPoint: Point) {
                Logger.i(TAG, "videoTrack long click:uuid:$uuid,point:(${touchPoint.x},${touchPoint.y})")
                // Reordering needs at least two videos. Playback is paused first so the time does
                // not move during the drag.
                if (cutViewModel.composeState.mediaModel.videos.size > 1) {
                    cutViewModel.pauseVideoPlay()
                    reorderListener.onEnterReorder(uuid, touchPoint)
                }
            }
        })

        val dragDropView = DragDropScrollView(binding.root.context)
        dragDropView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dragDropScrollViewController.bindView(dragDropView)

        binding.reorderClipList.initial(ThumbnailProviderImpl)
        binding.reorderClipList.setReorderListener(reorderListener)

        binding.playBtn.setOnClickListener {
            // Toggles play state. The playStatus observer then updates the button icon.
            cutViewModel.composeState.changePlayStatus(!cutViewModel.composeState.isPlaying)
        }
        binding.clearBtn.setOnClickListener {
            Logger.i(TAG, "clearBtn click")
            // Clear restores the cut through recoveryCutVideo before closing. Confirm closes
            // without restoring.
            cutViewModel.recoveryCutVideo()
            composeViewModel.action.value = CloseBottomDetailAction(CutFragment::class.java)
        }
        binding.confirmBtn.setOnClickListener {
            Logger.i(TAG, "confirmBtn click")
            composeViewModel.action.value = CloseBottomDetailAction(CutFragment::class.java)
        }
    }

    /**
     * The binding must be set before initView. initObserver comes after the panel is bound, so the
     * first emissions reach bound controllers. initConfig pauses playback and applies the panel
     * config last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.binding = FragmentCutBinding.bind(view)
        initView()
        initObserver()
        initConfig()
        Logger.i(TAG, "CutFragment onViewCreated")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs each time the view is torn down, whether the panel was closed by confirm, clear or
        // back.
        cutViewModel.restartVideo()
        videoTrackController.release()
    }

    override fun onBackPressed(): Boolean {
        Logger.i(TAG, "onBackPressed")
        cutViewModel.recoveryCutVideo()
        composeViewModel.action.value = CloseBottomDetailAction(CutFragment::class.java)
        // Returning true marks the back press as handled, after the same restore-and-close path as
        // the clear button.
        return true
    }

    /**
     * The when has no else branch, so events with no matching branch are ignored.
     */
    override fun onChange(event: PanelEvent) {
        when (event) {
            //时间轴变化
            is PanelScrollEvent -> {
                onTimeChange(event.data, event.isOutCalled)
            }
            is VideoTrackClipClickEvent -> {
                handleVideoTrackClipClickEvent(event)
            }
            //裁切事件
            is VideoTrackCutEvent -> {
                handleVideoTrackCutEvent(event)
            }
            //点击一整个区域，则没有选中的出现外边框
            is DragDropViewEmptyClickEvent, is VideoTrackEmptyClickEvent, is SelectChangedEvent -> {
                // Clearing the selection with an empty id is the same call a click on an already
                // selected clip makes.
                cutViewModel.updateVideoClipAndTransition("")
            }
            //播放暂停
            is SliderDownEvent -> {
                // Touching the slider pauses playback so that dragging is not fought by the
                // advancing play time.
                composeViewModel.composeState.changePlayStatus(false)
            }
        }
    }

    companion object {
        private const val TAG = "CutFragment"
        /**
         * Used for both the reorder lift animation and the playhead animation after a drop.
         */
        private const val REORDER_ANIM_TIME = 200L
    }
}

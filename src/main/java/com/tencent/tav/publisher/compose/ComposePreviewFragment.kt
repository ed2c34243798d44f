/*
 * Runs the compose preview: it creates a TavCut player inside flPlayer, binds it to the session
 * held by the activity-scoped preview view model, and keeps that player and the sticker border
 * views in step with composeState. LiveData observers turn template, sticker, filter, video, music
 * and play-state changes into view model calls. Player and session listeners write time, duration
 * and timeline data back into the state. Edit-view callbacks turn border drags and selections into
 * activeId and stickerState updates, which loop back through the stickerState observer to
 * applySticker. onViewCreated must run initView before initObserver, because the seek observer
 * uses moviePlayer.
 */
package com.tencent.tav.publisher.compose

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.tencent.logger.Logger
import com.tencent.tav.publisher.compose.cut.CutFragment
import com.tencent.tav.publisher.compose.menu.CloseBottomDetailAction
import com.tencent.tav.publisher.compose.menu.CloseCurrentPanelAction
import com.tencent.tav.publisher.compose.menu.OpenBottomDetailAction
import com.tencent.tav.publisher.compose.uimanager.EditUiManager
import com.tencent.tav.publisher.compose.viewmodel.ComposeFragmentViewModelFactory
import com.tencent.tav.publisher.compose.viewmodel.ComposePreviewViewModel
import com.tencent.tav.publisher.compose.viewmodel.ComposeViewModel
import com.tencent.tav.publisher.databinding.FragmentComposePreviewBinding
import com.tencent.tavcut.TavCut
import com.tencent.tavcut.app.R
import com.tencent.tavcut.render.player.IPlayer
import com.tencent.tavcut.rendermodel.RenderModel
import com.tencent.tavcut.session.ISessionListener
import com.tencent.videocut.base.edit.border.EditViewContext
import com.tencent.videocut.base.edit.border.IEditViewStateObserver
import com.tencent.videocut.base.edit.uimanager.EditUIScene
import com.tencent.videocut.base.edit.utils.getTransformSizeByType
import com.tencent.videocut.module.music.MusicApplyModel
import com.tencent.videocut.render.model.EditViewTransform

@StabilityInferred(parameters = 0)
class ComposePreviewFragment : Fragment(R.layout.fragment_compose_preview) {

    companion object {
        private const val TAG = "ComposePreviewFragment"
        /**
         * Passed to addEditViewContextObserver along with the edit-view observer.
         */
        private const val UPDATE_GAP_MS = 80
    }

    private val composeViewModel by activityViewModels<ComposeViewModel>()
    /**
     * Scoped to the activity through ownerProducer, so fragments of the same activity share one
     * instance. The factory reads the session and state from composeViewModel, so the first access
     * also resolves that activity view model.
     */
    private val composePreviewViewModel by viewModels<ComposePreviewViewModel>(ownerProducer = {
        requireActivity()
    }, factoryProducer = {
        ComposeFragmentViewModelFactory(
            composeViewModel.tavSession,
            composeViewModel.composeState
        )
    })

    /**
     * Created on first use. requireActivity throws if the fragment is not attached at that moment.
     */
    private val editViewContext by lazy {
        EditViewContext(requireActivity())
    }

    /**
     * Its first use also creates editViewContext, because it is passed in here.
     */
    private val uiManager by lazy {
        EditUiManager(editViewContext, composePreviewViewModel.composeState)
    }

    private lateinit var previewBinding: FragmentComposePreviewBinding

    /**
     * Assigned in initView. Any listener or observer that fires before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var moviePlayer: IPlayer

    private val playerListener = object : IPlayer.PlayerListener {

        override fun onPlayerSourceReady(player: IPlayer) {
            super.onPlayerSourceReady(player)
        }

        // Runs on every position tick. While state says not playing, it pauses again, so autoplay
        // and loop cannot keep the player running against the state. It then stores the total
        // duration before the current time, so the current time is always set against an
        // up-to-date total.
        override fun onPositionChanged(currentDurationUs: Long, playerDurationUs: Long) {
            super.onPositionChanged(currentDurationUs, playerDurationUs)
            if (!composePreviewViewModel.composeState.isPlaying) {
                moviePlayer.pause()
            }

            val playState = composePreviewViewModel.composeState.playState
            playState.videoTimeUs = playerDurationUs
            composePreviewViewModel.updateTotalPlayTime(playerDurationUs)
            composePreviewViewModel.composeState.updateCurrentPlayTime(currentDurationUs)
        }

        override fun onStatusChanged(status: IPlayer.PlayerStatus?, iPlayer: IPlayer) {
            super.onStatusChanged(status, iPlayer)
        }
    }

    private val renderListener = object : ISessionListener {
        // Uses postValue, which hands the timeline to the main thread, so this callback may arrive
        // on any thread.
        override fun onRenderDataChanged(newData: RenderModel, duration: Long) {
            val timeLineState = composePreviewViewModel.composeState.timeLineState
            timeLineState.totalTimeline.postValue(newData.timeLines)
        }

        // Resizes sticker and text layers first, so uiManager.update then works from the refreshed
        // mediaModel.
        override fun onRenderDataApplied() {
            composePreviewViewModel.updateStickerTextLayerSize()
            uiManager.update(composePreviewViewModel.composeState.mediaModel)
        }
    }

    private val editViewStateObserver = object : IEditViewStateObserver {

        // Acts only when the id changes. The border is positioned before activeId is set, so the
        // activeId observer shows a view that is already placed.
        override fun onEditViewActive(uuid: String) {
            val composeState = composePreviewViewModel.composeState
            if (composeState.activeId.value != uuid) {
                updateStickerBorder(uuid)
                composeState.activeId.value = uuid
                Logger.i(TAG, "activeId is $uuid")
            }
        }

        override fun onActiveEditViewClicked(uuid: String) {
        }

        override fun onEditViewOperateEnd(uuid: String, editViewTransform: EditViewTransform) {
            updateStickerTransform(uuid, editViewTransform)
        }

        override fun onEditViewRemoved(uuid: String) {
            // An id that is not among the stickers returns early and changes nothing. Unlike the
            // transform path, which passes false and false, this path sets the second flag of
            // StickerState to true and then clears the selection.
            val oldStickerModel = composePreviewViewModel.composeState.mediaModel.stickers
                .toMutableMap()[uuid] ?: return
            val stickerState = StickerState(false, true, oldStickerModel)
            composePreviewViewModel.composeState.stickerState.value = stickerState
            composePreviewViewModel.composeState.activeId.value = null
            Logger.i(TAG, "onEditViewRemoved,uuid=${uuid}")
        }

        // Clears the selection only when the resigning view is the active one, so a late resign
        // from an older view does not drop a newer selection.
        override fun onEditViewResign(uuid: String) {
            val composeState = composePreviewViewModel.composeState
            if (composeState.activeId.value == uuid) {
                composeState.activeId.value = null
                Logger.i(TAG, "activeId is null")
            }
        }

        override fun onEditViewTransformChanged(uuid: String, editViewTransform: EditViewTransform) {
            updateStickerTransform(uuid, editViewTransform)
        }

        override fun onEditViewAdded(uuid: String) {
        }

        // Builds a border transform from the stored sticker model. Rotation is negated here and
        // negated again in updateStickerTransform, so a sticker rotate of 30 shows as -30 on the
        // border and is saved back as 30.
        private fun updateStickerBorder(uuid: String) {
            composePreviewViewModel.composeState.mediaModel.stickers.let { group ->
                group[uuid]?.let {
                    val textViewModel = EditViewTransform()
                    textViewModel.anchorX = it.centerX
                    textViewModel.anchorY = it.centerY
                    textViewModel.size = it.getTransformSizeByType()
                    textViewModel.scale = it.scale
                    textViewModel.rotation = -it.rotate
                    textViewModel.minScaleConfig = it.minScale
                    textViewModel.maxScaleConfig = it.maxScale
                    editViewContext.updateView(textViewModel)

                }
            }
        }

        // Copies the sticker with the border's rotation, scale and anchor. Setting stickerState
        // triggers the observer that calls applySticker, so each drag update is re-rendered. An
        // unknown viewId does nothing.
        private fun updateStickerTransform(viewId: String, viewTransform: EditViewTransform) {
            composePreviewViewModel.composeState.mediaModel.stickers
                .toMutableMap()[viewId]
                ?.apply {
                    composePreviewViewModel.composeState.stickerState.value = StickerState(
                        false,
                        false,
                        this.copy(
                            rotate = -viewTransform.rotation,
                            scale = viewTransform.scale,
                            centerX = viewTransform.anchorX,
                            centerY = viewTransform.anchorY
                        )
                    )
                }
                ?: return
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        previewBinding = FragmentComposePreviewBinding.bind(view)

        initView()
        initObserver()
        initData()
    }

    private fun initData() {
        // post queues initData on flPlayer's message queue, so it runs after onViewCreated has
        // returned rather than inside it.
        previewBinding.flPlayer.post {
            composePreviewViewModel.initData()
        }
    }

    private fun initObserver() {

        // A null model or a null renderSize leaves the current render size as it is.
        composePreviewViewModel.composeState.backgroundModel.observe(viewLifecycleOwner) {
            it ?: return@observe
            it.renderSize?.apply {
                val container = previewBinding.flPlayer
                uiManager.updateRenderSize(this, container)
                Logger.i(TAG, "update backgroundModel,size is ($width,$height)")
            }
        }

        composePreviewViewModel.composeState.templateModel.observe(viewLifecycleOwner) {
            // Passes false here, while closing the cut panel passes true.
            composePreviewViewModel.applyTemplate(false)
            Logger.i(TAG, "apply template,id=${it?.id}")
        }

        composeViewModel.action.observe(viewLifecycleOwner) {
            when (it) {
                is CloseBottomDetailAction -> {
                    if (it.fragmentClass == CutFragment::class.java) {
                        composePreviewViewModel.applyTemplate(true)
                    }
                }

                is OpenBottomDetailAction -> {
                    if (it.fragmentClass == CutFragment::class.java) {
                        // Opening the cut panel resets playback, clears the selection, and
                        // activates the fixed id "invalidViewId" instead of any sticker id.
                        composePreviewViewModel.playResetVideo()
                        composeViewModel.composeState.activeId.value = null
                        editViewContext.active("invalidViewId")
                    }
                }

                else -> {
                    // do nothing
                }
            }
        }

        // 处理选中框
        composePreviewViewModel.composeState.activeId.observe(viewLifecycleOwner) {
            // Both null and an empty id hide the selection border.
            val visible = it?.isNotEmpty() == true
            editViewContext.setCurViewVisible(visible)
            Logger.i(TAG, "activeId is changed, now is $it")
        }

        composePreviewViewModel.composeState.stickerState.observe(viewLifecycleOwner) {
            // Each sticker change switches the UI to the sticker scene before applying.
            uiManager.switchScene(EditUIScene.STICKER)
            composePreviewViewModel.applySticker()
            val stickerId = it?.stickerModel?.id
            val materialId = it?.stickerModel?.materialId
            Logger.i(
                TAG,
                "apply sticker, sticker id is $stickerId, materialId is $materialId"
            )
        }

        composePreviewViewModel.composeState.filterModel.observe(viewLifecycleOwner) {
            composePreviewViewModel.applyFilter()
            val filterId = it?.id
            val materialId = it?.lut?.filterId
            Logger.i(
                TAG,
                "apply filter, filter id is $filterId, materialId is $materialId"
            )
        }

        composePreviewViewModel.composeState.playState.playStatus.observe(viewLifecycleOwner) {
            updatePlayerStatus(it)
        }

        // Seeks only while paused. Seek requests made during playback are ignored.
        composePreviewViewModel.composeState.playState.seekPlayTimeUs.observe(viewLifecycleOwner) { seekTime ->
            if (!moviePlayer.isPlaying) {
                moviePlayer.seek(seekTime)
            }
        }

        composePreviewViewModel.composeState.videos.observe(viewLifecycleOwner) {
            composePreviewViewModel.updateVideos()
            Logger.i(TAG, "updateVideos")
        }

        composePreviewViewModel.composeState.musicApplyModel.observe(viewLifecycleOwner) {
            // A null model still reaches applyAudios, and updateMusicPlayStatus then hides the
            // music bar.
            composePreviewViewModel.applyAudios()
            updateMusicPlayStatus(it)
            Logger.i(TAG, "apply audio is $it")
        }

        // Registered after all LiveData observers, so edit-view callbacks find them already in
        // place.
        editViewContext.addEditViewContextObserver(editViewStateObserver, UPDATE_GAP_MS)
    }

    private fun initView() {
        // Autoplay and looping are on. The position listener enforces pauses that come from state.
        moviePlayer = TavCut.createPlayer(previewBinding.flPlayer).apply {
            isAutoPlay = true
            setLoopPlay(true)
            addPlayerListener(playerListener)
        }

        // Called with null. The session's renderModel is replaced only when a model comes back,
        // and the player is bound to the session before that.
        val renderModel = TavCut.loadOrCreateTemplate(null)
        composePreviewViewModel.tavSession.bindPlayer(moviePlayer)
        composePreviewViewModel.tavSession.addSessionListener(renderListener)
        renderModel?.let {
            composePreviewViewModel.tavSession.renderModel = it
        }

        val touchContainer = previewBinding.previewRoot
        uiManager.setEditContainerView(touchContainer)
        uiManager.registerAccessTouchedModels(composePreviewViewModel::getTouchedModel)

        previewBinding.musicPlay.setCloseClickCallBack {
            composePreviewViewModel.composeState.musicApplyModel.value = null
        }

        // Any touch-down on the player asks the host to close the open panel. Returning false
        // leaves the event unconsumed, so it still reaches other handlers.
        previewBinding.flPlayer.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                composeViewModel.action.value = CloseCurrentPanelAction()
            }
            false
        }
    }

    private fun updateMusicPlayStatus(musicApplyModel: MusicApplyModel?) {
        if (musicApplyModel == null) {
            previewBinding.musicPlay.visibility = View.GONE
            return
        }

        // With singer "B" the title reads "A - B". With an empty singer it is just "A".
        if (musicApplyModel.singerName.isNotEmpty()){
            previewBinding.musicPlay.setTitle(musicApplyModel.songName + " - " + musicApplyModel.singerName)
        } else {
            previewBinding.musicPlay.setTitle(musicApplyModel.songName)
        }
        previewBinding.musicPlay.visibility = View.VISIBLE
    }

    private fun updatePlayerStatus(isPlay: Boolean) {
        if (isPlay) {
            moviePlayer.play()
        } else {
            moviePlayer.pause()
        }
    }

    /**
     * The session outlives this view because its view model is activity-scoped, so the render
     * listener must be removed here. Otherwise later renders would still call into this fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        composePreviewViewModel.tavSession.removeSessionListener(renderListener)
        moviePlayer.release()
        editViewContext.removeEditViewContextObserver(editViewStateObserver)
        editViewContext.release()
    }

}

/*
 * Shows a full-screen pager of media items, where videos play on the page's surface and pictures
 * are shown still, with a seek bar, a play toggle and a select badge. The companion's show()
 * copies the items and start index into static state before committing the fragment, and
 * onViewCreated reads that state to fill the pager. Page changes drive a fragment-scoped preview
 * view model that owns the player and publishes duration, play time, shown position and player
 * state as LiveData for the observers to render. Selection lives in an activity-scoped view model,
 * so a toggle here restyles the badge and confirm button.
 */
package com.tencent.videocut.picker.preview

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.tencent.tavcut.app.R
import com.tencent.videocut.picker.MediaData
import com.tencent.videocut.picker.MediaDataWrapper
import com.tencent.videocut.picker.MediaPickerHelper
import com.tencent.videocut.picker.adapter.MediaListAdapter
import com.tencent.videocut.picker.databinding.MediaPreviewFragmentBinding
import com.tencent.videocut.picker.viewmodel.MediaPreviewViewModel
import com.tencent.videocut.picker.viewmodel.MediaSelectViewModel
import com.tencent.videocut.utils.DensityUtils
import com.tencent.videocut.utils.ToastUtils
import com.tencent.videocut.viewpager.recyclerView

class MediaPreviewFragment(private val config: MediaPreviewConfig = MediaPreviewConfig()) : Fragment(R.layout.media_preview_fragment) {

    private val mediaSelectViewModel: MediaSelectViewModel by activityViewModels()
    private val mediaPreviewViewModel: MediaPreviewViewModel by viewModels()
    private lateinit var binding: MediaPreviewFragmentBinding
    /**
     * Remembers whether playback was running when a seek drag began, so onStopTrackingTouch
     * resumes only in that case.
     */
    private var isPlayingBeforeSeeking: Boolean = false
    private var adapter: MediaListAdapter = MediaListAdapter()
    /**
     * Must run after initViewPager, since the page callback indexes dataList and the adapter must
     * already be attached.
     */
    private fun initListener() {
        adapter.setOnPreviewItemClickListener(object : MediaListAdapter.OnPreviewItemClickListener {
            override fun onClickVideo(uri: String, position: Int) {
                onClickController()
            }
        })
        binding.imageViewPlayerController.setOnClickListener {
            onClickController()
        }
        binding.rvPreviewList.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // type 0 is a video, anything else is a picture
                if (dataList[position].type == 0) {
                    onSelectVideo(position)
                } else {
                    onSelectPic(position)
                }
            }
        })
        // The bar works in 0..1000 steps; the view model converts between these steps and player
        // positions in both directions.
        binding.seekBarIndicator.max = 1000
        binding.seekBarIndicator.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Programmatic progress updates from the play-time observer also call this; the
                // fromUser check keeps them from seeking the player back to where it already is.
                if (fromUser) {
                    val positionUs = mediaPreviewViewModel.progressToDuration(progress)
                    mediaPreviewViewModel.videoPlayer?.seekTo(positionUs, true)
                    binding.tvPlayerTime.text = mediaPreviewViewModel.convertTimeToString(positionUs)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // A null player counts as not playing, so nothing restarts after the drag.
                isPlayingBeforeSeeking = mediaPreviewViewModel.videoPlayer?.isPlaying() ?: false
                mediaPreviewViewModel.videoPlayer?.pause()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (isPlayingBeforeSeeking) {
                    mediaPreviewViewModel.videoPlayer?.apply {
                        // If the drag ended at or past the end, playback restarts from zero; while
                        // the duration is still null it counts as 0, so any position seeks to 0
                        // first.
                        if (getCurrentPositionUs() >= (mediaPreviewViewModel.videoDuration.value ?: 0)) {
                            seekTo(0)
                        }
                        start()
                    }
                }
            }
        })
        binding.flIndexContainer.setOnClickListener {
            MediaPickerHelper.makeVibration(it)
            // Stops silently when no position is shown yet or the position has no item.
            val position = mediaPreviewViewModel.curShownPosition.value ?: return@setOnClickListener
            val mediaData = mediaPreviewViewModel.getMediaDataByPosition(position)
                ?: return@setOnClickListener
            // doOnMediaClicked returns false when the toggle is refused, and only then is the
            // warning toast shown.
            if (!mediaSelectViewModel.doOnMediaClicked(mediaData)) {
                ToastUtils.show(context, R.string.tavcut_picker_max_select_count_warn)
            }
        }
        binding.tvConfirm.setOnClickListener {
            mediaSelectViewModel.onPreviewConfirmClick(emptyList(), null)
        }
    }

    private fun initObserver() {
        // Player controls show only for previewType 0, which onSelectVideo sets; onSelectPic sets
        // 1 and hides them.
        mediaPreviewViewModel.previewType.observe(viewLifecycleOwner) {
            binding.llBottomPlayerControl.visibility =
                if (it == 0) View.VISIBLE else View.GONE
        }
        mediaPreviewViewModel.videoDuration.observe(viewLifecycleOwner) { videoDuration ->
            binding.tvTotalTime.text = mediaPreviewViewModel.convertTimeToString(videoDuration)
        }
        mediaPreviewViewModel.videoPlayTime.observe(viewLifecycleOwner) { videoPlayTime ->
            binding.tvPlayerTime.text = mediaPreviewViewModel.convertTimeToString(videoPlayTime)
            // Setting progress here reaches onProgressChanged with fromUser false, so it moves the
            // bar without seeking.
            val progress = mediaPreviewViewModel.durationToProgress(videoPlayTime)
            binding.seekBarIndicator.progress = progress
        }
        mediaPreviewViewModel.curShownPosition.observe(viewLifecycleOwner) {
            updateMediaSelectedState(it)
        }
        // The icon refreshes on every state change, but the page is resized to the video's
        // dimensions only for state 5.
        mediaPreviewViewModel.videoPlayerStateChange.observe(viewLifecycleOwner) {
            updatePlayerState()
            if (it == 5) {
                updatePlayerView()
            }
        }
        // onStop sets this to true while playing; LiveData delivers the value when the view
        // becomes started again, which restarts playback.
        mediaPreviewViewModel.isPlayWhenBack.observe(viewLifecycleOwner) {
            if (it) {
                mediaPreviewViewModel.videoPlayer?.start()
            }
        }
        mediaSelectViewModel.selectMediaLiveData.observe(viewLifecycleOwner) { selectList ->
            updateMediaSelectedState(curSelectList = selectList)
        }
    }

    private fun initView() {
        binding.root.setBackgroundColor(
            ContextCompat.getColor(binding.root.context, config.fragmentBgColor)
        )
        // The default of -1 keeps the layout size; a positive value is read as dp and applied as a
        // square in pixels.
        if (config.selectTvSize > 0) {
            val size = DensityUtils.dp2px(config.selectTvSize)
            binding.tvSelect.layoutParams = binding.tvSelect.layoutParams.apply {
                width = size
                height = size
            }
        }
    }

    private fun initViewPager() {
        binding.rvPreviewList.adapter = adapter
        // The same shared list feeds both the adapter and the view model so positions match in
        // both.
        val submitList = dataList
        adapter.submitList(submitList)
        mediaPreviewViewModel.mediaDataList.value = submitList
        // On a first creation the shown position is still null, so this call does nothing;
        // onViewCreated calls it again after setting startPosition.
        setPosition()
    }

    private fun onClickController() {
        mediaPreviewViewModel.videoPlayer?.apply {
            if (isPlaying()) {
                pause()
            } else {
                // A player that reached the end is rewound before starting, with a null duration
                // treated as 0 as in the seek handler.
                if (getCurrentPositionUs() >= (mediaPreviewViewModel.videoDuration.value
                        ?: 0)
                ) {
                    seekTo(0)
                }
                start()
            }
            updatePlayerState()
        }
    }

    private fun onSelectPic(position: Int) {
        mediaPreviewViewModel.previewType.value = 1
        mediaPreviewViewModel.curShownPosition.value = position
    }

    private fun onSelectVideo(position: Int) {
        // Posted because the page's view holder may not be laid out yet when the page is selected;
        // if the holder or its surface is missing, the video is not started and the position stays
        // unchanged.
        binding.rvPreviewList.post {
            val videoPath = adapter.getVideoPath(position)
            val recyclerView = binding.rvPreviewList.recyclerView ?: return@post
            val surface = (recyclerView.findViewHolderForLayoutPosition(position) as? MediaListAdapter.VideoOrPicViewHolder)?.getSurface()
                ?: return@post
            // The player is reset and started with the new path before the page's surface is
            // attached to it.
            mediaPreviewViewModel.resetAndStart(videoPath)
            mediaPreviewViewModel.videoPlayer?.setSurface(surface)
            mediaPreviewViewModel.curShownPosition.value = position
            mediaPreviewViewModel.previewType.value = 0
        }
    }

    private fun setPosition() {
        val position = mediaPreviewViewModel.curShownPosition.value ?: -1
        // Out-of-range or missing positions are ignored; the jump is immediate, without smooth
        // scrolling.
        if (position >= 0 && position < adapter.itemCount) {
            binding.rvPreviewList.setCurrentItem(position, false)
        }
    }

    /**
     * Callers pass only what changed, and the other argument falls back to the current LiveData
     * value, so both observers share one code path.
     */
    private fun updateMediaSelectedState(
        position: Int = mediaPreviewViewModel.curShownPosition.value ?: 0,
        curSelectList: List<MediaDataWrapper> = mediaSelectViewModel.selectedMediasList
    ) {
        val mediaData = mediaPreviewViewModel.getMediaDataByPosition(position) ?: return
        // Items are matched by mediaPath, not by identity, so a separate MediaData object with the
        // same path counts as selected.
        val data = curSelectList.find { it.data.mediaPath == mediaData.mediaPath }
        val isSelected = data != null
        // The badge shows the matching wrapper's selectText and is blank when nothing matches.
        binding.tvSelect.text = data?.selectText ?: ""
        if (isSelected) {
            binding.tvSelect.setBackgroundResource(config.selectTvResource)
            binding.tvConfirm.setBackgroundResource(config.confirmTvResource)
        } else {
            binding.tvSelect.setBackgroundResource(config.selectTvUnSelectedResource)
            binding.tvConfirm.setBackgroundResource(config.confirmTvDisableResource)
        }
    }

    private fun updatePlayerState() {
        mediaPreviewViewModel.videoPlayer?.apply {
            binding.imageViewPlayerController.setImageResource(
                if (isPlaying()) R.drawable.icon_edit_player_pause_normal else R.drawable.icon_edit_player_play_normal
            )
        }
    }

    private fun updatePlayerView() {
        val recyclerView = binding.rvPreviewList.recyclerView ?: return
        // Does nothing when the shown page's holder is not laid out; a missing player gives a size
        // of 0 by 0.
        val viewHolder = recyclerView.findViewHolderForLayoutPosition(mediaPreviewViewModel.curShownPosition.value ?: 0) ?: return
        val width = mediaPreviewViewModel.videoPlayer?.getVideoWidth() ?: 0
        val height = mediaPreviewViewModel.videoPlayer?.getVideoHeight() ?: 0
        val holder = (viewHolder as? MediaListAdapter.VideoOrPicViewHolder)
        holder?.setSize(width, height)
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Only the open transition gets the appear animation; every other transit value, including
        // none, gets the close animation, and nextAnim is not used.
        return if (transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN) {
            AnimationUtils.loadAnimation(activity, R.anim.preview_appear_animation)
        } else {
            AnimationUtils.loadAnimation(activity, R.anim.preview_close_animation)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released only when the fragment itself is destroyed, not when its view is.
        mediaPreviewViewModel.videoPlayer?.release()
    }

    override fun onStop() {
        super.onStop()
        // Only a running player is paused and flagged, so a video paused by the user stays paused
        // on return.
        if (mediaPreviewViewModel.videoPlayer?.isPlaying() == true) {
            mediaPreviewViewModel.videoPlayer?.pause()
            mediaPreviewViewModel.isPlayWhenBack.value = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = MediaPreviewFragmentBinding.bind(view)
        initView()
        initViewPager()
        initListener()
        initObserver()
        mediaPreviewViewModel.initMediaPlayer(view.context)
        // startPosition must index into dataList, or this lookup throws; it runs after
        // initObserver so the first type and position reach the observers.
        mediaPreviewViewModel.previewType.value = dataList[startPosition].type
        mediaPreviewViewModel.curShownPosition.value = startPosition
        setPosition()
    }

    /**
     * Colour and drawable fields hold resource ids, and selectTvSize is in dp, where -1 means keep
     * the layout size.
     */
    data class MediaPreviewConfig(
        val fragmentBgColor: Int = R.color.black,
        val confirmTvResource: Int = R.drawable.bg_btn_go_next,
        val confirmTvDisableResource: Int = R.drawable.bg_btn_preview_go_next_disable,
        val selectTvResource: Int = R.drawable.bg_media_preview_selected,
        val selectTvUnSelectedResource: Int = R.drawable.bg_media_preview_unselected,
        val selectTvSize: Int = -1,
    )

    companion object {
        const val DEFAULT_SCENCE = 0
        const val HIDE_INDEX_SCENCE = 1
        private const val TEST_DEFAULT_POSITION = -1
        /**
         * startPosition and dataList are shared by every instance and are overwritten on each
         * show() call.
         */
        private var startPosition = 0
        private val dataList: MutableList<MediaData> = mutableListOf()
        const val MEDIA_PREVIEW_FRAGMENT = "MediaPreviewFragment"

        fun show(
            containerId: Int,
            fragmentManager: FragmentManager,
            datas: List<MediaData>,
            position: Int,
            config: MediaPreviewConfig = MediaPreviewConfig()
        ) {
            // The static state is filled before the transaction, because the fragment reads it
            // once its view is created.
            startPosition = position
            dataList.clear()
            dataList.addAll(datas)
            // An existing fragment under the tag is reused, and then the config passed here does
            // not apply.
            val fragment =
                fragmentManager.findFragmentByTag(MEDIA_PREVIEW_FRAGMENT)
                    ?: MediaPreviewFragment(config)
            fragmentManager.beginTransaction()
                .replace(
                    containerId,
                    fragment,
                    MEDIA_PREVIEW_FRAGMENT
                )
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .commit()
        }

        fun exit(fragmentManager: FragmentManager) {
            // Does nothing when no fragment is registered under the tag.
            fragmentManager.findFragmentByTag(MEDIA_PREVIEW_FRAGMENT)?.let {
                fragmentManager.beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                    .remove(it)
                    .commit()
            }
        }
    }
}

/*
 * Builds a playback control bar (play/pause button, fullscreen toggle, seek bar, current and total
 * time labels) and drives an IWsPlayer from it. bindPlayer stores the player, paints the current
 * state and position, then registers state and progress listeners whose callbacks go to
 * refreshState and refreshPosition. The listeners are registered again in onAttachedToWindow and
 * removed in onDetachedFromWindow and unbindPlayer. The seek bar works in milliseconds while the
 * player reports microseconds, so each transfer divides or multiplies by 1000.
 */
package com.tencent.player.view

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.SeekBar
import com.tencent.player.IWsPlayer
import com.tencent.player.databinding.WsDefaultCtrlViewLayoutBinding
import com.tencent.tavcut.app.R
import com.tencent.videocut.utils.TimeUtils
import java.text.SimpleDateFormat
import java.util.TimeZone

class DefaultMediaCtrlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IPlayerCtrlView {

    companion object {
        /**
         * Minutes and seconds only; 65,000 ms formats as "01:05".
         */
        const val TIME_FORMAT = "mm:ss"
    }

    var player: IWsPlayer? = null
    /**
     * Parent size saved by enterFullScreen and restored by exitFullScreen; both stay 0 until the
     * first enter.
     */
    private var lastHeight = 0
    private var lastWidth = 0

    private var isFullScreen = false
    /**
     * Lazy, so the same listener instance reaches both register and unregister, which lets
     * unregister find it.
     */
    private val stateHandler by lazy {
        object : IWsPlayer.OnStateChangeListener {
            override fun onStateChange(preState: Int, curState: Int) {
                refreshState(curState)
            }
        }
    }

    private val progressHandler by lazy {
        object : IWsPlayer.OnPlayProgressListener {
            override fun onProgressChange(curPositionUs: Long, durationUs: Long) {
                refreshPosition()
            }
        }
    }

    private val timeFormat: SimpleDateFormat by lazy {
        // Zone set to UTC so a millisecond count formats as elapsed time, not shifted by the
        // device's zone offset; 90,000 ms gives "01:30".
        SimpleDateFormat(TIME_FORMAT).apply { timeZone = TimeZone.getTimeZone("UTC") }
    }

    private var realBinding: WsDefaultCtrlViewLayoutBinding? = null
    /**
     * realBinding is set in init before initView runs, so every later access finds it non-null.
     */
    private val binding:WsDefaultCtrlViewLayoutBinding get() = realBinding!!

    private fun enterFullScreen() {
        // Does nothing unless the context is an Activity.
        val activity = getActivity()
        activity ?: return
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        activity.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Resizes the parent rather than this view; the cast throws if the parent is not a
        // ViewGroup.
        val parent = parent as ViewGroup
        val params = parent.layoutParams
        // Saved before being overwritten with MATCH_PARENT so exitFullScreen can put them back.
        lastHeight = params.height
        lastWidth = params.width
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        parent.layoutParams = params

        binding.imageViewFullscreen.setImageResource(R.drawable.ic_fullscreen_exit_white_24dp)
        this.isFullScreen = true
    }

    private fun exitFullScreen() {
        val activity = getActivity()
        activity ?: return

        val attrs = activity.window.attributes
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Clears FULLSCREEN through the window attributes, then also clears LAYOUT_NO_LIMITS.
        attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
        activity.window.attributes = attrs
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()

        val parent = parent as ViewGroup
        val params = parent.layoutParams
        params.height = lastHeight
        params.width = lastWidth
        parent.layoutParams = params

        binding.imageViewFullscreen.setImageResource(R.drawable.ic_fullscreen_white_24dp)
        this.isFullScreen = false
    }

    private fun getActivity(): Activity? = context as? Activity


    init {
        // Passing this as parent makes the inflated views children of this LinearLayout.
        realBinding = WsDefaultCtrlViewLayoutBinding.inflate(LayoutInflater.from(context),this)
        initView()
    }

    private fun initView() {
        binding.imageViewPlayerController.setOnClickListener {
            player?.apply {
                // Playing: pause. Otherwise start only when a dataSource exists; in any state
                // other than 6 the player first seeks to 0, while in state 6 it starts without
                // seeking.
                if (isPlaying) {
                    pause()
                } else {
                    if (dataSource != null) {
                        if (currentState != 6) {
                            seekTo(0)
                        }
                        start()
                    }
                }
            }
        }

        // The fullscreen button is shown and wired only when the context is an Activity.
        if (getActivity() != null) {
            binding.imageViewFullscreen.visibility = View.VISIBLE
            binding.imageViewFullscreen.setOnClickListener {
                if (isFullScreen) {
                    exitFullScreen()
                } else {
                    enterFullScreen()
                }
            }
        }

        binding.seekBarIndicator.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Seek bar units are milliseconds. Max comes from durationUs and progress from
                // currentPositionUs, both converted from microseconds.
                val progress = seekBar!!.progress
                player?.let {
                    // Needs a positive duration and a target inside it; progress 12,345 ms becomes
                    // seekTo(12,345,000 µs). Afterwards start or pause is called to match whether
                    // it was playing.
                    if (it.durationUs > 0 && progress.toLong() * 1000 <= it.durationUs) {
                        it.seekTo(progress.toLong() * 1000)
                        if (it.isPlaying) {
                            it.start()
                        } else {
                            it.pause()
                        }
                    }
                }
            }

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }
        })
    }

    internal fun refreshPosition() {
        player?.let {
            // currentPositionUs 65,000,000 gives 65,000 ms, shown as "01:05"; secondary progress
            // takes playableDurationUs the same way.
            binding.textViewPlayerTime.text = timeFormat.format(TimeUtils.usToMs(it.currentPositionUs))
            binding.seekBarIndicator.progress = (it.currentPositionUs / 1000).toInt()
            binding.seekBarIndicator.secondaryProgress = (it.playableDurationUs / 1000).toInt()
        }
    }

    internal fun refreshState(curState: Int) {
        // State 4 shows the play icon and loads the total-time label and seek bar max; 5 shows the
        // pause icon; every other state the play icon.
        when (curState) {
            4 -> {
                binding.imageViewPlayerController.setImageResource(R.drawable.ic_play_arrow_white_24dp)
                player?.let {
                    binding.textViewTotalTime.text = timeFormat.format(TimeUtils.usToMs(it.durationUs))
                    // Max in milliseconds, matching the progress set in refreshPosition.
                    binding.seekBarIndicator.max = (it.durationUs / 1000).toInt()
                }
            }
            5 -> {
                binding.imageViewPlayerController.setImageResource(R.drawable.ic_pause_white_24dp)
            }
            else -> {
                binding.imageViewPlayerController.setImageResource(R.drawable.ic_play_arrow_white_24dp)
            }
        }
    }

    private fun registerHandler() {
        // Has no effect while player or either registry is null.
        player?.playerEventRegistry?.stateChangeRegistry?.register(stateHandler)
        player?.playerEventRegistry?.playProgressRegistry?.register(progressHandler)
    }

    private fun unregisterHandler() {
        player?.playerEventRegistry?.stateChangeRegistry?.unregister(stateHandler)
        player?.playerEventRegistry?.playProgressRegistry?.unregister(progressHandler)
    }

    override fun bindPlayer(player: IWsPlayer) {
        this.player = player
        // Paints current state and position immediately, so the view is correct before any event
        // arrives.
        refreshState(player.currentState)
        refreshPosition()
        registerHandler()
    }

    override fun hide() {
        this.visibility = View.GONE
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both return false.
     */
    override fun isShowing(): Boolean = this.visibility == View.VISIBLE

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        registerHandler()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unregisterHandler()
    }

    override fun show() {
        this.visibility = View.VISIBLE
    }

    override fun unbindPlayer() {
        // Must run before player is cleared, because unregisterHandler reaches the registries
        // through player.
        unregisterHandler()
        player = null
    }

}

/*
 * Image button that shows and cycles the playback speed among 1x, 1.5x and 2x. It reports each
 * change to onSpeedRatioListener with a flag that is true only for clicks. Assigning rowKey loads
 * that key's speed from the shared speedCache, and VideoSpeedEvent broadcasts for the same rowKey
 * move the icon. It registers on the EventBus at construction, so onDestroy must be called to
 * unregister.
 */
package com.tencent.rijvideo.widget.videoview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

import com.tencent.rijvideo.R
import com.tencent.rijvideo.library.video.event.VideoSpeedEvent
import com.tencent.rijvideo.common.eventdispatch.EventBus
import com.tencent.rijvideo.common.eventdispatch.IObserver
import com.tencent.rijvideo.common.log.Logger
import com.tencent.rijvideo.widget.PressImageView

class SpeedRatioButton(context: Context, attrs: AttributeSet?) : PressImageView(context, attrs),
    IObserver<VideoSpeedEvent> {

    private val speedRatioArray = floatArrayOf(1.0F, 1.5F, 2.0F)

    /**
     * Starts at -1 so the first updateSpeedRatioUI(0) in init is not skipped as unchanged.
     */
    private var speedRatioIndex = -1

    private val speedSize: Int

    var onSpeedRatioListener: ((Float, Boolean) -> Unit)? = null

    /**
     * An empty key is ignored and the old key stays; otherwise the cached speed (1x if absent)
     * sets the icon and is reported with false.
     */
    var rowKey: String = ""
        set(value) {
            if (TextUtils.isEmpty(value)) {
                return
            }
            field = value
            updateSpeedRatioUIByValue(getSpeed(field))
            onSpeedRatioListener?.invoke(speedRatioArray[speedRatioIndex], false)
        }


    init {
        EventBus.getInstance().register(this, VideoSpeedEvent::class.java)
        speedSize = speedRatioArray.size
        updateSpeedRatioUI(0)
        this.setOnClickListener {
            // Cycle to the next speed ratio
            updateSpeedRatioUI((speedRatioIndex + 1) % speedSize)
            onSpeedRatioListener?.invoke(speedRatioArray[speedRatioIndex], true)
        }
    }

    fun onDestroy() {
        EventBus.getInstance().unregister(this, VideoSpeedEvent::class.java)
    }

    fun resetUI() {
        updateSpeedRatioUI(0)
    }

    /**
     * Uses an exact float match; a speed not in the array leaves the index and icon unchanged.
     */
    private fun updateSpeedRatioUIByValue(speed: Float) {
        var index = 0
        for (value in speedRatioArray) {
            if (value == speed) {
                updateSpeedRatioUI(index)
            }
            index++
        }
    }


    private fun updateSpeedRatioUI(ratioIndex: Int) {
        // The current index or an out-of-range one changes nothing, so resetUI does nothing when
        // already at 1x.
        if (speedRatioIndex == ratioIndex || ratioIndex < 0 || ratioIndex >= speedSize) {
            return
        }
        speedRatioIndex = ratioIndex
        when (speedRatioArray[speedRatioIndex]) {
            1F -> {
                this.setImageResource(R.drawable.icon_video_speed_ratio1)
            }
            1.5F -> {
                this.setImageResource(R.drawable.icon_video_speed_ratio2)
            }
            2F -> {
                this.setImageResource(R.drawable.icon_video_speed_ratio3)
            }
        }
    }

    override fun update(data: VideoSpeedEvent) {
        if (Logger.isDebug()){
            Logger.log("SpeedRatioButton","update VideoSpeedEvent:${data.rowKey}  ${data.speed}")
        }

        if (!TextUtils.isEmpty(rowKey) && TextUtils.equals(
                rowKey,
                data.rowKey
            )
        ) {
            updateSpeedRatioUIByValue(data.speed)
        }

    }

    companion object{

        /**
         * Shared by all buttons; only speeds other than 1x are stored, so a missing key means 1x.
         */
        val speedCache : HashMap<String,Float> = hashMapOf()

        fun putSpeed(rowKey: String, speed: Float) {
            if (speed != 1F) {
                // Past 5000 entries one key is dropped per insert, the first in HashMap iteration
                // order, which need not be the oldest.
                if (speedCache.size > 5 * 1000) {
                    speedCache.remove(speedCache.keys.first())
                }
                speedCache[rowKey] = speed
            } else {
                speedCache.remove(rowKey)
            }
        }

        fun getSpeed(rowKey: String): Float {
            return if (speedCache.containsKey(rowKey)) {
                speedCache[rowKey]?:1F
            } else {
                1F
            }
        }
    }
}

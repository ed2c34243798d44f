/*
 * Snaps a SeekBar's progress to the nearest of count + 1 evenly spaced points and returns the
 * index of that point. On API 24 and later the snap is animated only when the progress lies in the
 * middle third of its segment.
 */
package com.tencent.videocut.widget

import android.os.Build
import android.widget.SeekBar
import androidx.annotation.IntRange
import kotlin.math.roundToInt

/**
 * 分段拖动条逻辑实现
 */
object SegmentSeekBarController {

    //段内带动画移动的区域边界
    private const val MIN_PART = 1f / 3
    private const val MAX_PART = 1f * 2 / 3

    /**
     * 更新进度，吸附到最近的分段点，段内余量处于MIN_PART与MAX_PART之间时带动画
     * @return 当前段序号(0-n), 不在有效范围返回-1
     */
    fun updateProgress(seekBar: SeekBar, @IntRange(from = 1) count: Int): Int {
        if (count < 1) {
            return -1
        }

        val progress = seekBar.progress
        val unit = seekBar.max / count
        // Rounds to the nearest point: for max 100 and count 3, progress 50 gives 1.5, then index
        // 2 and a target of 66.
        val curIndex = (progress / seekBar.max.toFloat() * count).roundToInt()
        // Long arithmetic keeps max * curIndex from overflowing an Int.
        val targetProgress = (seekBar.max.toLong() * curIndex / count).toInt()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Remainder within the segment; in the example above, unit 33 gives 50 % 33 = 17,
            // which lies between 11 and 22, so the snap is animated.
            val touchRegion = (progress % unit).toFloat()
            val needAnimation = touchRegion > MIN_PART * unit && touchRegion < unit * MAX_PART
            // The animated setProgress overload exists only from API 24, which is why the branch
            // is checked.
            seekBar.setProgress(targetProgress, needAnimation)
        } else {
            seekBar.progress = targetProgress
        }

        return curIndex
    }
}

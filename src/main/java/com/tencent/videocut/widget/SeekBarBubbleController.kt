/*
 * Places a bubble view horizontally over a SeekBar thumb by setting its start margin. The left
 * position is the SeekBar's left plus its start padding plus the thumb bounds' left, shifted back
 * by half the bubble's width, in the coordinates of the SeekBar's parent.
 */
package com.tencent.videocut.widget

import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

/**
 * 拖动条气泡控制
 */
object SeekBarBubbleController {
    
    /** 
     * 更新气泡位置
     * @param seekBar 拖动条
     * @param bubbleView 气泡view
     */
    fun updateBubblePosition(seekBar: SeekBar, bubbleView: View) {
        val bubbleLeft = computeBubbleLeft(seekBar, bubbleView)
        val layoutParams = bubbleView.layoutParams
        (layoutParams as? ViewGroup.MarginLayoutParams)?.run {
            marginStart = bubbleLeft
            // Reassigning the layout params requests a new layout, so the margin change is
            // applied.
            bubbleView.layoutParams = this
        }
    }

    /**
     * Uses the view's measured width, which is 0 before the bubble has been laid out.
     */
    fun computeBubbleLeft(seekBar: SeekBar, bubbleView: View) = computeBubbleLeft(seekBar, bubbleView.width)

    fun computeBubbleLeft(seekBar: SeekBar, bubbleWidth: Int): Int {
        val thumbRect = seekBar.thumb.bounds
        // Example: left 20, paddingStart 16, thumb left 100 and bubble width 40 give 20 + 16 + 100
        // - 20 = 116.
        val bubbleLeft = seekBar.run {
            //拖动条绘制的起始位置
            var start = left + paddingStart
            //当前进度的缩略图的左端位置
            start += thumbRect.left
            //气泡左端位置
            start -= bubbleWidth / 2
            start
        }
        return bubbleLeft
    }
}

/*
 * Puts a seek bar under two labels: a default label shown while idle and a bubble label shown
 * while dragging. Both labels are moved over the thumb by SeekBarBubbleController. Events from the
 * inner seek bar switch which label is visible, ask the listener to rewrite the label text from
 * the progress and unit, and are then passed on to the listener. Without a listener, neither
 * setProgress nor dragging changes the label text.
 */
package com.tencent.videocut.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.tavcut.app.R

/**
 * 字幕动画的seekbar相关布局
 */
class TextAnimSeekBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    lateinit var seekBar: AppCompatSeekBar
    lateinit var topDefaultTv: TextView //不可滑动时的Top文字显示
    lateinit var bubbleTv: TextView //可滑动时Top文字显示
    /**
     * While this is null, label text is never rewritten and no seek-bar event is passed on.
     */
    private var listener: OnSeekBarChangeListener? = null
    /**
     * Appended to the number in the label text; at its default only the number shows.
     */
    private var unit: String = "" //字幕动画slider的尾部单位，如程度，快慢等


    init {
        // This has to run in init so the lateinit views exist before any public method reads them.
        initChildren()
    }

    private fun changeTvPosition() {
        SeekBarBubbleController.apply {
            updateBubblePosition(seekBar, this@TextAnimSeekBarLayout.topDefaultTv)
            updateBubblePosition(seekBar, this@TextAnimSeekBarLayout.bubbleTv)
        }
    }

    fun getProgress(): Int {
        return seekBar.progress
    }

    fun setProgress(progress: Int) {
        seekBar.progress = progress
        // Reads the value back from the seek bar rather than using the argument, so text shows the
        // value after the seek bar clamps it to its range.
        listener?.updateTopText(getProgress(), topDefaultTv, bubbleTv, unit)
        // Posting moves the label positioning behind pending work on the message queue, so it runs
        // after the new progress has been applied to the seek bar.
        post{
            changeTvPosition()
            topDefaultTv.visibility = View.VISIBLE
        }
    }

    private fun initChildren() {
        val rootView = LayoutInflater.from(context)
            .inflate(R.layout.layout_text_anim_seekbar, this)
        seekBar = rootView.findViewById(R.id.tav_lib_seekbar)
        topDefaultTv = rootView.findViewById(R.id.tv_default_seek_text)
        bubbleTv = rootView.findViewById(R.id.tv_seek_bubble)

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Changes made in code are skipped here, because setProgress already updates text
                // and position itself.
                if (fromUser) {
                    listener?.updateTopText(progress, topDefaultTv, bubbleTv, unit)
                    changeTvPosition()
                }
                // Passed on for every change, whether from the user or not.
                listener?.onProgressChanged(seekBar, progress, fromUser)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                topDefaultTv.visibility = View.GONE
                bubbleTv.visibility = View.VISIBLE
                listener?.onStartTrackingTouch(seekBar)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                topDefaultTv.visibility = View.VISIBLE
                bubbleTv.visibility = View.INVISIBLE
                listener?.onStopTrackingTouch(seekBar, seekBar.progress)
            }
        })
    }

    fun setEndUnit(unit: String) {
        this.unit = unit
    }

    fun setMaxProgress(progress: Int) {
        seekBar.max = progress
    }

    fun setSeekBarChangedListener(seekBarListener: OnSeekBarChangeListener) {
        this.listener = seekBarListener
    }

    /**
     * 拖动监听事件回调
     */
    interface OnSeekBarChangeListener {
        fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean)

        fun onStartTrackingTouch(seekBar: SeekBar)

        fun onStopTrackingTouch(seekBar: SeekBar, progress: Int)

        /**
         * The default writes progress followed by unit into both labels, e.g. progress 30 and unit
         * "x" gives "30x".
         */
        fun updateTopText(
            progress: Int,
            textView: TextView,
            bubbleText: TextView,
            unit: String
        ) {
            textView.text = "$progress$unit"
            bubbleText.text = textView.text
        }
    }

}

/*
 * Builds a popup holding a horizontal row of five text entries, one per record speed of
 * TAVCamConfig, in the order slowest to fastest. The entries are created once in init, and each
 * remembers its SpeedItem. The speed field decides which entry is drawn black on white. A tap on
 * an entry first stores and highlights its speed through setSpeed, then tells the listener. A
 * setSpeed call from outside only changes the highlight.
 */
package com.tencent.tavcam.ui.camera.view.speed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.tencent.tavcam.base.common.TAVCamConfig

/**
 * The record speed bar above the shutter: one entry per record speed of [TAVCamConfig], the
 * current one highlighted; choosing an entry tells the listener.
 */
class CameraSpeedSelectPopWindow(context: Context, width: Int) :
    PopupWindow(LinearLayout(context), width, ViewGroup.LayoutParams.WRAP_CONTENT) {

    class SpeedItem(val speed: Float)

    fun interface OnSpeedChangeListener {
        fun onSpeedChange(item: SpeedItem)
    }

    /**
     * The list order is the left-to-right order of the entries; itemViews is filled in the same
     * order, so index i of one matches index i of the other.
     */
    private val items = listOf(
        TAVCamConfig.RECORD_SPEED_SUPER_SLOW,
        TAVCamConfig.RECORD_SPEED_SLOW,
        TAVCamConfig.RECORD_SPEED_NORMAL,
        TAVCamConfig.RECORD_SPEED_FAST,
        TAVCamConfig.RECORD_SPEED_SUPER_FAST
    ).map { SpeedItem(it) }
    private val itemViews = ArrayList<TextView>()
    private var listener: OnSpeedChangeListener? = null
    /**
     * Starts at normal speed, so the normal entry is highlighted before any setSpeed call.
     */
    private var speed = TAVCamConfig.RECORD_SPEED_NORMAL

    init {
        val container = contentView as LinearLayout
        container.orientation = LinearLayout.HORIZONTAL
        // ARGB colour: black at alpha 0x99, a translucent dark bar behind the entries.
        container.setBackgroundColor(0x99000000.toInt())
        for (item in items) {
            val view = TextView(context).apply {
                text = "${item.speed}x"
                gravity = Gravity.CENTER
                setPadding(0, PADDING_PX, 0, PADDING_PX)
                // Highlighting comes before the callback, so the listener already sees the new
                // entry selected.
                setOnClickListener {
                    setSpeed(item.speed)
                    listener?.onSpeedChange(item)
                }
            }
            itemViews.add(view)
            // A zero width with weight 1 gives every entry an equal share: with five entries, each
            // takes a fifth of the popup's width.
            container.addView(view, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        updateItems()
    }

    fun setSpeed(speed: Float) {
        this.speed = speed
        updateItems()
    }

    fun setOnSpeedChangeListener(listener: OnSpeedChangeListener?) {
        this.listener = listener
    }

    private fun updateItems() {
        items.forEachIndexed { index, item ->
            val selected = item.speed == speed
            itemViews[index].setTextColor(if (selected) Color.BLACK else Color.WHITE)
            itemViews[index].setBackgroundColor(if (selected) Color.WHITE else Color.TRANSPARENT)
        }
    }

    companion object {
        private const val PADDING_PX = 24

        /** A wrap-content size measures unbounded, any other size exactly. */
        @JvmStatic
        fun makeDropDownMeasureSpec(measureSpec: Int): Int {
            // The argument is a layout size (pixels or WRAP_CONTENT), not a spec already built;
            // e.g. 300 becomes EXACTLY 300.
            val mode = if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
                View.MeasureSpec.UNSPECIFIED
            } else {
                View.MeasureSpec.EXACTLY
            }
            return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode)
        }
    }
}

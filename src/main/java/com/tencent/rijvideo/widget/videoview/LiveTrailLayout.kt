/*
 * Shows a small rounded, semi-transparent pill that tells when a live stream begins. The init
 * block styles the background, inflates the child layout and caches its time text view. setup then
 * takes a start time in seconds, turns it into milliseconds and writes it through the shared date
 * formatter.
 */
package com.tencent.rijvideo.widget.videoview

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.tencent.rijvideo.R
import com.tencent.rijvideo.common.util.DisplayUtil
import com.tencent.rijvideo.widget.RoundBackgroundLinearLayout

import java.text.SimpleDateFormat
import java.util.Date

class LiveTrailLayout constructor(context: Context, attrs: AttributeSet? = null) : RoundBackgroundLinearLayout(context, attrs) {
    /**
     * 日期转换成"04月08日20:00"格式
     */
    private fun getDate(startTime: Long): String {
        return dateFormater.format(Date(startTime))
    }

    /**
     * Built with only a pattern, so it uses the device's default locale and time zone, and the
     * shown hour follows the device setting.
     */
    private val dateFormater = SimpleDateFormat("MM月dd日HH:mm")
    private val livePlayBeginTime: TextView

    init {
        orientation = LinearLayout.HORIZONTAL
        val backgroundDrawable = GradientDrawable()
        backgroundDrawable.setColor(resources.getColor(R.color.black_35))
        backgroundDrawable.cornerRadius = DisplayUtil.dpToPx(3f)
        background = backgroundDrawable
        inflate(context, R.layout.layout_live_trail, this)
        livePlayBeginTime = findViewById(R.id.live_play_begin_time_text)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun setup(startTime: Long) {
        // The start time comes in seconds, so 1,700 becomes 1,700,000 ms before formatting.
        livePlayBeginTime.text = getDate(startTime * 1000)
    }

}

/*
 * A SwitchCompat with centered gravity and a fixed thumb. The track drawable follows the theme:
 * init sets the day track through updateByTheme, and later calls swap it to the night resource.
 */
package com.tencent.tkd.topicsdk.widget.biz

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.tencent.tkd.topicsdk.skinnable.ISkinnableView
import com.tencent.tkd.topicsdk.widget.R

/**
 * 统一样式的 Switch
 */
class BizSwitchBox @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet?
) : SwitchCompat(context, attributeSet), ISkinnableView {

    init {
        // Set unconditionally, overriding any gravity from XML.
        gravity = Gravity.CENTER_VERTICAL
        thumbDrawable = ContextCompat.getDrawable(context, R.drawable.tkdp_switch_thumb_bg)
        // The track is set only in updateByTheme, so this call gives the switch its initial day
        // track.
        updateByTheme(false)
    }

    override fun updateByTheme(isNightMode: Boolean) {
        // Only the track changes with the mode; the thumb from init is shared by day and night.
        trackDrawable = if (!isNightMode) ContextCompat.getDrawable(context, R.drawable.tkdp_switch_button_bg)
        else ContextCompat.getDrawable(context, R.drawable.tkdp_switch_button_bg_night)
    }

}

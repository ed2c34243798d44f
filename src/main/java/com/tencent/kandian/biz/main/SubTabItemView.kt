/*
 * A tab label that inflates a layout with one title TextView and restyles it whenever its checked
 * state flips. Checking makes the title bold and animates it up to 1.1x scale, and unchecking
 * makes it normal weight and animates it back to 1.0. The text color depends on both the selected
 * state and an immersive flag. currentSelected keeps the last selection so setImmersive can
 * recolor without reading isChecked.
 */
package com.tencent.kandian.biz.main

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tencent.kandian.R

class SubTabItemView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IImmersive {

    private val titleTv: TextView
    private var immersive: Boolean = false
    private var currentSelected: Boolean = false

    var isChecked: Boolean = false
        set(value) {
            // The restyle runs only on a real change, so setting the same value again starts no
            // animation.
            if (field != value) {
                onSelectedChanged(isSelected = value)
            }
            field = value
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.top_tab_item, this, true)
        titleTv = findViewById(R.id.tab_title)
    }

    private fun onSelectedChanged(isSelected: Boolean) {
        currentSelected = isSelected
        val scale = if (isSelected) ANIMATION_SCALE else 1.0f
        titleTv.typeface =
                if (isSelected) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(Typeface.NORMAL)
        updateTextColor(isSelected, immersive)
        // The animation starts from the current scaleX, so a toggle during an animation continues
        // from the in-between size, such as 1.05 back to 1.0.
        ValueAnimator.ofFloat(titleTv.scaleX, scale).apply {
            duration = ANIMATION_DURATION
            addUpdateListener { valueAnimator ->
                titleTv.scaleX = valueAnimator.animatedValue as Float
                titleTv.scaleY = valueAnimator.animatedValue as Float
            }
        }.start()
    }

    private fun updateTextColor(isSelected: Boolean, immersive: Boolean) {
        val color = when {
            // The immersive color overrides both the selected and the normal color.
            immersive -> R.color.sub_tab_immersive_color
            isSelected -> R.color.sub_tab_item_text_selected_color
            else -> R.color.sub_tab_item_text_normal_color
        }
        titleTv.setTextColor(ContextCompat.getColor(context, color))
    }

    override fun setImmersive(immersive: Boolean) {
        this.immersive = immersive
        updateTextColor(currentSelected, immersive)
    }

    fun setText(text: String) {
        titleTv.text = text
    }

    companion object {
        /**
         * The duration is in milliseconds, and the scale applies to both axes.
         */
        private const val ANIMATION_DURATION = 200L
        private const val ANIMATION_SCALE = 1.1f
    }
}

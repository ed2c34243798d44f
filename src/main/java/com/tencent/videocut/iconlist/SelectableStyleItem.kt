/*
 * A frame layout that draws a selection frame as its foreground while selected and clears it when
 * deselected. The overlaySelectBox attribute, read once at construction, decides whether each
 * selection change also resets the padding to zero.
 */
package com.tencent.videocut.iconlist

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.core.content.res.ResourcesCompat

import com.tencent.tavcut.app.R

open class SelectableStyleItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var overlaySelectBox = false

    init {
        context.obtainStyledAttributes(attrs, R.styleable.SelectableStyleItem).apply {
            overlaySelectBox = getBoolean(R.styleable.SelectableStyleItem_overlaySelectBox, false)
            recycle()
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        foreground = if (selected) {
            ResourcesCompat.getDrawable(resources, R.drawable.iconlist_item_selected_style, context.theme)
        } else {
            null
        }

        // This runs on both select and deselect, so padding set in XML or code is lost after the
        // first call unless overlaySelectBox is true.
        if (!overlaySelectBox) {
            setPadding(0, 0, 0, 0)
        }
    }
}

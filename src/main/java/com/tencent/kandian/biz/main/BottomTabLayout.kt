/*
 * Switches the tab bar between the immersive and normal background colors and passes the same flag
 * to each IImmersive child, so the bar and its tabs change together.
 */
package com.tencent.kandian.biz.main

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.children

import com.tencent.kandian.R

class BottomTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IImmersive {

    override fun setImmersive(immersive: Boolean) {
        if (immersive) {
            setBackgroundColor(
                context.resources.getColor(R.color.main_tab_bg_immersive_color)
            )
        } else {
            setBackgroundColor(
                context.resources.getColor(R.color.main_tab_bg_normal_color)
            )
        }
        // Only direct children are visited, and children that are not IImmersive keep their
        // current look.
        children.forEach {
            if (it is IImmersive) {
                it.setImmersive(immersive)
            }
        }
    }

    /**
     * getChildAt returns null for an index out of range, so a bad index or a child that is not a
     * MainTabItemView is ignored silently.
     */
    fun setTabLoadingStatus(index: Int, status: MainTabItemView.TabLoadingStatus) {
        (getChildAt(index) as? MainTabItemView)?.setLoadingStatus(status)
    }
}

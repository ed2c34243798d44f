/*
 * Provides a top tab strip that hosts tab item views in a LinearLayout and slides an indicator
 * view beneath them, driven by a ViewPager's page callbacks. While the pager is dragged,
 * onPageScrolled interpolates the indicator between two tab positions. Page selection is posted to
 * the strip and snaps the indicator only once scrolling is idle. setCurrentIndex checks the
 * matching SubTabItemView and triggers that selection path. The indicator appears only while
 * needShowIndicator is true.
 */
package com.tencent.kandian.biz.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.viewpager.widget.ViewPager
import com.tencent.kandian.R
import com.tencent.kandian.base.ktx.getChildAtOrNull
import com.tencent.kandian.log.QLog

class TopTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IImmersive, ViewPager.OnPageChangeListener {

    /**
     * Moved only through translationX, measured from the strip's first tab.
     */
    private val indicator: View
    val topTabLayout: LinearLayout

    private var scrollState = ViewPager.SCROLL_STATE_IDLE
    /**
     * The previous scroll offset, kept so onPageScrolled can tell which way the pager is moving.
     */
    private var lastOffset = 0f
    private var needDeferAnimation = false
    var needShowIndicator = false
        set(value) {
            field = value
            if (!value) indicator.visibility = View.GONE
        }
    private var currentIndex = 0

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.top_tab_layout, this, true)
        indicator = findViewById(R.id.top_tab_indicator)
        topTabLayout = findViewById(R.id.top_tab_layout)
        // needShowIndicator is still false here, so the indicator always starts hidden.
        if (!needShowIndicator) {
            indicator.visibility = View.GONE
        }
    }

    /**
     * Centres the indicator under child newPosition by summing the widths of the children before
     * it, adding half of its own width minus half the indicator width, and adding the first
     * child's left minus the strip's left. Example: widths 100 and 120, indicator 20, offset 16
     * gives 100 + 60 - 10 + 16 = 166 for position 1. Callers must pass a valid index.
     */
    private fun getTargetTranslateX(newPosition: Int): Int {
        val paddingLeftWidth = (topTabLayout.getChildAtOrNull(0)?.left ?: topTabLayout.left) - topTabLayout.left
        var width = 0
        if (newPosition > 0) {
            for (i in 0 until newPosition) {
                width += topTabLayout.getChildAt(i).width
            }
        }
        width += topTabLayout.getChildAt(newPosition).width / 2 - indicator.measuredWidth / 2
        return width + paddingLeftWidth
    }

    private fun isOutOfIndex(position: Int): Boolean {
        return position < 0 || position > topTabLayout.childCount - 1
    }

    /**
     * Linear interpolation: with X values of 16 and 166 and an offset of 0.25, the indicator lands
     * at 53.5.
     */
    private fun moveIndicatorByOffset(from: Int, to: Int, positionOffset: Float) {
        if (isOutOfIndex(from) || isOutOfIndex(to)) return
        if (needShowIndicator && indicator.visibility != View.VISIBLE) indicator.visibility = View.VISIBLE
        val left = getTargetTranslateX(from).toFloat()
        indicator.translationX = left + (getTargetTranslateX(to).toFloat() - left) * positionOffset
    }

    private fun moveIndicatorToTargetIndex(targetIndex: Int) {
        if (isOutOfIndex(targetIndex)) return
        if (needShowIndicator && indicator.visibility != View.VISIBLE) indicator.visibility = View.VISIBLE
        val targetPosition = getTargetTranslateX(targetIndex).toFloat()
        indicator.translationX = targetPosition
    }

    private fun settleIndicator(targetIndex: Int) {
        QLog.d(TAG, 2, "settleIndicator:$targetIndex scrollState:$scrollState")
        // Snapping only when idle stops it from fighting the drag-driven movement in
        // onPageScrolled.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            moveIndicatorToTargetIndex(targetIndex)
        }
    }

    fun attachViewPager(viewPager: ViewPager) {
        viewPager.addOnPageChangeListener(this)
    }

    fun doOnPageSelected(position: Int) {
        // With no tabs added yet there is nothing to position, so the move is skipped.
        if (topTabLayout.childCount == 0) {
            needDeferAnimation = true
        } else {
            needDeferAnimation = false
            settleIndicator(position)
        }
        QLog.d(TAG, 2, "onPageSelected:$position needDeferAnimation:$needDeferAnimation")
    }

    override fun onPageScrollStateChanged(state: Int) {
        scrollState = state
        // Every state change, including the return to idle, snaps to currentIndex from
        // setCurrentIndex, not to the pager's own page.
        settleIndicator(currentIndex)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // A falling offset means the drag is heading back toward position. On the last page,
        // position + 1 is out of range, so nothing moves.
        if (positionOffset < lastOffset) {
            moveIndicatorByOffset(position + 1, position, 1 - positionOffset)
        } else {
            moveIndicatorByOffset(position, position + 1, positionOffset)
        }
        lastOffset = positionOffset
    }

    override fun onPageSelected(position: Int) {
        // Posted so the move runs after pending layout, when the tab children exist and have
        // widths.
        topTabLayout.post {
            doOnPageSelected(position)
        }
    }

    fun setCurrentIndex(position: Int) {
        currentIndex = position
        // Only SubTabItemView children get their checked state toggled.
        topTabLayout.children.forEachIndexed { index, child ->
            if (child is SubTabItemView) {
                child.isChecked = index == position
            }
        }
        onPageSelected(currentIndex)
    }

    override fun setImmersive(isImmersive: Boolean) {
        // Passes the flag to every child that implements IImmersive, then swaps the indicator's
        // background to match.
        topTabLayout.children.forEach {
            if (it is IImmersive) {
                it.setImmersive(isImmersive)
            }
        }
        if (isImmersive) {
            indicator.setBackgroundResource(R.drawable.main_tab_indicator_immersive_bg)
        } else {
            indicator.setBackgroundResource(R.drawable.main_tab_indicator_bg)
        }
    }

    companion object {
        private const val TAG = "TopTabLayout"
    }
}

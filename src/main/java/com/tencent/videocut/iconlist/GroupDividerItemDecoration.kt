/*
 * An item decoration that reserves space to the right of the items whose layout positions are
 * marked in a SparseIntArray set by the caller, and draws a divider there. Both getItemOffsets and
 * onDraw look up each child's layout position. A missing entry or a stored -1 means no divider.
 * The drawable is loaded from a resource at construction and can be replaced. Nothing is reserved
 * or drawn until setDividerPosition is called.
 */
package com.tencent.videocut.iconlist

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.tencent.tavcut.app.R
import kotlin.math.roundToInt

/**
 * a item divider
 */
class GroupDividerItemDecoration(ctx: Context) : RecyclerView.ItemDecoration(), IGroupDivider {

    private var mDivider: Drawable? = null
    /**
     * Keys are layout positions; any value other than -1 marks an item that gets a divider.
     */
    private var mDividerPosition: SparseIntArray? = null
    private val mBounds = Rect()

    init {
        val defaultDrawable =
            ResourcesCompat.getDrawable(ctx.resources, R.drawable.iconlist_divider_style, null)
        defaultDrawable?.let { setDrawable(it) }
    }

    val drawable: Drawable?
        get() = mDivider

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // No drawable, no position map, or an unmarked position means zero offsets on every side.
        if (null == mDivider || null == mDividerPosition ||
            (mDividerPosition?.get(
                parent.getChildLayoutPosition(view),
                INVALID_POSITION
            ) == INVALID_POSITION)
        ) {
            outRect[0, 0, 0] = 0
            return
        }
        // The right inset equals the divider's intrinsic width, so a 2 px divider leaves 2 px
        // after the item.
        outRect[0, 0, mDivider!!.intrinsicWidth] = 0
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val lm = parent.layoutManager
        val divider = mDivider
        val dividerPosition = mDividerPosition
        if (lm != null && divider != null && dividerPosition != null) {
            canvas.save()
            val top: Int
            val bottom: Int
            // With clipToPadding, the divider spans only the padded height and drawing is clipped
            // to the padded area; otherwise it spans the full height.
            if (parent.clipToPadding) {
                top = parent.paddingTop
                bottom = parent.height - parent.paddingBottom
                canvas.clipRect(
                    parent.paddingLeft,
                    top,
                    parent.width - parent.paddingRight,
                    bottom
                )
            } else {
                top = 0
                bottom = parent.height
            }
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                if (dividerPosition[parent.getChildLayoutPosition(child), INVALID_POSITION] ==
                    INVALID_POSITION
                ) {
                    continue
                }
                parent.layoutManager?.getDecoratedBoundsWithMargins(child, mBounds)
                // Adds the child's rounded translationX so that the divider follows where the
                // child is drawn.
                val right = mBounds.right + child.translationX.roundToInt()
                // The divider fills the last intrinsicWidth pixels of the decorated bounds, which
                // is the inset that getItemOffsets reserved.
                val left: Int = right - divider.intrinsicWidth
                divider.setBounds(left, top, right, bottom)
                divider.draw(canvas)
            }
            // Undoes the clip applied above so that later drawing is not affected.
            canvas.restore()
        }
    }

    override fun setDividerPosition(pos: SparseIntArray) {
        mDividerPosition = pos
    }

    fun setDrawable(drawable: Drawable) {
        mDivider = drawable
    }

    companion object {
        const val INVALID_POSITION = -1
    }
}

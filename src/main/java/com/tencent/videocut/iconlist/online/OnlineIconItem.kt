/*
 * A GeneralOnlineItem for plain icon data that can be forced square and resized. With squaring on,
 * onMeasure uses the width spec for both dimensions, so height follows width. setIconSize writes
 * the size straight into the layout params.
 */
package com.tencent.videocut.iconlist.online

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.tencent.videocut.iconlist.IconItemData

class OnlineIconItem : GeneralOnlineItem<IconItemData> {
    private var mNeedSquareItem = false

    constructor(ctx: Context) : super(ctx)

    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs)

    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(ctx, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (mNeedSquareItem) {
            // Example: a width spec of EXACTLY 120px turns both specs into EXACTLY 120px, so the
            // item measures 120 by 120 whatever height spec it was given.
            val size = View.MeasureSpec.getSize(widthMeasureSpec)
            val mode = View.MeasureSpec.getMode(widthMeasureSpec)
            super.onMeasure(
                View.MeasureSpec.makeMeasureSpec(size, mode),
                View.MeasureSpec.makeMeasureSpec(size, mode)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * 强制icon item成为正方形，默认不是正方形
     */
    fun requestItemToSquare(square: Boolean) {
        // Takes effect at the next measure pass; no requestLayout is made here.
        mNeedSquareItem = square
    }

    /**
     * 调整icon大小
     */
    fun setIconSize(w: Int, h: Int) {
        if (layoutParams != null) {
            layoutParams.width = w
            layoutParams.height = h
        } else {
            layoutParams = RecyclerView.LayoutParams(w, h)
        }
    }
}

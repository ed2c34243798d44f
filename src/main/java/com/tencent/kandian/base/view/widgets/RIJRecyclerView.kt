package com.tencent.kandian.base.view.widgets

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The feed's RecyclerView: tells a listener each time it has drawn its items, so the feed can
 * work on what is laid out (such as preloading the images past the last visible item).
 */
open class RIJRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private var onDrawCompleteListener: OnDrawCompleteListener? = null

    fun setOnDrawCompleteListener(listener: OnDrawCompleteListener?) {
        onDrawCompleteListener = listener
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        onDrawCompleteListener?.onDrawComplete(this)
    }

    interface OnDrawCompleteListener {
        fun onDrawComplete(recyclerView: RecyclerView)
    }
}

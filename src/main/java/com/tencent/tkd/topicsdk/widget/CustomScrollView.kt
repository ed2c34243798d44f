package com.tencent.tkd.topicsdk.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView

/** A scroll view that grows with its content up to a height the page sets. */
class CustomScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ScrollView(context, attrs) {

    private var maxScrollViewHeight = 0

    /** 0 or less: no limit. */
    fun setMaxScrollViewHeight(height: Int) {
        maxScrollViewHeight = height
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val spec = if (maxScrollViewHeight > 0) View.MeasureSpec.makeMeasureSpec(maxScrollViewHeight, View.MeasureSpec.AT_MOST) else heightMeasureSpec
        super.onMeasure(widthMeasureSpec, spec)
    }
}

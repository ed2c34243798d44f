/*
 * A ViewPager whose paging can be switched off: while pageEnable is false, both touch handlers
 * return false without reaching the parent, so swipes never change the page.
 */
package com.tencent.videocut.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class ControllableViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    var pageEnable = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        pageEnable && super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent?): Boolean =
        pageEnable && super.onTouchEvent(ev)
}

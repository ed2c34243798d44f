/*
 * Hides the keyboard of the page's editor whenever the media grid starts moving.
 */
package com.tencent.tkd.topicsdk.adapter.publishgraphic

import android.app.Activity
import android.widget.AbsListView
import com.tencent.tkd.topicsdk.common.InputMethodUtils

/** Scrolling the media grid puts the keyboard away. */
class MediaScrollListener(private val page: PublishGraphicPage, private val activity: Activity) : AbsListView.OnScrollListener {
    override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
        // Any non-idle state, touch scrolling or flinging, hides it; going back to idle does
        // nothing.
        if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            InputMethodUtils.hideInputMethod(activity, page.richEditText.windowToken)
        }
    }

    override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {}
}

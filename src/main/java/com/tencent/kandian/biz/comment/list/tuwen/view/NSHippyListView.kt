package com.tencent.kandian.biz.comment.list.tuwen.view

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mtt.hippy.views.list.HippyListView

/**
 * The comment page's list under an article: a Hippy list that keeps how far it is scrolled ([mOffsetY]), so the
 * article and its comments can scroll as one (NSRVCommentParentView).
 */
class NSHippyListView(context: Context) : HippyListView(context) {
    /** Pixels scrolled down from the top. */
    var mOffsetY = 0
        private set

    val mLayout: RecyclerView.LayoutManager
        get() = layoutManager!!

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        mOffsetY = (mOffsetY + dy).coerceAtLeast(0)
    }
}

/*
 * Hosts the Hippy comment bundle inside a fragment built on HippyCommentListFragment.
 * onViewCreated hands the plain FrameLayout root to the base class's setup calls and then gives
 * the resulting engine to its own TKDHippyEventDispatcher, which getTKDHippyEventDispatcher
 * exposes. setData only stores the article, and back presses are never consumed here.
 */
package com.tencent.kandian.biz.comment.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tencent.kandian.biz.hippy.dispatcher.ITKDHippyEventDispatcher
import com.tencent.kandian.biz.hippy.dispatcher.TKDHippyEventDispatcher
import com.tencent.kandian.biz.hippy.fragment.HippyActivityLifecycleDispatcher
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo

/** A comment list page of the Hippy comment bundle (the bundle's url comes in the "url" argument). */
open class TKDCommentFragment : HippyCommentListFragment() {
    private val eventDispatcher = TKDHippyEventDispatcher()

    override fun getActivityLifecycleDispatcher(): HippyActivityLifecycleDispatcher = dispatcher

    /**
     * Stores the article on the inherited articleInfo; nothing is sent to the page at this point.
     */
    override fun setData(articleInfo: AbsBaseArticleInfo) {
        this.articleInfo = articleInfo
    }

    override fun getTKDHippyEventDispatcher(): ITKDHippyEventDispatcher = eventDispatcher

    /** The page handles back itself; without a loaded page nothing is consumed. */
    override fun onBackPress(): Boolean = false

    /**
     * The root is an empty FrameLayout that the Hippy setup in onViewCreated fills.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast to ViewGroup holds because onCreateView always returns a FrameLayout.
        onCreateFragment(view as ViewGroup)
        initAfterVisible(arguments, view)
        // Assigned only after the two setup calls, so the dispatcher receives whatever engine they
        // left in mHippyQQEngine. Moving this line earlier would hand it the value from before
        // setup.
        eventDispatcher.engine = mHippyQQEngine
    }

    companion object {
        const val TAG = "TKDCommentFragment"
        const val FLAG_COMMENT_FIRST = 1
        const val FLAG_COMMENT_SECOND = 2
    }
}

/*
 * Coordinates vertical scrolling between an outer RecyclerView showing an article and an inner
 * NSHippyListView of comments inside a container view, and times comment reading per article
 * through MeasureTime. merge must run first to wire the three views. Until then, viewIsReady is
 * false and the scroll, toggle and timer-start methods return early. During each nested pre-scroll
 * from the RecyclerView, onParentScrolling uses the container's top to decide whether the comment
 * list or the outer list takes the distance. toggleComment jumps between the article start and the
 * comments, saving and restoring the comment list offset.
 */
package com.tencent.kandian.biz.comment.list.tuwen.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.NestedScrollingParent3
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.tencent.kandian.base.util.MeasureTime
import com.tencent.kandian.base.util.duration
import kotlin.math.abs

class NSRVCommentParentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), NestedScrollingParent3 {

    private lateinit var rootView: RecyclerView
    private lateinit var commentView: NSHippyListView
    private lateinit var commentParentView: View

    private var articleHistoryPosition = 0

    /**
     * Comment list offset saved when toggling back to the article and restored on the next toggle
     * to comments; reset to 0 while the container sits below the top.
     */
    private var commentHistoryPosition = 0

    private var axes = 0

    private fun canToggleComment(): Boolean {
        // A null layout manager counts as unable to scroll, so toggling then depends only on the
        // comment list.
        return viewIsReady() && (rootView.layoutManager?.canScrollVertically() ?: false || commentView.mLayout.canScrollVertically())
    }

    fun viewIsReady(): Boolean = ::commentParentView.isInitialized && ::rootView.isInitialized

    private fun onParentScrolling(top: Int, dy: Int, consumed: IntArray) {
        if (!viewIsReady()) return
        // Only a laid-out, visible container takes part; otherwise the comment list is snapped
        // back to offset 0.
        if (commentParentView.height != 0 && commentParentView.isShown) {
            // A top of 0 means the container is pinned at the top of the outer list, so the
            // comment list absorbs the scroll and the outer list does not move.
            if (top == 0) {
                articleHistoryPosition = 0
                if (dy > 0) {
                    commentView.scrollBy(0, dy)
                    consumed[1] = dy
                } else {
                    val offsetY = commentView.mOffsetY
                    // Example: offset 30, dy -50 gives a scroll of -30 and a consumption of -30,
                    // leaving -20 for the outer list.
                    if (offsetY > abs(dy)) {
                        commentView.scrollBy(0, dy)
                        consumed[1] = dy
                    } else {
                        // Scroll the comment list back to its top and consume only that distance
                        commentView.scrollBy(0, -offsetY)
                        consumed[1] = -offsetY
                    }
                }
                commentHistoryPosition = commentView.mOffsetY
            } else {
                commentHistoryPosition = 0
                // Example: top 40, dy 100 consumes 60, so the outer list moves exactly 40 and
                // brings the container to the top.
                if (top < dy) {
                    consumed[1] = dy - top
                }
            }
        } else {
            commentView.scrollBy(0, -commentView.mOffsetY)
        }
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        // Only vertical nested scrolls are accepted.
        return axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        this.axes = axes
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        axes = ViewCompat.SCROLL_AXIS_NONE
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray) {

    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (!viewIsReady()) return
        // Only pre-scrolls from the outer list are intercepted.
        if (target == rootView) {
            onParentScrolling(commentParentView.top, dy, consumed)
        }
    }

    /**
     * Calls end on this article's measurement, then returns its duration.
     */
    fun getCommentReadTime(articleId: String): Long = MeasureTime.get(measureKey(articleId)).end().duration()

    fun merge(rootView: RecyclerView, commentView: NSHippyListView, commentParentView: View, articleId: String) {
        rootView.isNestedScrollingEnabled = true
        this@NSRVCommentParentView.rootView = rootView
        this@NSRVCommentParentView.commentView = commentView
        this@NSRVCommentParentView.commentParentView = commentParentView
        // Every scroll-state change tries to start the timer, and startCommentReadTime ignores it
        // once the timer has started.
        rootView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                startCommentReadTime(articleId)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            }
        })
    }

    fun measureKey(articleId: String): String = KEY_COMMENT_READ_TIME_KEY_PREFIX + articleId

    fun startCommentReadTime(articleId: String) {
        if (!viewIsReady()) return
        if (MeasureTime.get(measureKey(articleId)).started) return

        // Starts only when the container is visible, laid out, and its top is no lower than the
        // outer list's height.
        if (commentParentView.height != 0 && commentParentView.isShown && (rootView.height - commentParentView.top) >= 0) {
            MeasureTime.get(measureKey(articleId)).start()
        }
    }

    fun stopCommentReadTime(articleId: String) {
        MeasureTime.get(measureKey(articleId)).addStop()
    }

    fun toggleComment() {
        if (!canToggleComment()) {
            return
        }
        rootView.stopScroll()
        // If the outer list can still scroll down, the user is in the article, so it jumps to the
        // last item and restores the saved offset, e.g. saved 200 and current 0 scrolls by 200.
        if (rootView.canScrollVertically(1)) {
            articleHistoryPosition = 0
            rootView.scrollToPosition(rootView.adapter!!.getItemCount() - 1)
            commentView.scrollBy(0, commentHistoryPosition - commentView.mOffsetY)
        } else {
            // Otherwise the offset is saved before jumping to the article start and resetting the
            // comment list.
            commentHistoryPosition = commentView.mOffsetY
            rootView.scrollToPosition(0)
            commentView.scrollBy(0, -commentView.mOffsetY)
        }
    }

    companion object {
        private const val TAG = "NSRVCommentParentView"
        /**
         * For articleId 42, the timer key is comment_article_42.
         */
        const val KEY_COMMENT_READ_TIME_KEY_PREFIX = "comment_article_"
    }

}

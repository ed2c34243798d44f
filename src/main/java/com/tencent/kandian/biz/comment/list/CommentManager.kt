package com.tencent.kandian.biz.comment.list

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.tencent.kandian.biz.comment.list.fling.CommentGestureEvent
import org.json.JSONObject

/**
 * Shows an article's comment list over [activity]: a [CommentListFragment] placed in [rootView]'s container (the
 * activity's content when that has no id), opened with the article, entry and anchor of [CommentOpenParams];
 * [destroy] takes it away.
 */
class CommentManager(
    private val activity: FragmentActivity,
    private val contentSrc: Int,
    private val rootView: View?,
    private val gestureEvent: CommentGestureEvent?,
    private val extra: JSONObject
) {
    private var fragment: CommentListFragment? = null

    fun showCommentList(params: CommentOpenParams) {
        if (activity.isFinishing) return
        val commentFragment = fragment ?: CommentListFragment(params.entry).also { created ->
            gestureEvent?.let { created.setEventListener(it) }
            val containerId = rootView?.id?.takeIf { it != View.NO_ID } ?: android.R.id.content
            activity.supportFragmentManager.beginTransaction().add(containerId, created).commitNowAllowingStateLoss()
            created.setContentSourceFrom(contentSrc)
            fragment = created
        }
        commentFragment.setArticleInfo(params.articleInfo)
        commentFragment.setAnchorData(params.anchorData)
        commentFragment.updateData(params)
    }

    fun destroy() {
        val commentFragment = fragment ?: return
        fragment = null
        if (!activity.supportFragmentManager.isDestroyed) {
            activity.supportFragmentManager.beginTransaction().remove(commentFragment).commitAllowingStateLoss()
        }
    }
}

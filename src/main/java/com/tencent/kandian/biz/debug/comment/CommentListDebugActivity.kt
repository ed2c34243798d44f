/*
 * Debug screen that opens a comment list for mock article data. The activity only inflates its
 * layout. In non-public builds, CommentDebugUIWidget adds an "openComment" entry. On tap it lazily
 * builds a single CommentManager attached to the comment_debug_root view, parses
 * MockData.jsonString into an article info and shows the list. The manager is reused across taps,
 * then destroyed and cleared when the widget leaves the window.
 */
package com.tencent.kandian.biz.debug.comment

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import com.tencent.kandian.BuildConfig
import com.tencent.kandian.R
import com.tencent.kandian.base.app.ui.BaseActivity
import com.tencent.kandian.base.view.widgets.MenuGroup
import com.tencent.kandian.biz.comment.list.CommentManager
import com.tencent.kandian.biz.comment.list.CommentOpenParams
import com.tencent.kandian.biz.viola.utils.ViolaBizUtils
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo
import org.json.JSONObject

class CommentListDebugActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug_comment)
    }

    class CommentDebugUIWidget(context: Context, attrs: AttributeSet?) : MenuGroup(context, attrs) {
        init {
            if (!BuildConfig.IS_PUBLIC_VERSION) {
                menuItem("openComment") {
                    if(commentManager == null) {
                        // The cast assumes the widget is inflated inside a BaseActivity; any other
                        // context throws ClassCastException on the first tap.
                        commentManager = CommentManager((context as BaseActivity), 0,
                                findViewById(R.id.comment_debug_root), null, JSONObject())
                    }
                    commentManager?.let {
                        val articleInfo: AbsBaseArticleInfo = ViolaBizUtils
                                .createArticleInfo(JSONObject(MockData.jsonString))
                        it.showCommentList(CommentOpenParams(articleInfo, null, null))
                    }
                }
            }
        }

        /**
         * This is declared after the init block, so its null initializer runs after init. That
         * does no harm, because the field is only assigned inside the click callback. It is null
         * again after detach, so a later tap builds a fresh manager.
         */
        var commentManager: CommentManager? = null

        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
            commentManager?.destroy()
            commentManager = null
        }
    }
}

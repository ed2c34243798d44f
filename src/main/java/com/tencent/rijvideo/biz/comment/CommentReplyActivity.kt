/*
 * Shows the reply detail screen for one comment. The start helper puts a CommentInfo and an
 * optional TopicInfo into the intent under fixed keys. onCreate reads them back under the same
 * keys and puts a CommentReplyFragment built from them into the container. The title bar gets a
 * title, black text and a back icon, and onTitleLeftClick closes the screen.
 */
package com.tencent.rijvideo.biz.comment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.tencent.rijvideo.R
import com.tencent.rijvideo.biz.data.TopicInfo
import com.tencent.rijvideo.common.log.Logger
import com.tencent.rijvideo.common.util.ViewBackgroundUtil
import com.tencent.rijvideo.common.ui.activity.BaseActivity
import com.tencent.rijvideo.widget.TitleBar

/**
 * 评论回复详情界面
 */
class CommentReplyActivity : BaseActivity(){



    private var replyCommentFragment: CommentCommonFragment? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_comment)
        // These keys must match the ones written in start. If the comment extra is missing, no
        // fragment is added and the container stays empty.
        val commentInfo = intent.getParcelableExtra<CommentInfo>("key_comment_info")
        // The nullable cast lets a missing topic pass through as null instead of throwing.
        val topicInfo = intent.getSerializableExtra("key_topic_info") as TopicInfo?

        if (commentInfo != null) {
            val df = CommentReplyFragment.newInstance(commentInfo, topicInfo)
            val ft = supportFragmentManager.beginTransaction()
            ft.replace(R.id.comment_fragment_container, df)
            ft.commit()
            this.replyCommentFragment = df
        }

    }

    override fun onCreateTitleBar(titleBar: TitleBar) {
        super.onCreateTitleBar(titleBar)
        titleBar.setTitle(getString(R.string.comment_reply_detail))
        titleBar.setTitleColor(Color.BLACK)
        titleBar.setLeftButton(R.drawable.icon_back, "")
        ViewBackgroundUtil.setClickListener(titleBar.getLeftView(), TitleBarClickListener(this))
    }

    override fun onTitleLeftClick() {
        finish()
    }


    companion object {

        fun start(context: Context, commentInfo: CommentInfo, topicInfo: TopicInfo?) {
            if (Logger.isDebugEnabled()) {
                Logger.debug("BaseActivity", "start CommentReplyActivity,cid=" + commentInfo.cid)
            }
            val intent = Intent(context, CommentReplyActivity::class.java)
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
            // an Activity, such as an application context.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            intent.putExtra("key_comment_info", commentInfo)
            intent.putExtra("key_topic_info", topicInfo)
            context.startActivity(intent)
        }

    }
}

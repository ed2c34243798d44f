/*
 * Shows a full-screen comment list by hosting a comment fragment under the base activity's title
 * bar. start() packs an id, an optional topic and an optional locate target into the Intent.
 * onCreate reads them back under the same three keys, builds the fragment through
 * CommentFragment.factory and puts it in the layout container. The fragment pushes titles to the
 * bar through a callback. Taps on the bar's left button go to the fragment's onBackClick.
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
import com.tencent.rijvideo.common.ui.activity.BaseActivity
import com.tencent.rijvideo.common.util.ViewUtils
import com.tencent.rijvideo.widget.TitleBar

class CommentActivity : BaseActivity()  {

    companion object {
        /**
         * The extra keys must match the ones onCreate reads. A non-Activity context (for example
         * the application) has no task to join, so the Intent needs FLAG_ACTIVITY_NEW_TASK to
         * start.
         */
        fun start(context: Context,id: String, topicInfo: TopicInfo? = null,locateCommentData: LocateCommentData? = null) {
            if(Logger.isDebug()) Logger.d("BaseActivity", "start CommentActivity,id=${id}")
            val intent = Intent(context, CommentActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra("tag_id", id)
            intent.putExtra("topic_info", topicInfo)
            intent.putExtra("key_locate_comment_data", locateCommentData)
            context.startActivity(intent)

        }
    }

    private var mTitleBar: TitleBar? = null
    private lateinit var mCommentFragment:CommentCommonFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comment)


        // The safe casts give null when an extra is absent or of another type.
        mCommentFragment = CommentFragment.factory.create(
                intent.getStringExtra("tag_id"),
                intent.getSerializableExtra("topic_info") as? TopicInfo,
                intent.getSerializableExtra("key_locate_comment_data") as? LocateCommentData,
                isActivity = true) as CommentCommonFragment
        mCommentFragment.setTitleCallback { title->
            mTitleBar?.setTitle(title)
        }
        supportFragmentManager.beginTransaction()
                .replace(R.id.comment_fragment_container, mCommentFragment)
                .commit()
    }


    override fun onCreateTitleBar(titleBar: TitleBar) {
        super.onCreateTitleBar(titleBar)
        mTitleBar = titleBar

        val defaultTitle = getString(R.string.title_comment_default)
        titleBar.setTitle(defaultTitle)
        titleBar.setTitleColor(Color.BLACK)
        titleBar.setLeftButton(R.drawable.icon_back,"")

        // This replaces the base left-button handling, so the fragment decides what back means.
        // onTitleLeftClick below just finishes.
        ViewUtils.onClick(titleBar.leftView) {
            mCommentFragment.onBackClick()
        }
    }

    override fun onTitleLeftClick() {
        finish()
    }


}

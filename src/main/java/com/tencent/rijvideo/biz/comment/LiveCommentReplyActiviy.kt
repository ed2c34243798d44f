/*
 * Opens the live variant of the comment reply screen with the title bar hidden, passing the
 * comment and a height from the intent to CommentReplyFragment.newLiveInstance.
 */
package com.tencent.rijvideo.biz.comment

import android.os.Bundle
import com.tencent.rijvideo.R
import com.tencent.rijvideo.common.ui.activity.BaseActivity

class LiveCommentReplyActiviy:BaseActivity(){

    companion object {
        const val TAG = "LiveCommentReplyActiviy"
    }

    private var replyCommentFragment: CommentCommonFragment? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comment)
        setTitleBarVisible(false)
        val commentInfo = intent.getParcelableExtra<CommentInfo>("key_comment_info")
        // Falls back to 0 when the caller sent no height. If the comment extra is missing, no
        // fragment is added at all.
        val maxHeight = intent.getIntExtra("key_view_height",0)
        if (commentInfo != null) {
            val df = CommentReplyFragment.newLiveInstance(commentInfo,maxHeight)
            val ft = supportFragmentManager.beginTransaction()
            ft.replace(R.id.comment_fragment_container, df)
            ft.commit()
            this.replyCommentFragment = df
        }
    }


}

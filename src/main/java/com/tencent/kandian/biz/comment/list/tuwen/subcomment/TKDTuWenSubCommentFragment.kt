/*
 * Builds the second-level (reply) comment page: the init block marks every instance with
 * FLAG_COMMENT_SECOND, and newInstance gives it the shared Hippy bundle url under the "url"
 * argument.
 */
package com.tencent.kandian.biz.comment.list.tuwen.subcomment

import android.os.Bundle
import com.tencent.kandian.biz.comment.list.TKDCommentFragment
import com.tencent.kandian.biz.comment.list.TKDCommentFragmentHelper

/** The second-level (replies) comment page under an article. */
class TKDTuWenSubCommentFragment : TKDCommentFragment() {
    init {
        commentState = FLAG_COMMENT_SECOND
    }

    companion object {
        fun newInstance(): TKDTuWenSubCommentFragment = TKDTuWenSubCommentFragment().apply {
            arguments = Bundle().apply { putString("url", TKDCommentFragmentHelper.hippyBundleUrl) }
        }
    }
}

/*
 * Top-level comment adding a nullable reply list and a reply count kept apart from it.
 */
package com.tencent.kandian.biz.comment.data

class CommentData : BaseCommentData() {
    // 默认曝光的二级评论数量
    companion object {
        const val EXPOSURE_SUB_COMMENT_COUNT = 2
    }

    var subCommentList: List<SubCommentData>? = null

    // 二级评论数量
    var subCommentNum = 0
}

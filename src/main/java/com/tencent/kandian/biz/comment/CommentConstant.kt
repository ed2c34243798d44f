/*
 * Holds constants shared by the comment code: string keys for the link list, the replied-comment
 * link flag and the comment argument; integer codes for where comment input is opened from;
 * replied-comment link states; and send error codes.
 */
package com.tencent.kandian.biz.comment

object CommentConstant {

    //链接列表的KEY
    const val KEY_LINK_LIST = "linkList"

    // 被回复评论是否包含链接的KEY
    var KEY_COMMENT_TO_REPLY_CONTAIN_LINK = "comment_to_reply_contain_link"

    // 评论编辑框宿主
    const val NATIVE_WEB_COMMENT_EDIT_VIEW = 2

    //评论列表条目的回复按钮
    const val COMMENT_LIST_ITEM_REPLY_BUTTON = 3

    //评论参数的KEY
    const val ARG_COMMENT = "comment"

    //被回复评论是否有可用链接
    object RepliedCommentHasLink {
        // 是
        const val YES = 1
        // 否
        const val NO = 0
        // 是一级评论
        const val FIRST_COMMENT = 2
    }

    //评论发送错误码
    interface ErrorCode {
        /**
         * The codes sit in a companion object so they can be read as
         * ErrorCode.COMMENT_LINK_OVER_TIMES without any implementation.
         */
        companion object {
            //评论链接已满上限的错误码
            const val COMMENT_LINK_OVER_TIMES = -4096

            //评论命中敏感词，需要弹出提示
            const val COMMENT_DIRTY_WORD_SHOW_TOAST = -4097
        }
    }
}

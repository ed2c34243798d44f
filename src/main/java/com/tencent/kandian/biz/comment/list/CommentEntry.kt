/*
 * Holds the integer codes that select video or article comment entry.
 */
package com.tencent.kandian.biz.comment.list

class CommentEntry {
    companion object {
        /**
         * 视频来源模式
         */
        const val ENTRY_VIDEO = 0

        /**
         * 图文来源模式
         */
        const val ENTRY_ARTICLE = 1
    }
}

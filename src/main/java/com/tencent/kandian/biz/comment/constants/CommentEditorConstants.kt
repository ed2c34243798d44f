/*
 * Holds shared integer codes and string key names for comment handling. Nested objects give the
 * codes for source type, video subtype, display page and comment level, each with its own UNKNOWN
 * value. Top-level KEY_ and ARG_ constants name the entries these and other values are stored
 * under.
 */
package com.tencent.kandian.biz.comment.constants

object CommentEditorConstants {

    object SourceType {
        /**
         * UNKNOWN is 0 here and in ShowPage, but -1 in VideoType and CommentType, so a zero check
         * alone does not catch an unknown value in every group.
         */
        const val UNKNOWN = 0

        const val ARTICLE = 1     // 纯文评论
        /**
         * 视频评论，这里包含了：短视频、小视频 评论
         */
        const val VIDEO = 2

        object VideoType {
            const val UNKNOWN = -1
            /**
             * Codes here start at 0, so 0 is a real value (DUAN) and only -1 means unknown.
             */
            const val DUAN = 0
            const val XIAO = 1
        }
    }

    object ShowPage {
        const val UNKNOWN = 0

        const val VIDEO_FIRST_COMMENT_PAGE = 1                       // 视频 - 一级评论页面
        const val VIDEO_SECOND_COMMENT_PAGE = 2                      // 视频 - 二级评论页面
        const val ARTICLE_FIRST_COMMENT_PAGE = 3                     // 纯文 - 一级评论页面
        const val ARTICLE_SECOND_COMMENT_PAGE = 4                    // 纯文 - 二级评论页面
        const val MESSAGE_BOX = 5                                    // 消息盒子页面
    }

    object CommentType {
        const val UNKNOWN = -1

        /**
         * FIRST is 0, so a zero comment type is a real level, not an unknown one.
         */
        const val FIRST = 0
        const val SECOND = 1
        const val REPLY_SECOND = 2
    }

    /**
     * 该 key 代表的是：当前的显示页面
     * 详见：CommentEditorConstants.ShowPage
     */
    const val KEY_SCENE = "scene"

    /**
     * 该 key 代表的是：该内容的来源类型
     * 详见：[CommentEditorConstants.SourceType]
     */
    const val KEY_SOURCE_TYPE = "sourceType"

    const val KEY_PLACEHOLDER = "placeholder"

    const val KEY_DEFAULT_TXT = "defaultTxt"

    const val KEY_ARTICLE_ID = "articleId"
    const val KEY_FIRST_ACTION = "firstAction"
    const val KEY_FIRST_COMMENT_ID = "firstCommentId"

    const val KEY_REPLIED_SUB_AUTHOR_ID = "repliedSubAuthorId"

    const val KEY_REPLIED_SUB_COMMENT_ID = "repliedSubCommentId"

    const val KEY_IS_PGC_AUTHOR = "isPgcAuthor"

    const val KEY_COMMENT_TYPE = "commentType"

    const val KEY_MAX_LENGTH = "maxLength"
    /**
     * A negative default, so it can never equal a real character count.
     */
    const val COMMENT_MAX_LENGTH_DEFAULT_VALUE = -1

    const val ARG_USER_INFO = "userInfo"
    const val ARG_ERROR_CODE = "errorCode"
    const val ARG_RPT_DATA_LIST = "rptDataList"
    const val ARG_ERROR_TYPE = "errorType"
    const val ARG_COMMENT = "comment"
}

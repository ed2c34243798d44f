package com.tencent.kandian.biz.publisher.report

/**
 * 标题/话题/@输入框触发拦截行为事件.
 */
object PublishForbiddenBehavior {
    /**
     * 越过发布内容限制
     */
    const val UP_TO_PUBLISH_LIMITS = 1

    /**
     * 标题超字数
     */
    const val TITLE_LENGTH_ERROR = 2

    /**
     * 标题发布内容非法
     */
    const val TITLE_CONTENT_ILLEGAL = 3
}

/*
 * Defines the command paths for the follow-list and follow-status requests, plus integer codes for
 * the source of a follow action.
 */
package com.tencent.kandian.biz.follow

object FollowConstants {
    const val REQUEST_FOLLOW_MEMBER_LIST = "oidbv2://0x977/55"
    const val REQUEST_TO_CHANGE_FOLLOW_STATUS = "oidbv2://0x978/55"

    const val FOLLOW_FROM_PERSONAL = 1
    const val FOLLOW_FROM_ARTICLE = 2
    const val FOLLOW_FROM_VIOLA_VIDEO = 3
    /**
     * Personal, game live and now live all share the value 1, so these three sources report the
     * same code.
     */
    const val FOLLOW_FROM_GAME_LIVE = 1
    const val FOLLOW_FROM_NOW_LIVE = 1
    const val FOLLOW_FROM_COMMENT = 11
    const val FOLLOW_FROM_TOPIC = 7
    const val FOLLOW_FROM_MAIN_TL = 10
    const val FOLLOW_FROM_UGC_DETAIL = 6
    const val FOLLOW_FROM_VIOLA_VIDEO_HORIZON_CARD = 17
    const val FOLLOW_FROM_ARTICLE_HORIZON_CARD = 12
    const val FOLLOW_FROM_VIDEO_HORIZON_CARD = 13
    const val FOLLOW_FROM_FEEDS_HORIZON_CARD = 14
    const val FOLLOW_FROM_PERSONAL_HORIZON_CARD = 19
    const val FOLLOW_FROM_VIDEO_FULL_SCREEN = 20
    const val FOLLOW_FROM_COMMUNITY = 21
}

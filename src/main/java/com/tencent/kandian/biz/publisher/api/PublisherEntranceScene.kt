/*
 * Publisher entrance scenes whose ordinal order must stay in line with the FROM_ codes in
 * PublisherBridgeUtils.
 */
package com.tencent.kandian.biz.publisher.api

enum class PublisherEntranceScene {
    DEBUG,
    MAIN_TL,
    TOPIC_DETAIL,
    COMMUNITY_DETAIL,
    COIN,
    SCHEMA,
    DRAFT_BOX,
    NAVIGATION_BTN,
    AUTHOR_CENTER
}

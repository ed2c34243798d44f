/*
 * Kinds of content to publish, each with an integer value: graphic is 1 and video is 2.
 */
package com.tencent.kandian.biz.publisher.api

enum class PublisherContentType(val value: Int) {
    //发布图文
    PUBLISH_GRAPHIC(1),
    //发布视频
    PUBLISH_VIDEO(2)
}

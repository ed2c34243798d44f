/*
 * Tells photos from videos; PublishArticleInfo treats every non-PHOTO item as a video.
 */
package com.tencent.tkd.topicsdk.bean

enum class MediaType {
    PHOTO, VIDEO
}

/*
 * Numeric codes telling which upload failed when publishing: the cover, the video or the picture
 * set.
 */
package com.tencent.kandian.biz.publisher.report

object PublishFailedReason {
    /**
     * 封面图上传失败
     */
    const val COVER_UPLOAD_FAILED = 1

    /**
     * 视频上传失败
     */
    const val VIDEO_UPLOAD_FAILED = 2

    /**
     * 组图上传失败
     */
    const val IMAGE_UPLOAD_FAILED = 3
}

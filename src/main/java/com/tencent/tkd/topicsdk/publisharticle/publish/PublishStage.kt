package com.tencent.tkd.topicsdk.publisharticle.publish

/** The steps of a publish task; the two PUBLISH stages end the whole process. */
enum class PublishStage {
    PUBLISH_STAGE_COMPRESS_IMAGE,
    PUBLISH_STAGE_UPLOAD_IMAGE,
    PUBLISH_STAGE_COMPRESS_VIDEO,
    PUBLISH_STAGE_UPLOAD_COVER,
    PUBLISH_STAGE_UPLOAD_VIDEO,
    PUBLISH_STAGE_PUBLISH_VIDEO,
    PUBLISH_STAGE_PUBLISH_GRAPHIC
}

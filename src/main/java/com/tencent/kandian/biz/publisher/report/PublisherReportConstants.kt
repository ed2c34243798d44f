/*
 * Holds event-name strings for publisher reporting. Most follow a prefix scheme: kd_expo_ for
 * something shown, kd_click_ for a tap and kd_status_ for a state or process result.
 * COVER_IMAGE_SCORE and STATUS_QUERY_DRAFT_EXCEPTION have no kd_ prefix. Because each is a const
 * val, the string is copied into calling code at compile time, so callers must be rebuilt after a
 * change.
 */
package com.tencent.kandian.biz.publisher.report

@Suppress("ConstPropertyName", "unused")
object PublisherReportConstants {

    const val STATE_ENTER_PUBLISHER = "kd_enter_publisher"

    /**
     * 发布页面展示
     */
    const val EXPO_PUBLISH_PAGE = "kd_expo_publish"

    /**
     * 点击发布按钮
     */
    const val CLICK_PUBLISH_BUTTON = "kd_click_publish"

    /**
     * 封面图评分
     */
    const val COVER_IMAGE_SCORE = "cover_image_score"

    /**
     * 在发布页面点击退出
     */
    const val CLICK_PUBLISH_PAGE_EXIT = "kd_close_publish"

    /**
     * 发布二次确认弹窗展示
     */
    const val EXPO_PUBLISH_DIALOG = "kd_expo_publish_alert"

    /**
     * 点击发布中间页
     */
    const val CLICK_PUBLISH_RESULT = "kd_click_publish_intermediate"

    /**
     * 发布中间页展示
     */
    const val EXPO_PUBLISH_RESULT = "kd_expo_publish_intermediate"

    /**
     * 发布入口展示
     */
    const val EXPO_PUBLISH_ENTRANCE = "kd_expo_publish_entrance"

    /**
     * 点击草稿
     */
    const val CLICK_DRAFT_ITEM = "kd_click_drafts"

    /**
     * 草稿箱页面展示
     */
    const val EXPO_DRAFT_PAGE = "kd_expo_drafts"

    const val PUBLISH_FAILED_MESSAGE = "kd_publish_fail_message"

    /**
     * 发布弹窗状态事件
     */
    const val STATUE_PUBLISH = "kd_status_publish"

    const val PUBLISH_FORBIDDEN = "kd_publish_forbidden"

    /**
     * 点击视频操作栏
     */
    const val CLICK_VIDEO_OPERATION_BAR = "kd_click_publish_upload_event"

    /**
     * 视频处理状态
     */
    const val STATUS_VIDEO_PROCESS = "kd_status_video_process"

    /**
     * These four sit beside STATUS_VIDEO_PROCESS as finer state events for the video compress and
     * crop steps and the cover process and upload steps.
     */
    const val STATUS_VIDEO_COMPRESS = "kd_status_video_compress"

    const val STATUS_VIDEO_CROP = "kd_status_video_crop"

    const val STATUS_COVER_PROCESS = "kd_status_cover_process"

    const val STATUS_COVER_UPLOAD = "kd_status_cover_upload"

    /**
     * 视频上传状态
     */
    const val STATUS_VIDEO_UPLOAD = "kd_status_video_upload"

    const val STATUS_PUBLISH_COVER = "kd_status_publish_cover"

    const val STATUS_INSERT_LOCATION = "kd_status_publish_location"

    const val STATUS_INSERT_TOPIC = "kd_status_publish_tag"

    const val STATUS_INSERT_AT = "kd_status_publish_at"

    const val STATUS_NIGHT_MODE = "kd_status_night_mode"

    const val STATUS_SO_ENV_PREPARE = "kd_status_so_env_prepare"

    const val STATUS_SIGN_FINISH = "kd_status_sign_finish"

    const val CLICK_SIGN_ALERT = "kd_click_sign_alert"

    const val EXPO_SIGN_ALERT = "kd_expo_sign_alert"

    const val STATUS_QUERY_DRAFT_EXCEPTION = "status_query_draft_exception"

    /**
     * The topic, @ and location pickers each have a showing event here and a state event above:
     * STATUS_INSERT_TOPIC, STATUS_INSERT_AT and STATUS_INSERT_LOCATION. Each pair shares the
     * string ending tag, at or location, and topic is spelled tag in both.
     */
    const val EXPO_SELECT_TOPIC = "kd_expo_publish_tag"

    const val EXPO_SELECT_AT = "kd_expo_publish_at"

    const val EXPO_SELECT_LOCATION = "kd_expo_publish_location"
}

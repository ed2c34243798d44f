/*
 * Collects the string keys used to put and read Intent extras; the nested objects group the home
 * page target values and the contribute page keys.
 */
package com.tencent.videocut

/**
 * intent bundle 使用的 key
 */
object IntentExtra {
    // 导出路径
    const val EXTRA_KEY_EXPORT_PATH = "extra_export_path"
    // 首页要跳转到的页面
    const val EXTRA_KEY_HOME_TARGET_PAGE = "home_target_page"
    // 媒体模型
    const val EXTRA_KEY_MEDIA_MODEL = "extra_media_model"
    // 模板id
    const val EXTRA_KEY_TEMPLATE_ID = "extra_template_id"
    // 素材实体
    const val EXTRA_KEY_MATERIAL_ENTITY = "extra_material_entity"

    // 首页
    object HomePage {
        /**
         * DEFAULT_PAGE aliases VIDEO_PAGE, so changing VIDEO_PAGE also changes the default page
         * value.
         */
        const val VIDEO_PAGE = "videoPage"
        const val MY_PAGE = "myPage"
        // 「创作」页面TAG
        const val CREATION_PAGE = "creationPage"
        // 默认显示的页面
        const val DEFAULT_PAGE = VIDEO_PAGE
    }

    object ContributePage {
        // 草稿id
        const val DRAFT_ID = "draft_id"
        // 导出的视频地址
        const val EXPORTED_VIDEO_PATH = "exported_video_path"
    }
}

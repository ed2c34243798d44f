/*
 * Reads nine items of remote config 277, five text and four int, by overriding each method of
 * Config277. Every call asks RemoteConfig.getAladdinConfig(277) again and reads one key, so this
 * class holds no values. A null argument is replaced with a fallback: an empty string for text
 * items and 0 for int items.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.remote.RemoteConfig

class Config277Reader: Config277() {

    override fun addToColumnEntrance(default: String?): String {
        return RemoteConfig.getAladdinConfig(277)
            .getString("add_to_column_entrance", default ?: "")
    }

    override fun ugcPublishCreateEntrance(default: String?): String {
        return RemoteConfig.getAladdinConfig(277)
            .getString("ugc_publish_create_entrance", default ?: "")
    }

    override fun ugcPublishCreateText(default: String?): String {
        return RemoteConfig.getAladdinConfig(277)
            .getString("ugc_publish_create_text", default ?: "")
    }

    /**
     * Int items are read with getIntFromString rather than getString. For example,
     * ugcTopicCreateEntrance(null) passes 0 as the fallback.
     */
    override fun ugcTopicCreateEntrance(default: Int?): Int {
        return RemoteConfig.getAladdinConfig(277)
            .getIntFromString("ugc_topic_create_entrance", default ?: 0)
    }

    override fun ugcTopicCreateText(default: String?): String {
        return RemoteConfig.getAladdinConfig(277)
            .getString("ugc_topic_create_text", default ?: "")
    }

    override fun ugcUploadVideoAuthority(default: Int?): Int {
        return RemoteConfig.getAladdinConfig(277)
            .getIntFromString("ugc_upload_video_authority", default ?: 0)
    }

    override fun ugcVideoCreateText(default: String?): String {
        return RemoteConfig.getAladdinConfig(277)
            .getString("ugc_video_create_text", default ?: "")
    }

    override fun ugcVideoUploadEntrance(default: Int?): Int {
        return RemoteConfig.getAladdinConfig(277)
            .getIntFromString("ugc_video_upload_entrance", default ?: 0)
    }

    override fun ugcVideoUploadMainSwitch(default: Int?): Int {
        return RemoteConfig.getAladdinConfig(277)
            .getIntFromString("ugc_video_upload_main_switch", default ?: 0)
    }
}

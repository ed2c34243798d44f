/*
 * Declares nine settings under remote config 277 with keys named around columns and ugc
 * publishing, topics and video upload. It mixes five String items with four Int items; every
 * string defaults to the empty string and every integer to 0.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.annotation.remote.IntConfigItem
import com.tencent.kandian.config.annotation.remote.RemoteConfig
import com.tencent.kandian.config.annotation.remote.StringConfigItem
import com.tencent.kandian.config.annotation.remote.abs.IRemoteConfigData

@RemoteConfig(configId = 277)
abstract class Config277 : IRemoteConfigData {
    /**
     * Entrance settings are not typed alike: this one and ugc_publish_create_entrance are Strings,
     * while the topic and video entrances are Ints.
     */
    @StringConfigItem(name = "add_to_column_entrance", defaultValue = "")
    abstract fun addToColumnEntrance(defaultValue: String? = null): String

    @StringConfigItem(name = "ugc_publish_create_entrance", defaultValue = "")
    abstract fun ugcPublishCreateEntrance(defaultValue: String? = null): String

    @StringConfigItem(name = "ugc_publish_create_text", defaultValue = "")
    abstract fun ugcPublishCreateText(defaultValue: String? = null): String

    /**
     * Defaults to 0, like every Int item in this class.
     */
    @IntConfigItem(name = "ugc_topic_create_entrance", defaultValue = 0)
    abstract fun ugcTopicCreateEntrance(defaultValue: Int? = null): Int

    @StringConfigItem(name = "ugc_topic_create_text", defaultValue = "")
    abstract fun ugcTopicCreateText(defaultValue: String? = null): String

    /**
     * Authority is an Int with default 0, and this class does not say which values grant upload.
     */
    @IntConfigItem(name = "ugc_upload_video_authority", defaultValue = 0)
    abstract fun ugcUploadVideoAuthority(defaultValue: Int? = null): Int

    @StringConfigItem(name = "ugc_video_create_text", defaultValue = "")
    abstract fun ugcVideoCreateText(defaultValue: String? = null): String

    @IntConfigItem(name = "ugc_video_upload_entrance", defaultValue = 0)
    abstract fun ugcVideoUploadEntrance(defaultValue: Int? = null): Int

    /**
     * The main switch is a separate key from ugc_video_upload_entrance. Nothing here combines the
     * two, so any gating between them is up to callers.
     */
    @IntConfigItem(name = "ugc_video_upload_main_switch", defaultValue = 0)
    abstract fun ugcVideoUploadMainSwitch(defaultValue: Int? = null): Int
}

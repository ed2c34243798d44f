/*
 * Answers the picture-post publisher's feature switches and limits from remote config, and keeps
 * no state of its own. Each switch tied to config returns true at once when
 * PublisherBridgeUtils.forceEnableInDebugMode() is true. Otherwise it is on only when its
 * Config354 value equals exactly 1. The remaining switches are fixed values. Limits return
 * Config354 or Config512 values unchanged.
 */
package com.tencent.kandian.biz.publisher.remote

import com.tencent.kandian.biz.publisher.api.PublisherBridgeUtils
import com.tencent.kandian.config.remote.RemoteConfig
import com.tencent.kandian.repo.aladdin.Config354
import com.tencent.kandian.repo.aladdin.Config512

@Suppress("unused")
object PublishGraphicRemoteConfig {

    /**
     * Custom getter, so each access calls RemoteConfig.get again instead of keeping one fetched
     * value.
     */
    private val ald_354: Config354
        get() = RemoteConfig.get(Config354::class.java)

    private val ald_512: Config512
        get() = RemoteConfig.get(Config512::class.java)

    /**
     * 是否开启组图动态标题插入地址.
     */
    fun enablePublishGraphicWithAddress(): Boolean {
        if (PublisherBridgeUtils.forceEnableInDebugMode()) return true
        return ald_354.ugcPublishFunctionLocation() == 1
    }

    /**
     * 是否开启社区选择
     */
    fun enablePublishGraphicWithCommunity(): Boolean {
        // Fixed off; neither remote config nor debug mode changes it.
        return false
    }

    /**
     * 是否开启发布组图@人选择功能
     */
    fun enablePublishGraphicWithAt(): Boolean {
        if (PublisherBridgeUtils.forceEnableInDebugMode()) return true
        return ald_354.ugcPublishFunctionAt() == 1
    }

    /**
     * 是否开启发布组图草稿箱功能，默认关闭
     */
    fun enablePublishGraphicSaveDraft(): Boolean {
        return false
    }

    /**
     * 是否开启组图动态发gif.
     */
    fun enablePublishGraphicWithGif(): Boolean {
        // Fixed on, ignoring config and debug mode.
        return true
    }

    /**
     * 发布组图标题限制字数.
     */
    fun getPublishGraphicTitleWordLimit(): Int {
        // No range check here; whatever the config holds is returned.
        return ald_354.ugcPublishRestrictionTextlength()
    }

    /**
     * 发布组图的最小图片数量限制.
     */
    fun getPublishGraphicMinimumPics(): Int {
        return ald_512.ugcPicNumbersLowerLimit()
    }

    /**
     * 发布组图的最大图片数量限制.
     */
    fun getPublishGraphicMaximumPics(): Int {
        return ald_512.ugcPicNumbersUpperLimit()
    }

    /**
     * 发布图片的最大size限制
     */
    fun getPublishGraphicMaximumSize(): Int {
        return ald_512.ugcPicSizeUpperLimit()
    }

    /**
     * 是否开启#话题#插入入口.
     */
    fun enablePublishGraphicWithTopic(): Boolean {
        if (PublisherBridgeUtils.forceEnableInDebugMode()) return true
        return ald_354.ugcPublishEntranceTopic() == 1
    }
}

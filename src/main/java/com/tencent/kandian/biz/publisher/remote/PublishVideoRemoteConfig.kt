/*
 * Answers the video publisher's display switches and limits from remote config, and keeps no state
 * here. The four config-backed switches read Config281 and follow one rule. Each is true whenever
 * debug mode forces it, and otherwise true only for a value of exactly 1, so 0 or 2 leave it off.
 * The title limit comes from Config279, and the duration and size limits come from Config512.
 */
package com.tencent.kandian.biz.publisher.remote

import com.tencent.kandian.biz.publisher.api.PublisherBridgeUtils
import com.tencent.kandian.config.remote.RemoteConfig
import com.tencent.kandian.repo.aladdin.Config279
import com.tencent.kandian.repo.aladdin.Config281
import com.tencent.kandian.repo.aladdin.Config512

@Suppress("UNUSED_PARAMETER")
object PublishVideoRemoteConfig {

    private val ald_279: Config279
        get() = RemoteConfig.get(Config279::class.java)

    private val ald_281: Config281
        get() = RemoteConfig.get(Config281::class.java)

    private val ald_512: Config512
        get() = RemoteConfig.get(Config512::class.java)

    /**
     * 是否显示@提示横幅
     */
    fun enablePublishVideoWithAtPerson(): Boolean {
        if (PublisherBridgeUtils.forceEnableInDebugMode()) return true
        // The debug check runs first, so in that mode Config281 is not read at all.
        return ald_281.ugcVideoPublishShowAt() == 1
    }

    /**
     * 是否显示地址选择栏
     */
    fun enablePublishVideoWithAddress(): Boolean {
        if (PublisherBridgeUtils.forceEnableInDebugMode()) return true
        return ald_281.ugcVideoPublishShowLocation() == 1
    }

    /**
     * 是否显示话题选择栏
     */
    fun enablePublishVideoWithTopicInTitle(): Boolean {
        if (PublisherBridgeUtils.forceEnableInDebugMode()) return true
        return ald_281.ugcVideoPublishShowTopic() == 1
    }

    /**
     * 是否显示发布设置栏
     */
    fun enablePublishVideoWithReproduceOption(): Boolean {
        if (PublisherBridgeUtils.forceEnableInDebugMode()) return true
        return ald_281.ugcVideoPublishShowDeliverTypeSelect() == 1
    }

    /**
     * 是否显示社区选择栏
     */
    fun enablePublishVideoWithCommunity(): Boolean {
        // Fixed off.
        return false
    }

    /**
     * 发布视频的标题最大字数限制
     */
    fun getPublishVideoTitleWordLimit(): Int = ald_279.ugcVideoTitleMaxLength()

    /**
     * 发布视频最小长度.
     */
    fun getPublishVideoMinDuration(): Int = ald_512.ugcVideoDurationLowerLimit()

    /**
     * 发布视频最大长度.
     */
    fun getPublishVideoMaxDuration(): Int = ald_512.ugcVideoDurationUpperLimit()

    /**
     * 发布视频最大大小，配置值乘以1024.
     */
    fun getPublishVideoMaxSize(): Int {
        // Scales the raw value by 1024, so a config of 300 gives 307200; Int arithmetic wraps once
        // the config exceeds 2097151.
        return ald_512.ugcVideoSizeUpperLimit() * 1024
    }
}

/*
 * Decides whether a result page follows a video or graphic post, and supplies that page's button
 * titles, jump URLs and tip text from remote config. Each enable check needs two things: a main
 * switch equal to 1, and the scene's bit set in a bitmask. getEntranceControlBit maps scenes to
 * bit positions. Video values come from one config and graphic values from another, both read
 * afresh on each call.
 */
package com.tencent.kandian.biz.publisher.remote

import com.tencent.kandian.biz.publisher.api.PublisherBridgeUtils
import com.tencent.kandian.biz.publisher.api.PublisherEntranceScene
import com.tencent.kandian.biz.publisher.api.PublisherEntranceScene.*
import com.tencent.kandian.config.remote.RemoteConfig
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.aladdin.Config462
import com.tencent.kandian.repo.aladdin.Config494

object PublishResultRemoteConfig {

    private const val TAG = "PublishResultRemoteConfig"

    fun enablePublishVideoResultPage(entranceScene: PublisherEntranceScene): Boolean {
        if (PublisherBridgeUtils.forceEnableInDebugMode()) {
            return true
        }

        // Logs the scene by ordinal, so the number shifts if enum constants are reordered.
        QLog.i(TAG, "[enablePublishVideoResultPage] | scene: ${entranceScene.ordinal}, " +
            "mainSwitch: ${ald_462.introAfterPublish()}, sceneSwitch: ${ald_462.introEntrance()}")

        // Both the main switch and the scene bit must be on; the debug override above skips both.
        val mainSwitch = ald_462.introAfterPublish() == 1
        val sceneSwitchBit = ald_462.introEntrance()

        val sceneBit = getEntranceControlBit(entranceScene)
        // Infix and binds tighter than !=, so this tests the masked bit: with introEntrance 144
        // (bits 7 and 4), MAIN_TL and TOPIC_DETAIL pass, while COMMUNITY_DETAIL (bit 5, value 32)
        // does not.
        val sceneSwitch = (1 shl sceneBit) and sceneSwitchBit != 0

        return mainSwitch && sceneSwitch
    }

    /*
        0	调试
        4	topic 流式页面
        5	社区流式页面
        7	首页
     */
    private fun getEntranceControlBit(entranceScene: PublisherEntranceScene): Int {
        // Six scenes share bit 7, so they cannot be switched separately; bits 1 to 3 and 6 belong
        // to no scene.
        return when (entranceScene) {
            DEBUG -> {
                0
            }

            TOPIC_DETAIL -> {
                4
            }

            COMMUNITY_DETAIL -> {
                5
            }

            DRAFT_BOX, MAIN_TL, NAVIGATION_BTN, SCHEMA, COIN, AUTHOR_CENTER -> {
                7
            }
        }
    }

    /**
     * Button titles, URLs and tip texts are returned exactly as the config gives them; nothing
     * here checks for empty values.
     */
    fun getPublishVideoLeftWording(): String {
        return ald_462.segueButtonLeftTitle()
    }

    fun getPublishVideoLeftJumpUrl(): String {
        return ald_462.segueButtonLeftUrl()
    }

    fun getPublishVideoRightWording(): String {
        return ald_462.segueButtonRightTitle()
    }

    fun getPublishVideoRightJumpUrl(): String {
        return ald_462.segueButtonRightUrl()
    }

    fun getPublishVideoTipsTitle(): String {
        return ald_462.introTitle()
    }

    fun getPublishVideoTipsContent(): String {
        return ald_462.introText()
    }

    fun enablePublishGraphicResultPage(entranceScene: PublisherEntranceScene): Boolean {
        if (PublisherBridgeUtils.forceEnableInDebugMode()) {
            return true
        }

        QLog.i(TAG, "[enablePublishGraphicResultPage] | scene: ${entranceScene.ordinal}, " +
                "mainSwitch: ${ald_494.introAfterPublishTrend()}, sceneSwitch: ${ald_494.trendIntroEntrance()}")


        // Same rule as the video check, but read from the graphic config's own switches.
        val mainSwitch = ald_494.introAfterPublishTrend() == 1
        val sceneSwitchBit = ald_494.trendIntroEntrance()

        val sceneBit = getEntranceControlBit(entranceScene)
        val sceneSwitch = (1 shl sceneBit) and sceneSwitchBit != 0

        return mainSwitch && sceneSwitch
    }

    fun getPublishGraphicLeftWording(): String {
        return ald_494.trendSegueButtonLeftTitle()
    }

    fun getPublishGraphicLeftJumpUrl(): String {
        return ald_494.trendSegueButtonLeftUrl()
    }

    fun getPublishGraphicRightWording(): String {
        return ald_494.trendSegueButtonRightTitle()
    }

    fun getPublishGraphicRightJumpUrl(): String {
        return ald_494.trendSegueButtonRightUrl()
    }

    fun getPublishGraphicTipsTitle(): String {
        return ald_494.trendIntroTitle()
    }

    fun getPublishGraphicTipsContent(): String {
        return ald_494.trendIntroText()
    }

    /**
     * Each access calls RemoteConfig.get again, so the log line and the decision lines read the
     * config separately.
     */
    private val ald_462: Config462
        get() {
            return RemoteConfig.get(Config462::class.java)
        }
    private val ald_494: Config494
        get() {
            return RemoteConfig.get(Config494::class.java)
        }
}

/*
 * Decides which publishing features an entrance scene may use, reading remote config on every
 * check. The graphic and video checks share one shape. A debug override returns true, and DEBUG
 * and DRAFT_BOX are always allowed. Topic and community pages each read their own config, and
 * every other scene reads the main timeline switches. Live publishing is granted only on MAIN_TL,
 * and the TAV publisher switch reads a separate config.
 */
package com.tencent.kandian.biz.publisher.remote

import com.tencent.kandian.biz.publisher.api.PublisherBridgeUtils
import com.tencent.kandian.biz.publisher.api.PublisherEntranceScene
import com.tencent.kandian.biz.publisher.api.PublisherEntranceScene.*
import com.tencent.kandian.config.remote.RemoteConfig
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.aladdin.Config410
import com.tencent.kandian.repo.aladdin.Config469
import com.tencent.kandian.repo.aladdin.Config511
import com.tencent.kandian.repo.aladdin.Config559

object PublishPermissionRemoteConfig {

    private const val TAG = "PublishPermissionRemoteConfig"

    internal fun hasPublishGraphicPermission(scene: PublisherEntranceScene): Boolean {
        // The debug override wins over every scene rule below.
        if (PublisherBridgeUtils.forceEnableInDebugMode()) {
            return true
        }

        // The when has no else branch, so a new PublisherEntranceScene value fails to compile
        // until it is mapped here and in hasPublishVideoPermission and hasLivePermission.
        return when (scene) {
            DEBUG -> true
            TOPIC_DETAIL -> allowGraphicInTopicPage()
            COMMUNITY_DETAIL -> allowGraphicInCommunityPage()
            DRAFT_BOX -> true
            MAIN_TL, NAVIGATION_BTN, SCHEMA, COIN, AUTHOR_CENTER -> allowGraphicInMainTL()
        }
    }

    private fun allowGraphicInMainTL(): Boolean {
        // The log and the return each call the getter, so they make two separate config reads.
        QLog.i(TAG, "[allowGraphicInMainTL] | config: ${ald_469.enableUploadImageText()}")

        return ald_469.enableUploadImageText() == 1
    }

    /*
        1	视频该话题发布权限控制
        2	图文该话题发布权限控制
        3	图文视频开关
     */
    private fun allowGraphicInTopicPage(): Boolean {
        QLog.i(TAG, "[allowGraphicInTopicPage] | config: ${ald_410.publishPermission()}")

        // 2 or 3 allows graphic posts, so with 1 a topic page allows video but not graphic; any
        // other value denies both.
        return ald_410.publishPermission() in arrayOf(2, 3)
    }

    private fun allowGraphicInCommunityPage(): Boolean {
        QLog.i(TAG, "[allowGraphicInCommunityPage] | config: ${ald_511.communityUploadImageText()}")

        return ald_511.communityUploadImageText() == 1
    }

    internal fun hasPublishVideoPermission(scene: PublisherEntranceScene): Boolean {
        if (PublisherBridgeUtils.forceEnableInDebugMode()) {
            return true
        }

        return when (scene) {
            DEBUG -> true
            TOPIC_DETAIL -> allowVideoInTopicPage()
            COMMUNITY_DETAIL -> allowVideoInCommunityPage()
            DRAFT_BOX -> true
            MAIN_TL, NAVIGATION_BTN, SCHEMA, COIN, AUTHOR_CENTER -> allowVideoInMainTL()
        }
    }

    private fun allowVideoInMainTL(): Boolean {
        QLog.i(TAG, "[allowVideoInMainTL] | config: ${ald_469.enableUploadVideo()}")

        return ald_469.enableUploadVideo() == 1
    }

    /*
        1	视频该话题发布权限控制
        2	图文该话题发布权限控制
        3	图文视频开关
     */
    private fun allowVideoInTopicPage(): Boolean {
        QLog.i(TAG, "[allowVideoInTopicPage] | config: ${ald_410.publishPermission()}")

        // 1 or 3 allows video, mirroring the graphic check: 3 enables both, while 2 allows graphic
        // only.
        return ald_410.publishPermission() in arrayOf(1, 3)
    }

    private fun allowVideoInCommunityPage(): Boolean {
        QLog.i(TAG, "[allowVideoInCommunityPage] | config: ${ald_511.communityUploadVideo()}")

        return ald_511.communityUploadVideo() == 1
    }

    internal fun hasLivePermission(scene: PublisherEntranceScene): Boolean {
        if (PublisherBridgeUtils.forceEnableInDebugMode()) {
            return true
        }

        // Without the debug override, only MAIN_TL is allowed; DEBUG is denied here, unlike in the
        // graphic and video checks.
        return when (scene) {
            DEBUG -> false
            TOPIC_DETAIL -> false
            COMMUNITY_DETAIL -> false
            DRAFT_BOX -> false
            MAIN_TL -> true
            NAVIGATION_BTN -> false
            SCHEMA -> false
            COIN -> false
            AUTHOR_CENTER -> false
        }
    }

    internal fun isTAVPublisherOn(): Boolean {
        // forceTAVInDebugMode is a separate override from forceEnableInDebugMode used by the scene
        // checks.
        if (PublisherBridgeUtils.forceTAVInDebugMode()) {
            return true
        }

        // Only a value of exactly 1 turns the TAV publisher on.
        return ald_559.publisherVersion(1) == 1
    }

    /**
     * The getter runs RemoteConfig.get on every access; nothing is cached in this object, so each
     * check sees the config as it is at that moment.
     */
    private val ald_410: Config410
        get() {
            return RemoteConfig.get(Config410::class.java)
        }

    private val ald_469: Config469
        get() {
            return RemoteConfig.get(Config469::class.java)
        }

    private val ald_511: Config511
        get() {
            return RemoteConfig.get(Config511::class.java)
        }

    private val ald_559: Config559
        get() {
            return RemoteConfig.get(Config559::class.java)
        }
}

package com.tencent.tkd.topicsdk

import com.tencent.tkd.topicsdk.framework.eventdispatch.DispatchManager
import com.tencent.tkd.topicsdk.framework.eventdispatch.IEvent
import com.tencent.tkd.topicsdk.framework.eventdispatch.IEventObserver
import com.tencent.tkd.topicsdk.publisharticle.publish.IPublishStageListener
import com.tencent.tkd.topicsdk.publisharticle.publish.PublishManager
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Entry of the publisher SDK: the host hands in its adapters once with [initial]; pages, publish
 * tasks and views reach them through [topicSDKConfig].
 */
class TopicSDK private constructor() {

    private val hasInited = AtomicBoolean(false)

    private lateinit var config: TopicSDKConfig

    val topicSDKConfig: TopicSDKConfig
        get() = config

    fun initial(config: TopicSDKConfig) {
        if (hasInited.getAndSet(true)) {
            return
        }
        this.config = config
    }

    /** Observers of the SDK's report events (user actions, location, rich text). */
    fun <T : IEvent> addBaseReportListener(clazz: Class<T>, observer: IEventObserver<T>) {
        DispatchManager.addObserver(clazz, observer)
    }

    fun addPublishArticleListener(listener: IPublishStageListener) {
        PublishManager.addPublishStageListener(listener)
    }

    fun release() {
        if (!hasInited.get()) return
        config.dataTransfer.onRelease()
        config.userActionHandler.onRelease()
    }

    companion object {
        private val sInstance = TopicSDK()

        @JvmStatic
        fun instance(): TopicSDK = sInstance
    }
}

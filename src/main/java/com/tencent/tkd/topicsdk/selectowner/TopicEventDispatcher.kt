package com.tencent.tkd.topicsdk.selectowner

/** Holds the listeners that wait for a topic the user creates (error code, the topic). */
object TopicEventDispatcher {
    private val createTopicListeners = ArrayList<(Int, com.tencent.tkd.topicsdk.bean.TopicInfo?) -> Unit>()

    fun addCreateTopicListener(listener: (Int, com.tencent.tkd.topicsdk.bean.TopicInfo?) -> Unit) {
        createTopicListeners.add(listener)
    }

    fun removeCreateTopicListener(listener: (Int, com.tencent.tkd.topicsdk.bean.TopicInfo?) -> Unit) {
        createTopicListeners.remove(listener)
    }
}

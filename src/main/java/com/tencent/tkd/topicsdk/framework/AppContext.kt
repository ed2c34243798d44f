package com.tencent.tkd.topicsdk.framework

import android.content.Context
import com.tencent.tkd.topicsdk.TopicSDK

/** The host application's context the SDK was started with. */
object AppContext {
    val instance: Context
        @JvmName("instanceProperty")
        get() = TopicSDK.instance().topicSDKConfig.context

    @JvmStatic
    fun getInstance(): Context = instance
}

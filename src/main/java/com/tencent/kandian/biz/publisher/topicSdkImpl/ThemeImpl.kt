/*
 * Tells the topic SDK that the app is always in day mode.
 */
package com.tencent.kandian.biz.publisher.topicSdkImpl

import com.tencent.tkd.topicsdk.interfaces.ITheme

class ThemeImpl : ITheme {
    override fun isNightMode(): Boolean {
        return false
    }
}

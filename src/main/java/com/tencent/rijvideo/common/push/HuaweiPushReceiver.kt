/*
 * Receives the push token from the Huawei push service, logs it, and posts it on the event bus as
 * a token event tagged HUAWEI.
 */
package com.tencent.rijvideo.common.push

import android.content.Context
import com.huawei.hms.support.api.push.PushReceiver
import com.tencent.rijvideo.common.event.EventBus
import com.tencent.rijvideo.common.log.Logger

/**
 * 华为推送接收器
 */
class HuaweiPushReceiver : PushReceiver() {


    override fun onToken(context: Context?, token: String?) {
        Logger.i("HuaweiPushReceiver", "onToken token = $token")
        // A null token is still logged but never posted.
        token?.let {
            EventBus.getInstance().post(PushManager.PushTokenEvent("HUAWEI", token))
        }
    }
}

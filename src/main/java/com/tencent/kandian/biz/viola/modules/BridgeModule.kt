package com.tencent.kandian.biz.viola.modules

import com.tencent.viola.bridge.ViolaBridgeManager
import com.tencent.viola.core.ViolaInstance

/**
 * The Viola module through which a page reaches the app's bridge: it keeps the share callback the
 * page registered, and answers the page through its callback ids.
 */
class BridgeModule(private val instance: ViolaInstance) {

    var shareCallBackId: String = ""
    var shareCallBackName: String = ""
    var shareCallBackType: Int = 0
    var shareToFriendUin: String = ""

    fun invokeCallJS(callbackId: String, data: Any?) {
        ViolaBridgeManager.getInstance().callbackJavascript(instance.instanceId, MODULE_NAME, "callback", callbackId, data, false)
    }

    companion object {
        const val MODULE_NAME = "bridge"
    }
}

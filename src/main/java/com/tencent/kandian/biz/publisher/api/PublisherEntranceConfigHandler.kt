/*
 * Receives remote publisher entrance config and posts a PublisherConfigChangeEvent so listeners
 * can react. The config values are only logged here, not stored, and a wipe is only logged.
 */
package com.tencent.kandian.biz.publisher.api

import com.tencent.kandian.config.remote.legacy.IAladdinConfigHandler
import com.tencent.kandian.log.QLog
import com.tencent.lifecycleeventbus.LifecycleEventBus

class PublisherEntranceConfigHandler : IAladdinConfigHandler {

    override fun onReceiveConfig(configId: Int, version: Int, configs: MutableMap<String, String>): Boolean {
        QLog.i(TAG, "onReceiveConfig configId: $configId, configs: $configs")
        LifecycleEventBus.sendEvent(PublisherConfigChangeEvent())
        return true
    }

    override fun onWipeConfig(configId: Int) {
        QLog.i(TAG, "onWipeConfig configId: $configId")
    }

    companion object {
        private const val TAG = "PublisherEntranceConfigHandler"
    }
}

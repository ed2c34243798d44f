package com.tencent.kandian.biz.viola.configs

import com.tencent.kandian.config.remote.legacy.IAladdinConfigHandler
import com.tencent.kandian.log.QLog

/**
 * Handler of the legacy Aladdin config 346 (Viola video feeds). RemoteConfig stores the content before this
 * handler runs; here the arrival is logged and accepted.
 */
class ViolaVideoFeedsConfigHandler : IAladdinConfigHandler {

    override fun onReceiveConfig(configId: Int, version: Int, configs: MutableMap<String, String>): Boolean {
        QLog.i(TAG, "onReceiveConfig configId: $configId, version: $version, configs: $configs")
        return true
    }

    override fun onWipeConfig(configId: Int) {
        QLog.i(TAG, "onWipeConfig configId: $configId")
    }

    companion object {
        private const val TAG = "ViolaVideoFeedsConfigHandler"
    }
}

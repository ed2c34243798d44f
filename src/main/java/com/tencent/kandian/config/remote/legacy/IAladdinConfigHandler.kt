package com.tencent.kandian.config.remote.legacy

/**
 * Told when a config id arrives (its content as key/value pairs) or is wiped.
 */
interface IAladdinConfigHandler {
    fun onReceiveConfig(configId: Int, version: Int, configs: MutableMap<String, String>): Boolean

    fun onWipeConfig(configId: Int)
}

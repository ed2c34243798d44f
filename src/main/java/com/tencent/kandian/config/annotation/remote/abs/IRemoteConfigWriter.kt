/*
 * Declares callbacks to receive a versioned config's content map, or wipe a config by id.
 */
package com.tencent.kandian.config.annotation.remote.abs

interface IRemoteConfigWriter {

    fun onReceiveConfig(id: Int, version: Int, content: Map<String, String>): Boolean

    fun onWipeConfig(id: Int)

}

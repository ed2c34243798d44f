/*
 * Reacts to remote config 528 by turning the log manager's color level on or off. It reads the
 * parsed Config528 from RemoteConfig instead of the passed map. It opens the color level for
 * flagged users or when LogInitializer forces it, and closes it otherwise.
 */
package com.tencent.kandian.base.log

import com.tencent.kandian.config.remote.RemoteConfig
import com.tencent.kandian.config.remote.legacy.IAladdinConfigHandler
import com.tencent.kandian.log.LogManager
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.aladdin.Config528

class ColorLogConfigHandler : IAladdinConfigHandler {

    companion object {
        const val CONFIG_ID = 528
        const val COLOR_DAYS = 2
        const val TAG = "ColorLogConfigHandler"
    }

    override fun onReceiveConfig(configId: Int, version: Int, configs: MutableMap<String, String>): Boolean {
        val config = RemoteConfig.get(Config528::class.java)
        // Only a return value of exactly 1 counts as a color user. Any other value, such as 0,
        // leads to closing unless forced.
        val isColorUser = config.isColorUser(0) == 1
        QLog.i(TAG, "onReceiveConfig isColorUser=$isColorUser")
        if (isColorUser || LogInitializer.needForceOpenColorLevel) {
            LogManager.openColorLevel()
        } else {
            LogManager.closeColorLevel()
        }
        // Returns true after every call, whichever branch ran.
        return true
    }

    /**
     * Wiping the config does nothing, so the current color level stays as it was.
     */
    override fun onWipeConfig(configId: Int) {

    }
}

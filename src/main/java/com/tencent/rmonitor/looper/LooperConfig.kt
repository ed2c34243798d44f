/*
 * Reads the looper monitor's settings: a per-plugin stall threshold with a fallback value, and
 * whether collection and per-event sampling are currently allowed.
 */
package com.tencent.rmonitor.looper

import com.tencent.rmonitor.base.config.ConfigProxy
import com.tencent.rmonitor.base.plugin.monitor.PluginController

object LooperConfig {

    fun getThreshold(pluginId: Int): Int {
        var threashold = 200
        try {
            // Any failure while reading the config, such as a missing plugin entry, leaves the
            // default of 200.
            threashold = ConfigProxy.getConfig().getPluginConfig(pluginId).config.threshold
        } catch (ignore: Throwable) {

        }
        return threashold
    }

    fun isCanCollect(): Boolean {
        return PluginController.canCollect(102)
    }

    fun whetherPluginSampling(): Boolean {
        return PluginController.whetherPluginEventSampling(102)
    }
}

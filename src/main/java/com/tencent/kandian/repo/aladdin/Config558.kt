/*
 * Declares remote config 558 for Config558Reader: eight items of three kinds, integers, strings
 * and one Long. Each method takes an optional defaultValue that, when null, is replaced by the
 * value named in its annotation.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.annotation.remote.IntConfigItem
import com.tencent.kandian.config.annotation.remote.LongConfigItem
import com.tencent.kandian.config.annotation.remote.RemoteConfig
import com.tencent.kandian.config.annotation.remote.StringConfigItem
import com.tencent.kandian.config.annotation.remote.abs.IRemoteConfigData

@RemoteConfig(configId = 558)
abstract class Config558 : IRemoteConfigData {

    @IntConfigItem(name = "frequencyPerDay",defaultValue = 5)
    abstract fun frequencyperday(defaultValue: Int? = null): Int
        

    /**
     * The default "[]" is an empty JSON array, not an empty string.
     */
    @StringConfigItem(name = "infos",defaultValue = "[]")
    abstract fun infos(defaultValue: String? = null): String
        

    @IntConfigItem(name = "isCanSkip",defaultValue = 1)
    abstract fun iscanskip(defaultValue: Int? = null): Int
        

    /**
     * Both jump button dimensions default to 0.
     */
    @IntConfigItem(name = "jumpBtnHeight",defaultValue = 0)
    abstract fun jumpbtnheight(defaultValue: Int? = null): Int
        

    @IntConfigItem(name = "jumpBtnWidth",defaultValue = 0)
    abstract fun jumpbtnwidth(defaultValue: Int? = null): Int
        

    @StringConfigItem(name = "name",defaultValue = "")
    abstract fun name(defaultValue: String? = null): String
        

    /**
     * The only Long item, read through getLongFromString in the reader.
     */
    @LongConfigItem(name = "showExpiryDate",defaultValue = 0L)
    abstract fun showexpirydate(defaultValue: Long? = null): Long
        

    /**
     * Defaults to 5, the same as frequencyPerDay.
     */
    @IntConfigItem(name = "showTime",defaultValue = 5)
    abstract fun showtime(defaultValue: Int? = null): Int
        
}

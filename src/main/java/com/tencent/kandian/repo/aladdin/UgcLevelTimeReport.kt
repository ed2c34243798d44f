/*
 * Declares two integer settings of remote Aladdin config 390, each annotated with its key and
 * fallback (1 and 60). UgcLevelTimeReportReader implements them with those same keys and values.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.annotation.remote.IntConfigItem
import com.tencent.kandian.config.annotation.remote.RemoteConfig
import com.tencent.kandian.config.annotation.remote.abs.IRemoteConfigData

@RemoteConfig(390)
abstract class UgcLevelTimeReport : IRemoteConfigData{

    @IntConfigItem("rij_ugc_privilege_timer_switch",1)
    abstract fun rijUgcPrivilegeTimerSwitch(defaultValue: Int? = null): Int
    @IntConfigItem("rij_ugc_privilege_max_time_day",60)
    abstract fun rijUgcPrivilegeMaxTimeDay(defaultValue: Int? = null): Int

}

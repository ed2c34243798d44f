/*
 * Reads the two config 390 integers on each call through getIntFromString. It passes the caller's
 * value when non-null and otherwise 1 or 60.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.remote.RemoteConfig

class UgcLevelTimeReportReader : UgcLevelTimeReport(){
    override fun rijUgcPrivilegeTimerSwitch(def: Int?): Int {
        return RemoteConfig.getAladdinConfig(390).getIntFromString("rij_ugc_privilege_timer_switch", def?: 1)
    }

    override fun rijUgcPrivilegeMaxTimeDay(def: Int?): Int {
        return RemoteConfig.getAladdinConfig(390).getIntFromString("rij_ugc_privilege_max_time_day", def?: 60)
    }
}

/*
 * Reads auto_refresh_time from remote config 539 through getIntFromString, falling back to 720
 * when defaultValue is null.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.remote.RemoteConfig

class Config539Reader : Config539() {
    override fun autoRefreshTime(defaultValue: Int?): Int = RemoteConfig.getAladdinConfig(539)
        .getIntFromString("auto_refresh_time",defaultValue = defaultValue ?: 2 * 60 * 6)


}

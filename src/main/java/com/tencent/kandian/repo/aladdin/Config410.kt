/*
 * Declares the single int entry publish_permission of remote config group 410. Its default is 1,
 * not the 0 used by the other int switches in this package.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.annotation.remote.IntConfigItem
import com.tencent.kandian.config.annotation.remote.RemoteConfig
import com.tencent.kandian.config.annotation.remote.abs.IRemoteConfigData

@RemoteConfig(410)
abstract class Config410 : IRemoteConfigData {
    @IntConfigItem(name = "publish_permission", defaultValue = 1)
    abstract fun publishPermission(defValue: Int? = null): Int
}

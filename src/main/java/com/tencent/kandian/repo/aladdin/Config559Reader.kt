/*
 * Reads publisher_version from remote config 559 through getIntFromString, falling back to 1 when
 * defaultValue is null.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.remote.RemoteConfig

class Config559Reader : Config559() {
    override fun publisherVersion(defaultValue: Int?): Int = RemoteConfig.getAladdinConfig(559)
        .getIntFromString("publisher_version",defaultValue = defaultValue ?: 1)


    
}

/*
 * Reads ugc_video_title_max_length from remote config 279. A null argument, including a call with
 * no argument, passes the fallback 40, which matches the annotation's default.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.remote.RemoteConfig

class Config279Reader: Config279() {

    override fun ugcVideoTitleMaxLength(default: Int?): Int {
        return RemoteConfig.getAladdinConfig(279)
            .getIntFromString("ugc_video_title_max_length", default ?: 40)
    }

}

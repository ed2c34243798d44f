/*
 * Reads module_type_weight from config 242 on each call and returns the raw JSON text.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.remote.RemoteConfig

class Config242Reader : Config242() {
    /**
     * The fallback literal repeats the annotation's JSON exactly and must be kept in step with it.
     */
    override fun moduleTypeWeight(defaultValue: String?): String {
        return RemoteConfig.getAladdinConfig(242)
            .getString("module_type_weight", defaultValue ?: "{\"2\":\"3\",\"4\":\"3.2\",\"3\":\"3.5\"}")
    }
}

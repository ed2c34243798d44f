/*
 * Returns shortcutStates from remote config 545 as raw JSON text, without parsing it.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.remote.RemoteConfig

class Config545Reader : Config545() {
    /**
     * The fallback literal repeats the annotation default in Config545 exactly, whitespace
     * included, so any edit to the default JSON belongs in both places.
     */
    override fun shortcutstates(defaultValue: String?): String = RemoteConfig.getAladdinConfig(545)
        .getString("shortcutStates",defaultValue = defaultValue ?: """{
        "enableAllShortcuts": true,
        "states": [
                {
                    "id": "searchPage",
                    "state": true
                },
                {
                    "id": "videoPublish",
                    "state": true
                },
                {
                    "id": "articlePublish",
                    "state": true
                },
                {
                    "id": "recentOpen",
                    "state": true
                }
            ]
        }
    """)


}

/*
 * Declares remote config 545, whose single string item holds JSON text, implemented by
 * Config545Reader.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.annotation.remote.RemoteConfig
import com.tencent.kandian.config.annotation.remote.StringConfigItem
import com.tencent.kandian.config.annotation.remote.abs.IRemoteConfigData

@RemoteConfig(configId = 545)
abstract class Config545 : IRemoteConfigData {
    
    /**
     * The default is a JSON object with enableAllShortcuts true and a states array of four
     * id/state entries (searchPage, videoPublish, articlePublish, recentOpen), each state true;
     * the raw string keeps its line breaks and indentation.
     */
    @StringConfigItem(name = "shortcutStates", defaultValue = """{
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
    abstract fun shortcutstates(defaultValue: String? = null): String
}

/*
 * Declares remote config 555, two string items whose defaults are JSON text, implemented by
 * Config555Reader.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.annotation.remote.RemoteConfig
import com.tencent.kandian.config.annotation.remote.StringConfigItem
import com.tencent.kandian.config.annotation.remote.abs.IRemoteConfigData

@RemoteConfig(configId = 555)
abstract class Config555 : IRemoteConfigData {

    /**
     * Default: an object whose support_key array holds one key/value pair and whose support_url
     * array holds one entry.
     */
    @StringConfigItem(name = "link_jump", defaultValue = """{"support_key":[{"key":"_kd_new_jumper","value":"1"}],"support_url":["https://support.qq.com"]}""")
    abstract fun linkJump(defaultValue: String? = null): String

    /**
     * Default: an array of two objects, each pairing a protocol with a package.
     */
    @StringConfigItem(name = "scheme_list", defaultValue = """[{"protocol":"weixin","package":"com.tencent.mm"},{"protocol":"mqqapi","package":"com.tencent.mobileqq"}]""")
    abstract fun schemeList(defaultValue: String? = null): String

}

/*
 * Returns the link_jump and scheme_list strings of remote config 555 unparsed, calling
 * getAladdinConfig(555) each time.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.remote.RemoteConfig

class Config555Reader : Config555() {
    /**
     * Both fallback literals copy the annotation defaults in Config555 and must stay identical to
     * them.
     */
    override fun linkJump(defaultValue: String?): String = RemoteConfig.getAladdinConfig(555)
        .getString("link_jump", defaultValue = defaultValue ?: """{"support_key":[{"key":"_kd_new_jumper","value":"1"}],"support_url":["https://support.qq.com"]}""")


    override fun schemeList(defaultValue: String?): String = RemoteConfig.getAladdinConfig(555)
        .getString("scheme_list",defaultValue = defaultValue ?: """[{"protocol":"weixin","package":"com.tencent.mm"},{"protocol":"mqqapi","package":"com.tencent.mobileqq"}]""")


}

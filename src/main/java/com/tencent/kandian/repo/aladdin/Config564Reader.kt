/*
 * Implements each Config564 getter by fetching the config group for id 564 through
 * RemoteConfig.getAladdinConfig and reading one key from it: the Int switches through
 * getIntFromString and the rest through getString. Every getter replaces a null fallback with a
 * literal copied from the matching annotation default and passes the result to the lookup as its
 * default argument. No state is kept, so each call repeats the group lookup.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.remote.RemoteConfig

class Config564Reader : Config564() {
    /**
     * Overrides cannot redeclare defaults, so a call with no argument still gets the base class's
     * null: diversionSwitch() passes 0 and diversionSwitch(1) passes 1.
     */
    override fun diversionSwitch(fallback: Int?): Int {
        return RemoteConfig.getAladdinConfig(564).getIntFromString("diversion_switch", fallback?: 0)
    }

    override fun diversionUrl(fallback: String?): String {
        return RemoteConfig.getAladdinConfig(564).getString("diversion_url", fallback?: "https%3A%2F%2Fportal.example%2Fkdv%2Fh5%2Fdiversion%2Findex.html%3F_wv%3D1027%26_wvx%3D10%26channelID%3D503%26launch_source%3D4%26launch_source_2nd%3D503")
    }

    override fun pendantCardDesc(fallback: String?): String {
        return RemoteConfig.getAladdinConfig(564).getString("pendant_card_desc", fallback?: "在看点App, 完成任务即可获得看点用户的专属头像挂件。")
    }

    override fun pendantCardIcon(fallback: String?): String {
        return RemoteConfig.getAladdinConfig(564).getString("pendant_card_icon", fallback?: "https://img.example/pc/misc/files/20210913/8b2ab338761a4730a69fda29404de0a6.png")
    }

    override fun pendantCardSwitch(fallback: Int?): Int {
        return RemoteConfig.getAladdinConfig(564).getIntFromString("pendant_card_switch", fallback?: 0)
    }

    override fun pendantCardTitle(fallback: String?): String {
        return RemoteConfig.getAladdinConfig(564).getString("pendant_card_title", fallback?: "看点萌新头像挂件")
    }

    override fun pendantCenterSchema(fallback: String?): String {
        return RemoteConfig.getAladdinConfig(564).getString("pendant_center_schema", fallback?: "kandianapi%3A%2F%2Freadinjoy%2Fopen%3Fsrc_type%3Dinternal%26target%3D6%26launch_source%3D4%26launch_source_2nd%3D503%26v_url_base64%3DaHR0cDovL3Zpb2xhLnFxLmNvbS9qcy9saXN0LmpzP19yaWpfdmlvbGFVcmw9MSZ2X3RpZD02NSZ2X2J1bmRsZU5hbWU9bGlzdCZoaWRlTmF2PTEmdl9kZWJ1Z190ZXN0PTEmdl90ZXN0PTEmdl9uYXZfaW1tZXI9MQ%3D%3D")
    }
}

/*
 * Declares the remote configuration entries of config id 564 as annotated abstract getters, each
 * pairing a remote key name with a default value, and Config564Reader supplies their bodies. The
 * configId and each item name must match the id and key strings the reader passes to RemoteConfig.
 * Each defaultValue must also equal the reader's hand-written literal, since nothing shown ties
 * the two together.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.annotation.remote.IntConfigItem
import com.tencent.kandian.config.annotation.remote.RemoteConfig
import com.tencent.kandian.config.annotation.remote.StringConfigItem
import com.tencent.kandian.config.annotation.remote.abs.IRemoteConfigData

@RemoteConfig(configId = 564)
abstract class Config564 : IRemoteConfigData {
    /**
     * The two switches are Int items defaulting to 0, and the other five entries are String items.
     */
    @IntConfigItem(defaultValue = 0, name = "diversion_switch")
    abstract fun diversionSwitch(fallback: Int? = null): Int

    @StringConfigItem(defaultValue = "https%3A%2F%2Fportal.example%2Fkdv%2Fh5%2Fdiversion%2Findex.html%3F_wv%3D1027%26_wvx%3D10%26channelID%3D503%26launch_source%3D4%26launch_source_2nd%3D503", name = "diversion_url")
    abstract fun diversionUrl(fallback: String? = null): String

    @StringConfigItem(defaultValue = "在看点App, 完成任务即可获得看点用户的专属头像挂件。", name = "pendant_card_desc")
    abstract fun pendantCardDesc(fallback: String? = null): String

    @StringConfigItem(defaultValue = "https://img.example/pc/misc/files/20210913/8b2ab338761a4730a69fda29404de0a6.png", name = "pendant_card_icon")
    abstract fun pendantCardIcon(fallback: String? = null): String

    @IntConfigItem(defaultValue = 0, name = "pendant_card_switch")
    abstract fun pendantCardSwitch(fallback: Int? = null): Int

    @StringConfigItem(defaultValue = "看点萌新头像挂件", name = "pendant_card_title")
    abstract fun pendantCardTitle(fallback: String? = null): String

    /**
     * Stored percent-encoded like diversion_url, whereas pendant_card_icon's default is an
     * unencoded address.
     */
    @StringConfigItem(defaultValue = "kandianapi%3A%2F%2Freadinjoy%2Fopen%3Fsrc_type%3Dinternal%26target%3D6%26launch_source%3D4%26launch_source_2nd%3D503%26v_url_base64%3DaHR0cDovL3Zpb2xhLnFxLmNvbS9qcy9saXN0LmpzP19yaWpfdmlvbGFVcmw9MSZ2X3RpZD02NSZ2X2J1bmRsZU5hbWU9bGlzdCZoaWRlTmF2PTEmdl9kZWJ1Z190ZXN0PTEmdl90ZXN0PTEmdl9uYXZfaW1tZXI9MQ%3D%3D", name = "pendant_center_schema")
    abstract fun pendantCenterSchema(fallback: String? = null): String

}

/*
 * Declares config id 582 with two String items, wallet_page_config and wallet_page_config_dev,
 * whose defaults are JSON object texts mapping page keys to page descriptions.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.annotation.remote.RemoteConfig
import com.tencent.kandian.config.annotation.remote.StringConfigItem
import com.tencent.kandian.config.annotation.remote.abs.IRemoteConfigData

@RemoteConfig(configId = 582)
abstract class Config582 : IRemoteConfigData {
    /**
     * The default has four entries, home, reChargeDrawer, accountAuthDrawer and updateAccountAuth,
     * each an object with name, url and owner fields. Quotes are escaped for Kotlin and each url
     * is percent-encoded, with home and reChargeDrawer using http and the two account entries
     * using https.
     */
    @StringConfigItem(defaultValue = "{\"home\":{\"name\":\"钱包主页\",\"url\":\"http%3A%2F%2Fpages.example%2Fjs%2FmyWallet.js%3F_rij_violaUrl%3D1%26v_tid%3D57%26v_bundleName%3DmyWallet%26hideNav%3D1%26v_nav_immer%3D1%26v_debug%3D1\",\"owner\":\"lenaroth\"},\"reChargeDrawer\":{\"name\":\"看点豆充值(半屏)\",\"url\":\"http%3A%2F%2Fpages.example%2Fjs%2FreCharge.js%3F_rij_violaUrl%3D1%26v_tid%3D57%26v_bundleName%3DreCharge%26hideNav%3D1%26v_nav_immer%3D1%26v_debug%3D1%26v_is_drawer%3D1%26v_drawer_height%3D483\",\"owner\":\"marcobell\"},\"accountAuthDrawer\":{\"name\":\"账号绑定(半屏)\",\"url\":\"https%3A%2F%2Fpages.example%2Fjs%2FaccountAuth.js%3F_rij_violaUrl%3D1%26v_tid%3D57%26v_bundleName%3DaccountAuth%26page%3DauthGuide%26hideNav%3D1%26v_nav_immer%3D1%26v_debug%3D1%26v_is_drawer%3D1%26v_drawer_height%3D483\",\"owner\":\"ivanholt\"},\"updateAccountAuth\":{\"name\":\"更换绑定(半屏)\",\"url\":\"https%3A%2F%2Fpages.example%2Fjs%2FaccountAuth.js%3F_rij_violaUrl%3D1%26v_tid%3D57%26v_bundleName%3DaccountAuth%26page%3DauthChange%26hideNav%3D1%26v_nav_immer%3D1%26v_debug%3D1%26v_is_drawer%3D1%26v_drawer_height%3D483\",\"owner\":\"ivanholt\"}}", name = "wallet_page_config")
    abstract fun walletPageConfig(fallback: String? = null): String

    /**
     * The default is the same text, character for character, as wallet_page_config's, so both keys
     * fall back identically unless remote config supplies different values. Editing one literal
     * alone makes the two defaults diverge.
     */
    @StringConfigItem(defaultValue = "{\"home\":{\"name\":\"钱包主页\",\"url\":\"http%3A%2F%2Fpages.example%2Fjs%2FmyWallet.js%3F_rij_violaUrl%3D1%26v_tid%3D57%26v_bundleName%3DmyWallet%26hideNav%3D1%26v_nav_immer%3D1%26v_debug%3D1\",\"owner\":\"lenaroth\"},\"reChargeDrawer\":{\"name\":\"看点豆充值(半屏)\",\"url\":\"http%3A%2F%2Fpages.example%2Fjs%2FreCharge.js%3F_rij_violaUrl%3D1%26v_tid%3D57%26v_bundleName%3DreCharge%26hideNav%3D1%26v_nav_immer%3D1%26v_debug%3D1%26v_is_drawer%3D1%26v_drawer_height%3D483\",\"owner\":\"marcobell\"},\"accountAuthDrawer\":{\"name\":\"账号绑定(半屏)\",\"url\":\"https%3A%2F%2Fpages.example%2Fjs%2FaccountAuth.js%3F_rij_violaUrl%3D1%26v_tid%3D57%26v_bundleName%3DaccountAuth%26page%3DauthGuide%26hideNav%3D1%26v_nav_immer%3D1%26v_debug%3D1%26v_is_drawer%3D1%26v_drawer_height%3D483\",\"owner\":\"ivanholt\"},\"updateAccountAuth\":{\"name\":\"更换绑定(半屏)\",\"url\":\"https%3A%2F%2Fpages.example%2Fjs%2FaccountAuth.js%3F_rij_violaUrl%3D1%26v_tid%3D57%26v_bundleName%3DaccountAuth%26page%3DauthChange%26hideNav%3D1%26v_nav_immer%3D1%26v_debug%3D1%26v_is_drawer%3D1%26v_drawer_height%3D483\",\"owner\":\"ivanholt\"}}", name = "wallet_page_config_dev")
    abstract fun walletPageConfigDev(fallback: String? = null): String

}

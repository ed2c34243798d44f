/*
 * Reads two JSON-valued string items from remote Aladdin config 582 to implement Config582. Each
 * override fetches config 582 on every call and asks it for one key, passing either the caller's
 * default or a built-in JSON string as the fallback. Nothing is stored between calls. Both
 * built-in fallbacks are the same literal: an object with four top-level entries, each holding
 * name, url and owner fields, with percent-encoded url values.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.remote.RemoteConfig

class Config582Reader : Config582(){
    /**
     * Any non-null default replaces the built-in JSON as the fallback, and only null selects the
     * literal. Nothing here parses or checks the string, so callers receive raw JSON text.
     */
    override fun walletPageConfig(default: String?): String {
        return RemoteConfig.getAladdinConfig(582)
                .getString("wallet_page_config", default ?: "{\"home\":{\"name\":\"钱包主页\",\"url\":\"http%3A%2F%2Fviola.example%2Fjs%2FmyWallet.js%3F_rij_violaUrl%3D1%26v_tid%3D57%26v_bundleName%3DmyWallet%26hideNav%3D1%26v_nav_immer%3D1%26v_debug%3D1\",\"owner\":\"alice\"},\"reChargeDrawer\":{\"name\":\"看点豆充值(半屏)\",\"url\":\"http%3A%2F%2Fviola.example%2Fjs%2FreCharge.js%3F_rij_violaUrl%3D1%26v_tid%3D57%26v_bundleName%3DreCharge%26hideNav%3D1%26v_nav_immer%3D1%26v_debug%3D1%26v_is_drawer%3D1%26v_drawer_height%3D483\",\"owner\":\"bob\"},\"accountAuthDrawer\":{\"name\":\"账号绑定(半屏)\",\"url\":\"https%3A%2F%2Fviola.example%2Fjs%2FaccountAuth.js%3F_rij_violaUrl%3D1%26v_tid%3D57%26v_bundleName%3DaccountAuth%26page%3DauthGuide%26hideNav%3D1%26v_nav_immer%3D1%26v_debug%3D1%26v_is_drawer%3D1%26v_drawer_height%3D483\",\"owner\":\"carol\"},\"updateAccountAuth\":{\"name\":\"更换绑定(半屏)\",\"url\":\"https%3A%2F%2Fviola.example%2Fjs%2FaccountAuth.js%3F_rij_violaUrl%3D1%26v_tid%3D57%26v_bundleName%3DaccountAuth%26page%3DauthChange%26hideNav%3D1%26v_nav_immer%3D1%26v_debug%3D1%26v_is_drawer%3D1%26v_drawer_height%3D483\",\"owner\":\"carol\"}}")
    }

    /**
     * This does the same lookup as walletPageConfig but under the key wallet_page_config_dev. The
     * two fallback literals are identical, so the two methods return different text only through
     * what config 582 holds for each key or through the caller's default.
     */
    override fun walletPageConfigDev(default: String?): String {
        return RemoteConfig.getAladdinConfig(582)
                .getString("wallet_page_config_dev", default ?: "{\"home\":{\"name\":\"钱包主页\",\"url\":\"http%3A%2F%2Fviola.example%2Fjs%2FmyWallet.js%3F_rij_violaUrl%3D1%26v_tid%3D57%26v_bundleName%3DmyWallet%26hideNav%3D1%26v_nav_immer%3D1%26v_debug%3D1\",\"owner\":\"alice\"},\"reChargeDrawer\":{\"name\":\"看点豆充值(半屏)\",\"url\":\"http%3A%2F%2Fviola.example%2Fjs%2FreCharge.js%3F_rij_violaUrl%3D1%26v_tid%3D57%26v_bundleName%3DreCharge%26hideNav%3D1%26v_nav_immer%3D1%26v_debug%3D1%26v_is_drawer%3D1%26v_drawer_height%3D483\",\"owner\":\"bob\"},\"accountAuthDrawer\":{\"name\":\"账号绑定(半屏)\",\"url\":\"https%3A%2F%2Fviola.example%2Fjs%2FaccountAuth.js%3F_rij_violaUrl%3D1%26v_tid%3D57%26v_bundleName%3DaccountAuth%26page%3DauthGuide%26hideNav%3D1%26v_nav_immer%3D1%26v_debug%3D1%26v_is_drawer%3D1%26v_drawer_height%3D483\",\"owner\":\"carol\"},\"updateAccountAuth\":{\"name\":\"更换绑定(半屏)\",\"url\":\"https%3A%2F%2Fviola.example%2Fjs%2FaccountAuth.js%3F_rij_violaUrl%3D1%26v_tid%3D57%26v_bundleName%3DaccountAuth%26page%3DauthChange%26hideNav%3D1%26v_nav_immer%3D1%26v_debug%3D1%26v_is_drawer%3D1%26v_drawer_height%3D483\",\"owner\":\"carol\"}}")
    }
}

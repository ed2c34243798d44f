package com.tencent.kandian.biz.publisher.topicSdkImpl

import com.tencent.tkd.topicsdk.interfaces.IPkgManager

/**
 * Reports every package as absent; jump and install requests have no effect.
 */
class PkgManager : IPkgManager {
    override fun isInstalled(pkgName: String): Boolean {
        return false
    }

    override fun jumpToPkg(schema: String) {
    }

    override fun requestInstallPkg(
        pkgUrl: String,
        shouldToast: Boolean?,
        msg: String?,
        linkMsg: String?
    ) {
    }

}

/*
 * Reports facts about the installed app package, read from the global application context and
 * mostly delegated to PackageUtils helpers. Only the app version is cached, in a field of this
 * lazy singleton; every other getter recomputes on each call.
 */
package com.tencent.videocut.base.network.service

import com.tencent.logger.Logger
import com.tencent.router.annotation.Service
import com.tencent.router.annotation.Service.Mode.LAZY_SINGLETON
import com.tencent.videocut.base.core.GlobalContext
import com.tencent.videocut.base.interfaces.PackageService
import com.tencent.videocut.base.network.service.utils.PackageUtils

@Service(mode = LAZY_SINGLETON)
class PackageServiceImpl : PackageService {
    companion object {
        private const val TAG = "PackageServiceImpl"
    }

    /**
     * Cache for getAppVersion. It stays null until a lookup returns non-empty text.
     */
    private var appVer: String? = null

    override fun onCreate() {

    }

    override fun getPackageName(): String = GlobalContext.getContext().packageName

    override fun getAppVersion(): String? {
        try {
            // A null or empty result does not count as cached, so the lookup repeats on later
            // calls until it yields text.
            if (appVer.isNullOrEmpty()) {
                appVer = PackageUtils.getVersionName(GlobalContext.getContext())
            }
            return appVer
        } catch (e: Exception) {
            Logger.e(TAG, e)
            // On failure the error is logged and an empty string is returned, leaving the cache
            // unchanged.
            return ""
        }
    }

    override fun getAppLabel(): String {
        return with(GlobalContext.getContext()) {
            this.applicationInfo.loadLabel(this.packageManager).toString()
        }
    }

    override fun getAppSignSha1(): String? {
        // This helper comes from a different PackageUtils than the imported one, hence the full
        // name.
        return com.tencent.videocut.utils.PackageUtils.getAppSignSha1(GlobalContext.getContext())
    }

    override fun getBuildInfo(): String? {
        return null
    }

    override fun getBuildNumber(): String {
        return PackageUtils.getBuildNumber(GlobalContext.getContext()) ?: ""
    }

    override fun getChannelId(): String? {
        return PackageUtils.getChannelId(GlobalContext.getContext())
    }

    override fun getQUA(): String {
        return PackageUtils.getQUA()
    }

    override fun getReleaseVersion(): String? {
        return PackageUtils.getReleaseVersion()
    }

    override fun getVersionCode(): Int {
        return PackageUtils.getVersionCode(GlobalContext.getContext())
    }

    override fun getVersionName(): String? {
        // Reads the version name fresh each time and never touches the appVer cache.
        return PackageUtils.getVersionName(GlobalContext.getContext())
    }
}

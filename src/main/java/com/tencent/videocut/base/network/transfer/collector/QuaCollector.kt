/*
 * Builds the Qua header section that describes this app build and the device. The version name
 * comes from PackageManager for the app's own package, and the build number and version code come
 * from PackageService. Brand comes from Build, model from DeviceUtils and root state from
 * DeviceService. The remaining fields are constants or empty.
 */
package com.tencent.videocut.base.network.transfer.collector

import android.os.Build
import com.tencent.router.core.Router
import com.tencent.trpcprotocol.weishi.common.appHeader.Qua
import com.tencent.videocut.base.core.GlobalContext
import com.tencent.videocut.base.interfaces.DeviceService
import com.tencent.videocut.base.interfaces.PackageService
import com.tencent.videocut.utils.DeviceUtils

class QuaCollector : ICollector<Qua> {
    companion object {
        private const val TYPE_VERSION: String = "V1"
        private const val CHANNEL: String = "A"
        private const val APP_NAME = "TVC"
        private const val TYPE_APP: String = "app"
        private const val ROOT_TRUE: Int = 1
        private const val ROOT_FALSE: Int = 2
    }

    override fun collect(): Qua {
        val context = GlobalContext.getContext()
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // versionName can be null in PackageInfo, so semver falls back to an empty string.
        val versionName = packageInfo.versionName.orEmpty()
        val buildNumber = Router.getService(PackageService::class.java).getBuildNumber().orEmpty()
        val versionCode = Router.getService(PackageService::class.java).getVersionCode()
        return Qua.newBuilder().apply {
            version = TYPE_VERSION
            app = APP_NAME
            platform = 1 // Android
            type = TYPE_APP
            semver = versionName
            buildNO = buildNumber
            channel = CHANNEL
            brand = Build.BRAND
            model = DeviceUtils.getDeviceModel()
            vendor = EMPTY
            productName = EMPTY
            romVersion = EMPTY

            // Root encoding: rootStatus is 1 when DeviceService reports root and 2 otherwise.
            rootStatus = if (Router.getService(DeviceService::class.java).isRoot()) {
                ROOT_TRUE
            } else {
                ROOT_FALSE
            }
            rootTemp = 0
            // The explicit receiver is needed because the local versionCode shadows the builder
            // property inside apply. Without it, the assignment would target the local val.
            this.versionCode = versionCode
        }.build()
    }
}

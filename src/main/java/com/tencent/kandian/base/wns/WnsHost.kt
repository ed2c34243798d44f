/*
 * Supplies the WNS SDK with host details: the version name from WnsConfig, the version code from
 * the build config and the app icon from the SDK's context. Optional hooks return null or do
 * nothing, and a crash-report user id is only written to the debug log.
 */
package com.tencent.kandian.base.wns

import android.util.Log
import com.tencent.kandian.BuildConfig
import com.tencent.wnsnetsdk.base.Global
import java.io.File

class WnsHost : Global.HostInterface {
    override fun getVersionName(): String {
        return WnsConfig.versionName
    }

    override fun getVersionCode(): Int {
        return BuildConfig.VERSION_CODE.toInt()
    }

    /**
     * Creates the file in the cache directory if it is absent, so the SDK gets an existing file;
     * an IO failure propagates as an exception.
     */
    override fun getWnsLogPath(): File {
        val path = Global.getContext().cacheDir.path + "/wns.log"
        val file = File(path);
        if (!file.exists()) {
            file.createNewFile()
        }
        return file;
    }

    override fun getZZReport(): Global.AbstractZZReport? {
        return null
    }

    override fun getForegroundNotiIcon(): Int {
        return Global.getContext().applicationInfo.icon
    }

    override fun getBusiDeviceinfos(): Map<String, String>? {
        return null
    }

    override fun setCrashReportUserID(userID: String?) {
        Log.d("Wns:WnsHost", "setCrashReportUserID $userID")
    }

    override fun mailLog(subject: String?, body: String?) {
    }

    override fun showDialog(title: String?, message: String?) {
    }
}

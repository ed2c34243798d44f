/*
 * Declares a service contract that gives callers the app's package and build identity. Only the
 * package name, the version code and the app label are non-null.
 */
package com.tencent.videocut.base.interfaces

import com.tencent.router.core.IService

interface PackageService : IService {
    fun getPackageName(): String
    fun getVersionName(): String?
    fun getVersionCode(): Int
    fun getReleaseVersion(): String?
    fun getChannelId(): String?
    fun getBuildNumber(): String?
    fun getBuildInfo(): String?
    fun getAppVersion(): String?
    fun getAppSignSha1(): String?
    fun getQUA(): String?
    fun getAppLabel(): String
}

package com.tencent.videocut.base.interfaces

import com.tencent.router.core.IService

/**
 * Only packageName, versionCode and appLabel are non-null; every other value may be absent.
 */
interface PackageService : IService {
    val packageName: String
    val versionName: String?
    val versionCode: Int
    val releaseVersion: String?
    val channelId: String?
    val buildNumber: String?
    val buildInfo: String?
    val appVersion: String?
    val appSignSha1: String?
    val QUA: String?
    val appLabel: String
}

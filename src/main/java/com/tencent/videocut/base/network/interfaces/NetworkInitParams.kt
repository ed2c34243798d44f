/*
 * Holds the network setup settings: app identity and version strings, a release flag, a domain
 * override, a process flag and the business interceptors. Callers must pass isMainProcess and
 * cmdBusinessInterceptor, because neither has a default.
 */
package com.tencent.videocut.base.network.interfaces

import com.tencent.videocut.base.network.intercept.CmdBusinessInterceptor

data class NetworkInitParams(
    /**
     * appId
     */
    val appId: Int = 0,

    /**
     * build版本号
     */
    val buildNumber: String = "",

    /**
     * 设备参数，包含渠道号等
     */
    val qua: String = "",

    /**
     * App的版本号
     */
    val version: String = "",

    /**
     * 标记是否为release版本
     */
    val release: Int = 0,

    /**
     * 指定的主域名变更
     */
    var domain: String? = "",

    var isMainProcess: Boolean,

    var cmdBusinessInterceptor: Set<CmdBusinessInterceptor>,
)

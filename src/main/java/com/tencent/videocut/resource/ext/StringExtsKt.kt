/*
 * Upgrades http URLs to https and leaves all other strings unchanged.
 */
package com.tencent.videocut.resource.ext

/**
 * 域名将http替换为https
 */
fun String.toHttpsUrl(): String {
    return if (this.isNotEmpty() && this.startsWith("http") && !this.startsWith("https")) {
        this.replaceFirst("http", "https")
    } else this
}

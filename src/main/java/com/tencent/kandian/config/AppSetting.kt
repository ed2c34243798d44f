/*
 * Holds fixed app-wide constants: a user-agent suffix, a debug flag that is always false, and a
 * version string whose deprecation points to BuildConfig.
 */
package com.tencent.kandian.config

object AppSetting {
    const val userAgent: String = " KanDian/3.2.6"

    @Deprecated(
        "",
        ReplaceWith("BuildConfig.DEBUG", "com.tencent.kandian.BuildConfig")
    )
    @JvmField
    val isDebugVersion: Boolean = false

    // 兼容Kotlin老代码
    @Deprecated(
        "",
        ReplaceWith("BuildConfig.VERSION_NAME", "com.tencent.kandian.BuildConfig")
    )
    const val subVersion: String = "3.2.6"
}

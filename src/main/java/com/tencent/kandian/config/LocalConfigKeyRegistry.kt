/*
 * Sorts local config keys into account-scoped and global-scoped sets by exact membership in two
 * fixed lists.
 */
package com.tencent.kandian.config

import com.tencent.kandian.config.annotation.local.ILocalConfigKeyRegistry

object LocalConfigKeyRegistry : ILocalConfigKeyRegistry {

    // 账号级配置key
    private val accountScopedConfigKeys = listOf(
        "user_info_level_sp"
    )

    // 全局级配置key
    private val globalScopedConfigKeys = listOf(
        "mockLoginAsVisitor",
        "isOldLoginActivity",
        "mockOfflineRetryAndFallback",
        "mockOfflineClientVersion"
    )

    /**
     * Matching is exact and case-sensitive, and a key found in neither list makes both methods
     * return false.
     */
    override fun isAccountScopedConfigKey(key: String): Boolean {
        return accountScopedConfigKeys.contains(key)
    }

    override fun isGlobalScopedConfigKey(key: String): Boolean {
        return globalScopedConfigKeys.contains(key)
    }

}

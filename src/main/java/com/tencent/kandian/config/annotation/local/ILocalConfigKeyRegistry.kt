/*
 * Declares a check that reports whether a config key string is account-scoped or globally scoped,
 * and names the class that implements it.
 */
package com.tencent.kandian.config.annotation.local

/**
 * [GlobalScope]或者[AccountScope]注解的变量，会注册在此文件的实现类[LocalConfigKeyRegistry]中，状态配置相关信息，
 * 主要包含是否为全局配置（通过[GlobalScope]注解标注）。
 *
 * 以此中心化的方式统一维护所有ConfigKey配置，无需关注配置status相关管理，只需在被[GlobalScope]或者[AccountScope]注解即可。
 */
interface ILocalConfigKeyRegistry {
    fun isAccountScopedConfigKey(key: String): Boolean
    fun isGlobalScopedConfigKey(key: String): Boolean

    companion object {
        /**
         * Joined with IMPL_CLASS_NAME, this gives
         * com.tencent.kandian.config.LocalConfigKeyRegistry.
         */
        const val IMPL_CLASS_PACKAGE_NAME = "com.tencent.kandian.config"
        const val IMPL_CLASS_NAME = "LocalConfigKeyRegistry"
    }
}

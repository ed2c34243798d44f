/*
 * Declares lookup of a config reader by class and listing of all config ids, plus constants naming
 * an implementation class.
 */
package com.tencent.kandian.config.annotation.remote.abs

interface IRemoteConfigRegistry {

    fun <T> getConfigReaderByClazz(clazz: Class<T>): T?

    fun getAllConfigIds(): List<Int>

    companion object {
        const val IMPL_CLASS_PACKAGE_NAME = "com.tencent.kandian.config.annotation.remote"
        const val IMPL_CLASS_NAME = "RemoteConfigRegistryImpl"
        const val DEFAULT_VALUE = "default"

    }
}

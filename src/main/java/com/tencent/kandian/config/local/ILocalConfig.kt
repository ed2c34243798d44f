/*
 * Declares a local key-value config store that extends IConfig, with typed getters and setters,
 * generic get and set, contains, remove and flush. Every key operation takes an optional
 * accountScoped flag that defaults to null, which leaves the choice between per-account and global
 * storage to the implementation.
 */
package com.tencent.kandian.config.local

import com.tencent.kandian.config.IConfig

/**
 * @description: 本地高频配置存储
 */
interface ILocalConfig : IConfig {


    // region 基本数据类型

    fun setInt(key: String, value: Int, accountScoped: Boolean? = null)
    fun getInt(key: String, defaultValue: Int, accountScoped: Boolean? = null): Int


    fun setLong(key: String, value: Long, accountScoped: Boolean? = null)
    fun getLong(key: String, defaultValue: Long, accountScoped: Boolean? = null): Long


    fun setFloat(key: String, value: Float, accountScoped: Boolean? = null)
    fun getFloat(key: String, defaultValue: Float, accountScoped: Boolean? = null): Float


    fun setBoolean(key: String, value: Boolean, accountScoped: Boolean? = null)
    fun getBoolean(key: String, defaultValue: Boolean, accountScoped: Boolean? = null): Boolean


    fun setString(key: String, value: String, accountScoped: Boolean? = null)
    fun getString(key: String, defaultValue: String, accountScoped: Boolean? = null): String


    /**
     * The generic set and get leave the implementation to pick storage from the runtime type of
     * value or defaultValue.
     */
    fun <T> set(key: String, value: T, accountScoped: Boolean? = null)

    fun <T> get(key: String, defaultValue: T, accountScoped: Boolean? = null): T

    // endregion

    fun flush()

    fun contains(key: String, accountScoped: Boolean? = null): Boolean

    fun remove(key: String, accountScoped: Boolean? = null)
}

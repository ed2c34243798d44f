/*
 * Implements the local config store on Android SharedPreferences, split into one global file named
 * by SP_PREFIX and one per-account file with the current account id appended. init must run first,
 * because every key operation goes through getSp, which throws until then. getSp chooses the file
 * from the accountScoped flag, or from the generated key registry when the flag is null, and
 * records the file name for test-time clearing. The typed setters and getters then read or write
 * through that file. Generic get and set choose the typed method from the runtime type of their
 * argument.
 */
package com.tencent.kandian.config.local

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.tencent.kandian.config.ILogger
import com.tencent.kandian.config.annotation.local.ILocalConfigKeyRegistry

/**
 * The object keeps a Context for its whole life, and init stores the application context rather
 * than the caller's.
 */
@SuppressLint("StaticFieldLeak")
object LocalConfig : ILocalConfig {

    private const val TAG = "LocalConfig"

    private const val SP_PREFIX = "sp.kandian.app"

    /**
     * Returned by the default uinFetcher, so until setUinFetcher is called, account-scoped keys go
     * to the file sp.kandian.app_UNKNOWN_UIN.
     */
    private const val UNKNOWN_UIN = "UNKNOWN_UIN"

    /**
     * Each file name handed out by getSp, which clearAllConfig wipes before emptying this set.
     */
    private val spNameList = mutableSetOf<String>()

    private var logger: ILogger? = null

    /**
     * Set only by init and checked by assertInit before any key access.
     */
    private var hasInit = false

    private lateinit var context: Context

    // Generated registry object; absent when no keys were registered
    private val localConfigKeyRegistry: ILocalConfigKeyRegistry? by lazy {

        // Resolved once, on first use, by reflection; objectInstance is the Kotlin object
        // singleton, and a missing class gives null, so every key with a null scope is then
        // treated as account-scoped.
        try {
            val clazz =
                Class.forName("com.tencent.kandian.config.LocalConfigKeyRegistry")
            clazz.kotlin.objectInstance as ILocalConfigKeyRegistry
        } catch (e: ClassNotFoundException) {
            null
        }

    }


    private fun assertInit() {
        if (!hasInit) {
            throw IllegalStateException("You must call init() first !!!")
        }
    }

    /**
     * A true flag gives the account file, false gives the global file, and null asks
     * isKeyInGlobalScope; for example, with account id 123 and an unregistered key, the file is
     * sp.kandian.app_123.
     */
    private fun getSp(key: String, accountScoped: Boolean?): SharedPreferences {
        assertInit()
        return when {
            // 账号级存储
            accountScoped == true -> {
                logger?.d(TAG, "getConfig for accountScoped --> key:$key")
                // apply returns the string itself, so the same name is both recorded and opened.
                val spName = "${SP_PREFIX}_${getUin()}".apply {
                    spNameList.add(this)
                }
                context.getSharedPreferences(spName, Context.MODE_PRIVATE)
            }
            // 全局存储
            accountScoped == false -> {
                logger?.d(TAG, "getConfig for globalScoped --> key:$key")
                val spName = SP_PREFIX.apply {
                    spNameList.add(this)
                }
                context.getSharedPreferences(spName, Context.MODE_PRIVATE)
            }
            else -> {
                val spName = if (isKeyInGlobalScope(key)) {
                    logger?.d(TAG, "getConfig for globalScoped --> key:$key")
                    SP_PREFIX
                } else {
                    logger?.d(TAG, "getConfig for accountScoped --> key:$key")
                    "${SP_PREFIX}_${getUin()}"
                }
                spNameList.add(spName)
                context.getSharedPreferences(spName, Context.MODE_PRIVATE)
            }
        }
    }

    /**
     * The fetcher is called again on every lookup, so after a user switch, later calls touch the
     * new account's file.
     */
    private fun getUin(): String {
        return uinFetcher() ?: UNKNOWN_UIN
    }

    private fun isKeyInGlobalScope(key: String): Boolean {
        // With no registry, or a key that the registry does not mark as global, the key is
        // account-scoped.
        return localConfigKeyRegistry?.isGlobalScopedConfigKey(key) ?: false
    }


    // region ILocalConfig 接口实现

    override fun setInt(
        key: String,
        value: Int,
        accountScoped: Boolean?
    ) {
        // The editor's apply updates memory at once and writes the file in the background; the
        // other setters and remove behave the same.
        getSp(key, accountScoped).edit().apply {
            putInt(key, value)
        }.apply()
    }


    override fun getInt(key: String, defaultValue: Int, accountScoped: Boolean?): Int {
        return getSp(key, accountScoped).getInt(key, defaultValue)
    }

    override fun setLong(
        key: String,
        value: Long,
        accountScoped: Boolean?
    ) {
        getSp(key, accountScoped).edit().apply {
            putLong(key, value)
        }.apply()
    }

    override fun getLong(key: String, defaultValue: Long, accountScoped: Boolean?): Long {
        return getSp(key, accountScoped).getLong(key, defaultValue)
    }

    override fun setFloat(
        key: String,
        value: Float,
        accountScoped: Boolean?
    ) {
        getSp(key, accountScoped).edit().apply {
            putFloat(key, value)
        }.apply()
    }

    override fun getFloat(key: String, defaultValue: Float, accountScoped: Boolean?): Float {
        return getSp(key, accountScoped).getFloat(key, defaultValue)
    }

    override fun setBoolean(
        key: String,
        value: Boolean,
        accountScoped: Boolean?
    ) {
        getSp(key, accountScoped).edit().apply {
            putBoolean(key, value)
        }.apply()
    }

    override fun getBoolean(
        key: String,
        defaultValue: Boolean,
        accountScoped: Boolean?
    ): Boolean {
        return getSp(key, accountScoped).getBoolean(key, defaultValue)
    }

    override fun setString(
        key: String,
        value: String,
        accountScoped: Boolean?
    ) {
        getSp(key, accountScoped).edit().apply {
            putString(key, value)
        }.apply()
    }

    override fun getString(key: String, defaultValue: String, accountScoped: Boolean?): String {
        // The platform getString result is nullable, so a null result falls back to the default.
        return getSp(key, accountScoped).getString(key, defaultValue) ?: defaultValue
    }

    override fun <T> set(
        key: String,
        value: T,
        accountScoped: Boolean?
    ) {
        // A null value or any non-primitive type reaches the else branch and throws.
        when(value) {
            is Long -> {
                setLong(key, value, accountScoped)
            }
            is Float -> {
                setFloat(key, value, accountScoped)
            }
            is Int -> {
                setInt(key, value, accountScoped)
            }
            is Boolean -> {
                setBoolean(key, value, accountScoped)
            }
            is String -> {
                setString(key, value, accountScoped)
            }
            else -> throw IllegalArgumentException("只支持基础类型, value:$value")
        }

    }

    override fun <T> get(key: String, defaultValue: T, accountScoped: Boolean?): T {
        // The default's runtime type picks the getter, so get("k", 0L) reads a Long and get("k",
        // 0) reads an Int from the same key.
        val retValue = when(defaultValue) {
            is Long -> {
                getLong(key, defaultValue, accountScoped)
            }
            is Float -> {
                getFloat(key, defaultValue, accountScoped)
            }
            is Int -> {
                getInt(key, defaultValue, accountScoped)
            }
            is Boolean -> {
                getBoolean(key, defaultValue, accountScoped)
            }
            is String -> {
                getString(key, defaultValue, accountScoped)
            }
            else -> throw IllegalArgumentException("只支持基础类型")
        }

        // This unchecked cast matches the value to T, because each branch returns the same type as
        // defaultValue.
        retValue as T

        return retValue
    }

    @SuppressLint("ApplySharedPref")
    override fun flush() {
        // Commits an empty edit synchronously on the current account's file and on the global file
        // only, and does not go through assertInit.
        val uinSpName = "${SP_PREFIX}_${getUin()}"
        context.getSharedPreferences(uinSpName, Context.MODE_PRIVATE).edit().commit()

        context.getSharedPreferences(SP_PREFIX, Context.MODE_PRIVATE).edit().commit()
    }

    /**
     * Goes through getSp, so the same scope rule as the setters decides which file loses the key.
     */
    override fun remove(key: String, accountScoped: Boolean?) {
        getSp(key, accountScoped).edit().apply {
            remove(key)
        }.apply()
    }

    override fun contains(key: String, accountScoped: Boolean?): Boolean {
        return getSp(key, accountScoped).contains(key)
    }

    // endregion

    @Deprecated("for test only")
    fun clearAllConfig() {
        // Only files that getSp has named since the last clear are wiped; flush adds no names.
        spNameList.forEach {
            context.getSharedPreferences(it, Context.MODE_PRIVATE).edit().clear().apply()
        }
        spNameList.clear()
    }

    fun init(context: Context) {
        // The application context keeps this long-lived object from holding on to an Activity.
        this.context = context.applicationContext
        hasInit = true
    }

    override fun setLogger(logger: ILogger) {
        LocalConfig.logger = logger
    }

    /**
     * Starts out returning UNKNOWN_UIN, and setUinFetcher replaces it; getUin calls it on every
     * lookup.
     */
    private var uinFetcher: () -> String = {
        UNKNOWN_UIN
    }

    /**
     * This can be called before or after init; only lookups made after the call see the new
     * account id.
     */
    fun setUinFetcher(fetcher: () -> String) {
        uinFetcher = fetcher
    }

}

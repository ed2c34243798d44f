/*
 * Serves remote configuration through one singleton and also wraps the Aladdin library. Typed
 * lookups go through a registry class found by reflection, and each reader it returns is cached by
 * canonical class name. For Aladdin, initAladdin configures the library with a context, user id
 * fetcher, request bridge and logger. Handlers receive payloads already parsed from XML, and
 * per-id adapter objects forward every getter to Aladdin.getConfig.
 */
package com.tencent.kandian.config.remote

import android.content.Context
import androidx.collection.SparseArrayCompat
import com.tencent.aladdin.config.Aladdin
import com.tencent.aladdin.config.handlers.SimpleConfigHandler
import com.tencent.kandian.config.ILogger
import com.tencent.kandian.config.annotation.remote.abs.IRemoteConfigData
import com.tencent.kandian.config.annotation.remote.abs.IRemoteConfigRegistry
import com.tencent.kandian.config.remote.adapter.AladdinHttpRequestHandler
import com.tencent.kandian.config.remote.adapter.AladdinLogger
import com.tencent.kandian.config.remote.adapter.AladdinRemoteResponse
import com.tencent.kandian.config.remote.legacy.AladdinParseUtils
import com.tencent.kandian.config.remote.legacy.IAladdinConfig
import com.tencent.kandian.config.remote.legacy.IAladdinConfigHandler

object RemoteConfig : IRemoteConfig {

    private const val TAG = "RemoteConfig"

    /**
     * Filled lazily by get, so the registry is consulted only when a type is not cached yet.
     */
    private val readerCacheMap = mutableMapOf<String, IRemoteConfigData>()

    /**
     * Adapters created by getAladdinConfig, indexed by Aladdin config id.
     */
    private val aladdinConfigCache = SparseArrayCompat<IAladdinConfig>()

    // Registry implementation is looked up by name; null when the class is absent
    private val registry: IRemoteConfigRegistry? by lazy {
        // The lazy block runs once, on the first access to registry; a missing class yields null
        // instead of an exception.
        try {
            val packageName = "com.tencent.kandian.config.annotation.remote"
            val implClassName = "RemoteConfigRegistryImpl"
            val cls = Class.forName("$packageName.$implClassName")
            // objectInstance returns the singleton of a Kotlin object declaration, so the registry
            // class is expected to be declared as an object.
            cls.kotlin.objectInstance as IRemoteConfigRegistry
        } catch (e: ClassNotFoundException) {
            null
        }
    }

    override fun <T : IRemoteConfigData> get(clazz: Class<T>): T {
        // Anonymous and local classes have no canonical name, so they all share this fallback key.
        val name = clazz.canonicalName ?: ""
        return readerCacheMap[name]?.run {
            this as T
        } ?: run {
            // On a cache miss, the double !! throws NullPointerException if the registry class was
            // not found or has no reader for this type.
            val reader = registry!!.getConfigReaderByClazz(clazz)!!
            readerCacheMap[name] = reader
            reader as T
        }
    }

    @Deprecated("后续会接入两台配置系统，为了收拢神灯配置的调用，"+
      "这里不再对外暴露 Aladdin, 为了迁移手 Q 代码，这里封装了一层适配 Aladdin 的接口;" +
            "但是如果迁移成本不大，强烈建议使用新的远程配置方法，详见 Foundation/Configs/Config/README.md")
    override fun getAladdinConfig(configId: Int): IAladdinConfig {
        // The adapter stores only configId and queries Aladdin on each read, so it reflects the
        // latest config; caching it just avoids rebuilding the wrapper, and two calls with id 5
        // return the same object.
        return aladdinConfigCache.get(configId) ?: object : IAladdinConfig {
            override fun getBoolean(key: String, defaultValue: Boolean)= Aladdin.getConfig(configId).getBoolean(key, defaultValue)

            override fun getString(key: String, defaultValue: String)= Aladdin.getConfig(configId).getString(key, defaultValue)

            override fun getInt(key: String, defaultValue: Int)= Aladdin.getConfig(configId).getInteger(key, defaultValue)

            override fun getFloat(key: String, defaultValue: Float)= Aladdin.getConfig(configId).getFloat(key, defaultValue)

            override fun getAll() = Aladdin.getConfig(configId).all

            override fun getBooleanFromString(key: String, defaultValue: Boolean)= Aladdin.getConfig(configId).getBooleanFromString(key, defaultValue)

            override fun getIntFromString(key: String, defaultValue: Int)= Aladdin.getConfig(configId).getIntegerFromString(key, defaultValue)

            override fun getLongFromString(key: String, defaultValue: Long)= Aladdin.getConfig(configId).getLongFromString(key, defaultValue)

            override fun getFloatFromString(key: String, defaultValue: Float)= Aladdin.getConfig(configId).getFloatFromString(key, defaultValue)
        }.also {
            aladdinConfigCache.put(configId, it)
        }
    }

    /**
     * Set by setLogger; initAladdin passes its own logger to Aladdin and does not assign this
     * field.
     */
    internal var logger: ILogger? = null

    fun initAladdin(context: Context,
                    uinFetcher: () -> String,
                    appVersion: String,
                    logger: ILogger,
                    aladdinCmdRequester: (String, ByteArray, (AladdinRemoteResponse) -> Unit) -> Long) {
        // The sub-app id is fixed at 1, and the user id comes from uinFetcher each time the
        // library asks for it. Network requests go through aladdinCmdRequester, wrapped by
        // AladdinHttpRequestHandler.
        Aladdin.initialize(Aladdin.InitParams.newBuilder()
            .withContext(context)
            .withUserId { uinFetcher() }
            .withAppVersion(appVersion)
            .withSubAppId(1)
            .withRequestHandler(AladdinHttpRequestHandler(aladdinCmdRequester, logger))
            .withLogger(AladdinLogger(logger))
            .build())
    }

    override fun registerAladdinConfigHandler(configId: Int, handler: IAladdinConfigHandler) {
        Aladdin.registerConfigHandler(
            configId, object : SimpleConfigHandler() {
                // super runs first so the base handler does its own processing; the caller's
                // handler then gets the parsed payload, and its boolean result goes back to
                // Aladdin.
                override fun onReceiveConfig(configId: Int, version: Int, payload: String?): Boolean {
                    super.onReceiveConfig(configId, version, payload)
                    return handler.onReceiveConfig(configId, version, AladdinParseUtils.parseContentXml(payload))
                }

                // A wipe is forwarded to the caller's handler after the base handler has processed
                // it.
                override fun onWipeConfig(configId: Int) {
                    super.onWipeConfig(configId)
                    handler.onWipeConfig(configId)
                }
            }
        )
    }

    override fun setLogger(logger: ILogger) {
        this.logger = logger
    }

    fun requestForAladdinUpdate() {
        // Asks for updates to every config id that Aladdin currently lists.
        Aladdin.requestForUpdate(Aladdin.getConfigIdList())
    }
}

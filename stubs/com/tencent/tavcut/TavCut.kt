package com.tencent.tavcut

import android.content.Context
import com.tencent.tavcut.config.DynamicSoConfig
import java.io.File

/**
 * Stand-in for the TavCut render engine (the maker's closed SDK, not served). It keeps the state
 * the app's code asks about: whether it was started, where the light assets were installed, and
 * which dynamic libraries load. It renders nothing; loadSo loads each library with System.load and
 * fails when one is missing or can't load.
 */
object TavCut {
    private const val ABILITY_VERSION = "0"

    @Volatile
    private var lightAssetsDir: String? = null

    @Volatile
    var isInitialized = false
        private set

    @JvmStatic
    fun init(context: Context, licencePath: String, appId: String, appEntry: String) {
        isInitialized = true
    }

    @JvmStatic
    fun getAbilityVersion(): String = ABILITY_VERSION

    /**
     * Remembers the folder of the light assets; a folder that doesn't exist installs nothing.
     */
    @JvmStatic
    fun installLightAssets(dir: String) {
        if (File(dir).isDirectory) lightAssetsDir = dir
    }

    @JvmStatic
    fun isLightAssetsInstalled(): Boolean = lightAssetsDir != null

    /**
     * True when every library was found and loaded.
     */
    @JvmStatic
    fun loadSo(configs: List<DynamicSoConfig>): Boolean = configs.all {
        try {
            File(it.soPath).isFile && run { System.load(it.soPath); true }
        } catch (e: Throwable) {
            false
        }
    }
}

package com.tencent.kandian.base.soload

import java.util.concurrent.ConcurrentHashMap

/**
 * Loads the app's native libraries by name, once each per process (a library already loaded answers 0 again).
 * A library that the process cannot find or link fails with LOAD_FAILED; this app ships no library to download, so a
 * download succeeds only for libraries already on the library path (NOT_FOUND otherwise).
 */
class SoLoadManager private constructor() {
    private val loaded = ConcurrentHashMap.newKeySet<String>()

    fun load(name: String, listener: OnLoadListener?) {
        val result = loadOne(name)
        listener?.onLoadResult(result.first, result.second)
    }

    /** Loads in the given order and stops at the first failure. */
    fun loadSequentially(names: Array<String>, listener: OnLoadListener?) {
        for (name in names) {
            val result = loadOne(name)
            if (result.first != SUCCESS) {
                listener?.onLoadResult(result.first, result.second)
                return
            }
        }
        listener?.onLoadResult(SUCCESS, null)
    }

    fun download(names: Array<String>, listener: OnLoadListener?) {
        val libraryPath = System.getProperty("java.library.path").orEmpty().split(java.io.File.pathSeparator)
        val missing = names.filterNot { name ->
            libraryPath.any { java.io.File(it, System.mapLibraryName(name)).isFile }
        }
        if (missing.isEmpty()) {
            listener?.onLoadResult(SUCCESS, null)
        } else {
            listener?.onLoadResult(NOT_FOUND, LoadExtResult("no such library: ${missing.joinToString()}"))
        }
    }

    private fun loadOne(name: String): Pair<Int, LoadExtResult?> {
        if (name in loaded) return SUCCESS to null
        return try {
            System.loadLibrary(name)
            loaded.add(name)
            SUCCESS to null
        } catch (e: Throwable) {
            LOAD_FAILED to LoadExtResult("$name: ${e.message}")
        }
    }

    companion object {
        const val SUCCESS = 0
        const val LOAD_FAILED = -1
        const val NOT_FOUND = -2
        private val instance = SoLoadManager()

        @JvmStatic
        fun getInstance(): SoLoadManager = instance
    }
}

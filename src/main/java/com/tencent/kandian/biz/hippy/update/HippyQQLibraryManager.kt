package com.tencent.kandian.biz.hippy.update

import com.tencent.kandian.base.app.application
import java.io.File

/**
 * The Hippy engine's native libraries kept on this device, each under `<files>/hippy_library/<name>/<version>/`;
 * [libraryVersions] names each library's newest version (none here: the app ships no Hippy library).
 */
class HippyQQLibraryManager private constructor() {

    val libraryVersions: Map<String, Int>
        get() = File(application.filesDir, "hippy_library").listFiles().orEmpty()
            .mapNotNull { lib -> lib.listFiles()?.mapNotNull { it.name.toIntOrNull() }?.maxOrNull()?.let { lib.name to it } }
            .toMap()

    companion object {
        private val instance = HippyQQLibraryManager()

        @JvmStatic
        fun get(): HippyQQLibraryManager = instance
    }
}

/*
 * Decides whether the current process is one of the processes a module declared for its
 * initialisation.
 */
package com.tencent.router.core.tools

import com.tencent.router.core.Router
import com.tencent.videocut.utils.ProcessUtils

internal object ProcessCheck {

    private const val COLON = ":"

    @JvmStatic
    fun currentProcessSatisfyModuleInit(process: Array<String>): Boolean {
        // An empty list means no restriction, so every process qualifies.
        if (process.isEmpty()) {
            return true
        }
        // Requires Router to hold an app context; a null one throws here.
        val appContext = Router.getAppContext()!!
        val appPackageName = appContext.packageName
        val currentProcessName = ProcessUtils.myProcessName(appContext)

        // Names starting with ":" are private processes of this package
        return process.map {
            if (it.startsWith(COLON)) {
                "$appPackageName$it"
            } else {
                it
            }
        }.indexOfFirst { t -> t == currentProcessName } > -1
    }

}

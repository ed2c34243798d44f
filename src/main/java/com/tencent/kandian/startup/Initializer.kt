package com.tencent.kandian.startup

import android.content.Context

/**
 * One start-up component; Startup calls create once per process that the component supports.
 */
interface Initializer {
    fun create(context: Context, processName: String)
}

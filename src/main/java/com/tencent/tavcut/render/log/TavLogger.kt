package com.tencent.tavcut.render.log

import android.util.Log

/**
 * The render layer's log: lines go to the proxy that setProxy gives, else to android.util.Log.
 */
object TavLogger {

    @Volatile
    private var proxy: ILogProxy? = null

    @JvmStatic
    fun setProxy(logProxy: ILogProxy?) {
        proxy = logProxy
    }

    @JvmStatic
    fun i(tag: String, message: String) {
        proxy?.i(tag, message) ?: Log.i(tag, message)
    }
}

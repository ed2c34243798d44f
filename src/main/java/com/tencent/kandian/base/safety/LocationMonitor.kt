/*
 * Answers every location request with false, ignoring the passed context.
 */
package com.tencent.kandian.base.safety

import android.content.Context

object LocationMonitor {

    @JvmStatic
    fun getLocation(context: Context): Boolean {
        return false
    }
}

/*
 * Returns the router's app context; the !! throws if it is null.
 */
package com.tencent.videocut.base.core

import android.content.Context
import com.tencent.router.core.Router

object GlobalContext {
    @JvmStatic
    fun getContext(): Context = Router.getAppContext()!!
}

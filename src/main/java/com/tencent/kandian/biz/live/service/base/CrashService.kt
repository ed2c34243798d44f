/*
 * Implements the crash interface with every method left empty, so init, start, setUid and the
 * lifecycle calls have no effect.
 */
package com.tencent.kandian.biz.live.service.base

import android.content.Context
import com.tencent.falco.base.libapi.crash.CrashInterface

class CrashService : CrashInterface {
    override fun init(adapter: CrashInterface.CrashAdapter?) {}

    override fun onCreate(context: Context?) {}

    override fun start() {}

    override fun setUid(uid: Long) {}

    override fun clearEventOutput() {
    }

    override fun onDestroy() {}

}

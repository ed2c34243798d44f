/*
 * Registers a DebugIpcProcessHandler with IpcService under "debug" while the observed activity's
 * lifecycle is between ON_CREATE and ON_DESTROY. The handler must be unregistered under that same
 * name.
 */
package com.tencent.kandian.biz.debug.ipc

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.tencent.kandian.base.app.ui.BaseActivity
import com.tencent.kandian.ipc.IpcService

class DebugIpcHelper : LifecycleObserver {
    /**
     * One instance is created per helper, so the handler unregistered on destroy is the one
     * registered on create.
     */
    private val processHandler = DebugIpcProcessHandler()

    fun init(activity: BaseActivity) {
        // If the activity is already past create, the lifecycle still delivers ON_CREATE to the
        // new observer, so registration happens either way.
        activity.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        IpcService.registerProcessHandler("debug", processHandler)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        IpcService.unregisterProcessHandler("debug", processHandler)
    }
}

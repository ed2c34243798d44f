/*
 * Maps a service class name to its binder, or null when it has none.
 */
package com.tencent.router.core.service.ipc

import android.os.IBinder

interface IBinderPool {
    fun onBind(serviceClassName: String): IBinder?
}

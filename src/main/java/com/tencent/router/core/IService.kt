package com.tencent.router.core

import android.os.IBinder
import android.os.IInterface

/**
 * A service that Router registers and hands out; ServiceManager calls onCreate once an instance is
 * made and onDestroy when it is unregistered.
 */
interface IService {
    fun onCreate() {}

    fun onDestroy() {}

    /**
     * The binder that another process calls this service through (multi-process services).
     */
    fun asBinder(): IBinder? = null

    /**
     * Wraps a binder from another process in the interface this service is called through.
     */
    fun getInterface(binder: IBinder): IInterface? = null
}

/*
 * Callback contract through which an IPC result is delivered as a Bundle.
 */
package com.tencent.kandian.ipc

import android.os.Bundle

interface IpcCallback {
    fun onIpcCallback(bundle: Bundle)
}

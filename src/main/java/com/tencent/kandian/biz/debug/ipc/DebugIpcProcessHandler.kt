package com.tencent.kandian.biz.debug.ipc

import android.os.Bundle
import android.os.Message
import com.tencent.kandian.ipc.IpcProcessHandler

/**
 * The main process's side of the debug IPC page: request 100 is answered with the text it carries under "key", so
 * the page shows what made the round trip; other requests get no answer.
 */
class DebugIpcProcessHandler : IpcProcessHandler {
    override fun handleMessage(msg: Message): Bundle? {
        if (msg.what != REQUEST_ECHO) return null
        return Bundle().apply { putString(KEY, msg.data.getString(KEY)) }
    }

    companion object {
        const val REQUEST_ECHO = 100
        const val KEY = "key"
    }
}

/*
 * Contract for handling a Message and optionally producing a reply Bundle.
 */
package com.tencent.kandian.ipc

import android.os.Bundle
import android.os.Message

interface IpcProcessHandler {
    /**
     * A null return means no reply Bundle.
     */
    fun handleMessage(msg: Message): Bundle?
}

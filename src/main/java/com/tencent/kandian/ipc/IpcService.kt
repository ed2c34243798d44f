package com.tencent.kandian.ipc

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import java.util.concurrent.ConcurrentHashMap

/**
 * The main process's end of the app's IPC: a request from another process names its channel (PROCESS_NAME); the
 * handler registered for that channel answers it, and a non-null answer goes back to the sender with the request's
 * command and sequence number.
 */
class IpcService : Service() {
    private val messenger = Messenger(object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            val channel = msg.data?.getString(IpcConstant.PROCESS_NAME) ?: return
            val answer = handlers[channel]?.handleMessage(msg) ?: return
            answer.putLong(IpcConstant.SEQ_NUMBER, msg.data.getLong(IpcConstant.SEQ_NUMBER))
            try {
                msg.replyTo?.send(Message.obtain(null, msg.what).apply { data = answer })
            } catch (e: RemoteException) {
                IpcUtil.throwOnDebug(TAG, e)
            }
        }
    })

    override fun onBind(intent: Intent?): IBinder = messenger.binder

    companion object {
        private const val TAG = "IpcService"
        private val handlers = ConcurrentHashMap<String, IpcProcessHandler>()

        fun registerProcessHandler(name: String, handler: IpcProcessHandler) {
            handlers[name] = handler
        }

        /** Removes the handler only if it is still the one registered under the name. */
        fun unregisterProcessHandler(name: String, handler: IpcProcessHandler) {
            handlers.remove(name, handler)
        }
    }
}

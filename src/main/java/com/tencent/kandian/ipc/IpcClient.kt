/*
 * Runs the client side of a Messenger exchange with IpcService through one shared instance.
 * doBindService records the channel and binds. sendToService stamps each request with the channel
 * and a new sequence number, then either sends it or queues it until onServiceConnected flushes
 * the queue. Replies arrive on the main thread, where the sequence number picks the callback to
 * run. doUnbindService drops the binding, the queue and every callback still waiting.
 */
package com.tencent.kandian.ipc

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import java.util.concurrent.atomic.AtomicLong

/**
 * Another process's end of the app's IPC: binds to IpcService under a channel name and sends requests; each answer
 * goes to the callback of its request. Requests sent before the service is connected wait for it.
 */
class IpcClient private constructor() {
    private val seq = AtomicLong()
    /**
     * Keyed by sequence number; an entry is removed when its reply arrives, so each callback runs
     * at most once and a repeated reply finds nothing.
     */
    private val callbacks = HashMap<Long, IpcCallback>()
    /**
     * Guarded together with service by the lock on pending, so a request can't be queued after the
     * flush that should have sent it.
     */
    private val pending = ArrayList<Message>()
    private var service: Messenger? = null
    private var channel = ""
    private var context: Context? = null

    private val replies = Messenger(object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // A reply with no matching sequence number, or one whose request had no callback, is
            // dropped.
            val callback = synchronized(callbacks) { callbacks.remove(msg.data.getLong(IpcConstant.SEQ_NUMBER)) }
            callback?.onIpcCallback(msg.data)
        }
    })

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            val messenger = Messenger(binder)
            val waiting = synchronized(pending) {
                service = messenger
                // Copies and clears the queue inside the lock; the sends happen outside it.
                ArrayList(pending).also { pending.clear() }
            }
            waiting.forEach { send(messenger, it) }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            synchronized(pending) { service = null }
        }
    }

    fun doBindService(context: Context, name: String) {
        channel = name
        this.context = context.applicationContext
        context.applicationContext.bindService(Intent(context, IpcService::class.java), connection, Context.BIND_AUTO_CREATE)
    }

    fun sendToService(what: Int, bundle: Bundle, callback: IpcCallback?) {
        val number = seq.incrementAndGet()
        // Registered before the message goes out, so a fast reply can't miss its callback.
        if (callback != null) synchronized(callbacks) { callbacks[number] = callback }
        val message = Message.obtain(null, what).apply {
            // The caller's bundle is copied, so adding the channel and sequence number leaves it
            // unchanged.
            data = Bundle(bundle).apply {
                putString(IpcConstant.PROCESS_NAME, channel)
                putLong(IpcConstant.SEQ_NUMBER, number)
            }
            replyTo = replies
        }
        // Reads service and queues the message under one lock: a null service means not yet
        // connected, and the message waits in pending.
        val messenger = synchronized(pending) { service.also { if (it == null) pending.add(message) } }
        messenger?.let { send(it, message) }
    }

    fun doUnbindService() {
        context?.unbindService(connection)
        synchronized(pending) {
            service = null
            pending.clear()
        }
        synchronized(callbacks) { callbacks.clear() }
        context = null
    }

    private fun send(messenger: Messenger, message: Message) {
        try {
            messenger.send(message)
        } catch (e: RemoteException) {
            IpcUtil.throwOnDebug(TAG, e)
        }
    }

    companion object {
        private const val TAG = "IpcClient"

        @JvmField
        val INSTANCE = IpcClient()
    }
}

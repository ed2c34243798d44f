/*
 * Runs IpcClient and IpcService in one process. The service is created and its binder is
 * registered with the shadow application, so the client's bind resolves straight to it. An echo
 * handler on channel "echo" answers what 100 by appending "!" to the key, and it returns null for
 * any other what. The test sends one message of each kind, idles the main looper and expects only
 * "ping!". At the end it unbinds the singleton client and unregisters the handler.
 */
package com.tencent.kandian.ipc

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Message
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The app's IPC: a request sent on a channel reaches the handler registered for it in the service, and its answer
 * comes back to the request's own callback; a channel without a handler gets no answer.
 */
@RunWith(RobolectricTestRunner::class)
class IpcTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aRequestIsAnsweredByTheHandlerOfItsChannel() {
        val binder = Robolectric.buildService(IpcService::class.java).create().get().onBind(Intent())
        // Without this, binding to IpcService would not reach the binder created above.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, IpcService::class.java), binder)
        val echo = object : IpcProcessHandler {
            override fun handleMessage(msg: Message): Bundle? =
                if (msg.what == 100) Bundle().apply { putString("key", msg.data.getString("key") + "!") } else null
        }
        IpcService.registerProcessHandler("echo", echo)
        val answers = ArrayList<String?>()
        // The client is a singleton, so it stays bound until doUnbindService is called at the end.
        val client = IpcClient.INSTANCE
        client.doBindService(app, "echo")
        client.sendToService(100, Bundle().apply { putString("key", "ping") }, object : IpcCallback {
            override fun onIpcCallback(bundle: Bundle) {
                answers.add(bundle.getString("key"))
            }
        })
        client.sendToService(7, Bundle(), object : IpcCallback {
            override fun onIpcCallback(bundle: Bundle) {
                answers.add("unexpected")
            }
        })
        // Answers are delivered through the main looper, and idling it runs them before the
        // assertion.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf<String?>("ping!"), answers)
        client.doUnbindService()
        IpcService.unregisterProcessHandler("echo", echo)
    }
}

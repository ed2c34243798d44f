package com.tencent.kandian.push

import android.content.Intent
import com.tencent.android.tpush.XGPushBaseReceiver
import com.tencent.kandian.log.IReport
import com.tencent.kandian.log.QLog
import com.tencent.kandian.log.QLogEmptyImpl
import com.tencent.kandian.push.bridge.IPushBridge
import com.tencent.kandian.push.receiver.MessageReceiver
import com.tencent.kandian.push.util.AppGlobals
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * Push: a notification the push SDK shows reaches the app's receiver, is handed to the host's bridge and is kept in
 * the push database; a pass-through message goes to the bridge.
 */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    private val app = RuntimeEnvironment.getApplication()
    private val shownPages = ArrayList<String>()
    private val textMessages = ArrayList<String>()

    @Test
    fun aShownNotificationIsKeptAndAMessageGoesToTheBridge() {
        System.setProperty("kandian.aegis.url", "http://127.0.0.1:9/collect")
        QLog.init(QLogEmptyImpl(), object : IReport {
            override fun report(event: String, params: Map<String, String>) {}
        })
        AppGlobals.instance = app
        val manager = PushManager.get(app)
        manager.setPushBridge(object : IPushBridge {
            override fun uploadLog() {}
            override fun getKanDianId(): Long = 10001L
            override fun showToast(msg: String) {}
            override fun handleTextMessage(customContent: String) { textMessages.add(customContent) }
            override fun onNotificationShowedResult(uriString: String) { shownPages.add(uriString) }
        })
        manager.initDataBase()
        val deadline = System.currentTimeMillis() + 10_000
        while (runCatching { manager.getMessageRepository() }.isFailure && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
        }

        MessageReceiver().onReceive(app, Intent(XGPushBaseReceiver.ACTION_SHOW_RESULT)
            .putExtra("msg_id", 4242L)
            .putExtra("title", "Evening news")
            .putExtra("activity", "kandianapi://readinjoy/open?target=1"))
        MessageReceiver().onReceive(app, Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE)
            .putExtra("custom_content", "{\"cmd\":102}"))

        var kept: String? = null
        while (kept == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
            kept = runBlocking { manager.getMessageRepository().getMessage("4242") }?.title
        }
        assertEquals("Evening news", kept)
        assertEquals(listOf("kandianapi://readinjoy/open?target=1"), shownPages)
        assertEquals(listOf("{\"cmd\":102}"), textMessages)
    }
}

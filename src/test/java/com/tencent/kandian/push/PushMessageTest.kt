/*
 * Sets up the app's PushManager with a recording IPushBridge, then feeds Intents straight into
 * MessageReceiver.onReceive. A show-result intent should reach onNotificationShowedResult with its
 * activity URI and be stored in the message repository. A push-message intent should pass its
 * custom_content to handleTextMessage. start waits until the message repository can be fetched,
 * and kept polls the repository until a chosen field of a stored message is non-null. The second
 * test feeds a click result, built by reflection, to the manager and checks that the stored action
 * type moves away from 1.
 */
package com.tencent.kandian.push

import android.content.Intent
import com.tencent.android.tpush.NotificationAction
import com.tencent.android.tpush.XGPushBaseReceiver
import com.tencent.android.tpush.XGPushClickedResult
import com.tencent.kandian.log.IReport
import com.tencent.kandian.log.QLog
import com.tencent.kandian.log.QLogEmptyImpl
import com.tencent.kandian.push.bridge.IPushBridge
import com.tencent.kandian.push.bridge.IPushManager
import com.tencent.kandian.push.models.Message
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
    /**
     * JUnit makes a new instance per test, so both lists start empty in each test.
     */
    private val shownPages = ArrayList<String>()
    private val textMessages = ArrayList<String>()

    @Test
    fun aShownNotificationIsKeptAndAMessageGoesToTheBridge() {
        val manager = start()

        MessageReceiver().onReceive(app, Intent(XGPushBaseReceiver.ACTION_SHOW_RESULT)
            .putExtra("msg_id", 4242L)
            .putExtra("title", "Evening news")
            .putExtra("activity", "kandianapi://readinjoy/open?target=1"))
        MessageReceiver().onReceive(app, Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE)
            .putExtra("custom_content", "{\"cmd\":102}"))

        // Storage happens off the calling thread, so kept waits for the stored title.
        assertEquals("Evening news", kept(manager, "4242") { it.title })
        assertEquals(listOf("kandianapi://readinjoy/open?target=1"), shownPages)
        assertEquals(listOf("{\"cmd\":102}"), textMessages)
    }

    @Test
    fun aClickOnAKeptNotificationIsRecordedOnIt() {
        val manager = start()
        MessageReceiver().onReceive(app, Intent(XGPushBaseReceiver.ACTION_SHOW_RESULT).putExtra("msg_id", 4343L)
            .putExtra("activity", "kandianapi://readinjoy/open?target=1").putExtra("action_type", 1))
        // The action_type extra of 1 is what the stored notificationActionType holds after the
        // show.
        assertEquals(1, kept(manager, "4343") { it.notificationActionType })
        // getDeclaredMethod with isAccessible reaches fromIntent even when it is not public, and
        // the null receiver calls it as a static method.
        manager.onNotificationClickedResult(XGPushClickedResult::class.java.getDeclaredMethod("fromIntent", Intent::class.java)
            .apply { isAccessible = true }.invoke(null, Intent().putExtra("msg_id", 4343L)) as XGPushClickedResult)
        // takeIf turns a value still equal to 1 into null, so kept keeps polling until the click
        // is stored, or gives null after 10 s.
        assertEquals(NotificationAction.clicked.type.toInt(), kept(manager, "4343") { it.notificationActionType.takeIf { t -> t != 1 } })
    }

    /** The push manager as the app sets it up, its database ready. */
    private fun start(): IPushManager {
        System.setProperty("kandian.aegis.url", "http://127.0.0.1:9/collect")
        QLog.init(QLogEmptyImpl(), object : IReport {
            override fun report(event: String, params: Map<String, String>) {}
        })
        // Set before PushManager.get, which is given the same application.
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
        // getMessageRepository throws until initDataBase has finished, so this polls every 50 ms
        // for up to 10 s; after the deadline the manager is returned anyway.
        while (runCatching { manager.getMessageRepository() }.isFailure && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
        }
        return manager
    }

    /** [field] of the stored message [msgId] once it is there and not null (10 s at most). */
    private fun <T> kept(manager: IPushManager, msgId: String, field: (Message) -> T?): T? {
        val deadline = System.currentTimeMillis() + 10_000
        var value: T? = null
        // value stays null while the message is missing or the field is null, so the loop covers
        // both a late insert and a late update.
        while (value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
            // getMessage is a suspend call, hence runBlocking; a missing message gives null
            // through ?.let.
            value = runBlocking { manager.getMessageRepository().getMessage(msgId) }?.let(field)
        }
        return value
    }
}

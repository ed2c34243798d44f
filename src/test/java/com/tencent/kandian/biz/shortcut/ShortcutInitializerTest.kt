/*
 * Checks that a remote-config answer puts the launcher's search shortcut up. The fake WNS server
 * answers command 0xbf8 with a single config (id 469, version 1), and signing in as a visitor
 * triggers the fetch. awaitIo then polls the dynamic shortcuts in 10 ms steps until "searchPage"
 * exists. The test then checks that the shortcut's intent has the target query parameter "19".
 */
package com.tencent.kandian.biz.shortcut

import androidx.core.content.pm.ShortcutManagerCompat
import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.awaitIo
import com.tencent.kandian.signInAsVisitor
import kotlinx.coroutines.delay
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** On login the app fetches its remote config (WNS 0xbf8); the publisher config (469) puts the launcher's search shortcut up. */
@RunWith(RobolectricTestRunner::class)
class ShortcutInitializerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val wns = FakeWnsServer()

    @After
    fun tearDown() = wns.close()

    @Test
    fun publisherConfigPutsTheSearchShortcut() {
        // The handler's reply is a JSON object holding a configs array, returned as bytes.
        wns.handlers["oidbv2://0xbf8/0"] = {
            val config = JSONObject().put("id", 469).put("version", 1).put("content", "<enable_upload_video>0</enable_upload_video>")
            JSONObject().put("configs", JSONArray().put(config)).toString().toByteArray()
        }
        wns.signInAsVisitor()
        awaitIo { while (ShortcutManagerCompat.getDynamicShortcuts(app).none { it.id == "searchPage" }) delay(10) }

        // single() also requires that exactly one shortcut has this id.
        val search = ShortcutManagerCompat.getDynamicShortcuts(app).single { it.id == "searchPage" }
        assertEquals("19", search.intent.data!!.getQueryParameter("target"))
    }
}

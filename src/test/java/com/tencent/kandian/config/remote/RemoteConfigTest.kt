/*
 * Drives RemoteConfig's Aladdin layer with an in-test sender instead of a network channel. init
 * installs a sender that checks the command is 0xbf8, records each request body as JSON and calls
 * back at once with the given result code and configs. The first test reads the defaults, runs one
 * update and checks the uid sent, that the handler for 528 got its parsed pairs, and that the
 * readers for 528 and 401 see the new values. The second test shows that an error answer keeps the
 * values of the earlier good answer.
 */
package com.tencent.kandian.config.remote

import com.tencent.kandian.config.ILogger
import com.tencent.kandian.config.remote.adapter.AladdinRemoteResponse
import com.tencent.kandian.config.remote.legacy.IAladdinConfigHandler
import com.tencent.kandian.repo.aladdin.Config401
import com.tencent.kandian.repo.aladdin.Config528
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    /**
     * A logger that discards every message.
     */
    private val logger = object : ILogger {
        override fun d(tag: String, msg: String) {}
        override fun i(tag: String, msg: String) {}
        override fun e(tag: String, msg: String, t: Throwable?) {}
    }

    /** Answers each update request with code and the configs given, as the server behind the channel would. */
    private fun init(code: Int, configs: JSONArray, requests: MutableList<JSONObject>) {
        // The uid supplier gives "10001", and the sender returns 1L for each request.
        RemoteConfig.initAladdin(RuntimeEnvironment.getApplication(), { "10001" }, "3.2.6", logger) { cmd, body, cb ->
            assertEquals("oidbv2://0xbf8/0", cmd)
            requests += JSONObject(String(body))
            // The callback runs before the sender returns, so each requestForAladdinUpdate has
            // finished applying the answer when it returns.
            cb(AladdinRemoteResponse(1, code, "", JSONObject().put("configs", configs).toString().toByteArray()))
            1L
        }
    }

    @Test
    fun receivedConfigIsReadThroughItsReaderAndHandedToTheHandler() {
        val requests = mutableListOf<JSONObject>()
        val received = mutableListOf<Map<String, String>>()
        // Two configs arrive in one answer: 528 at version 2 and 401 at version 1, with their
        // values as tagged content.
        init(0, JSONArray().put(JSONObject().put("id", 528).put("version", 2).put("content", "<is_color_user>0</is_color_user>"))
            .put(JSONObject().put("id", 401).put("version", 1).put("content", "<default_tab>video</default_tab><tab_style>1</tab_style>")), requests)
        RemoteConfig.registerAladdinConfigHandler(528, object : IAladdinConfigHandler {
            // configs holds the parsed tag-to-value pairs of config 528; returning true reports
            // that it was handled.
            override fun onReceiveConfig(configId: Int, version: Int, configs: MutableMap<String, String>): Boolean {
                received += configs
                return true
            }
            override fun onWipeConfig(configId: Int) {}
        })
        // Before any update the readers give their defaults: 1 for isColorUser and "" for
        // defaultTab.
        assertEquals(1, RemoteConfig.get(Config528::class.java).isColorUser())
        assertEquals("", RemoteConfig.get(Config401::class.java).defaultTab())

        RemoteConfig.requestForAladdinUpdate()

        assertEquals("10001", requests.single().getString("uid"))
        // The handler for 528 received only 528's pairs, not those of 401.
        assertEquals(listOf(mapOf("is_color_user" to "0")), received)
        assertEquals(0, RemoteConfig.get(Config528::class.java).isColorUser())
        // 401 has no handler of the app's: the SDK keeps it, and its reader sees it.
        assertEquals("video", RemoteConfig.get(Config401::class.java).defaultTab())
        assertEquals(1, RemoteConfig.get(Config401::class.java).tabStyle())
    }

    @Test
    fun anErrorAnswerLeavesTheStoredValues() {
        val requests = mutableListOf<JSONObject>()
        // The first answer is a good one (code 0), so version 3 with is_color_user 0 is stored.
        init(0, JSONArray().put(JSONObject().put("id", 528).put("version", 3).put("content", "<is_color_user>0</is_color_user>")), requests)
        RemoteConfig.registerAladdinConfigHandler(528, object : IAladdinConfigHandler {
            override fun onReceiveConfig(configId: Int, version: Int, configs: MutableMap<String, String>) = true
            override fun onWipeConfig(configId: Int) {}
        })
        RemoteConfig.requestForAladdinUpdate()
        // The second answer has code -1 and would set version 4 with is_color_user 1.
        init(-1, JSONArray().put(JSONObject().put("id", 528).put("version", 4).put("content", "<is_color_user>1</is_color_user>")), requests)
        RemoteConfig.requestForAladdinUpdate()
        // The value from version 3 is still read after the error answer.
        assertEquals(0, RemoteConfig.get(Config528::class.java).isColorUser())
        // The last request carried version 3, the stored version from the good answer.
        assertEquals(3, requests.last().getJSONArray("configs").getJSONObject(0).getInt("version"))
    }
}

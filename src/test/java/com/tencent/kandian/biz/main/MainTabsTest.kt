/*
 * Tests that build MainActivity only after the fake server has served one remote config entry and
 * RemoteConfig reports it. They then find tab views by their content description and check which
 * fragments are resumed or visible after taps. mainScreenWith fixes the order: register the config
 * handler, sign in, wait for the config, then build the screen. fragments walks the whole fragment
 * tree so that nested pages can be found. Each test opens its own FakeWnsServer with a distinct
 * kdId and closes it through use.
 */
package com.tencent.kandian.biz.main

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.R
import com.tencent.kandian.awaitIo
import com.tencent.kandian.base.app.ui.FlutterChannelFragment
import com.tencent.kandian.biz.main.fragment.ViolaChannelFragment
import com.tencent.kandian.config.remote.RemoteConfig
import com.tencent.kandian.repo.aladdin.Config401
import com.tencent.kandian.repo.aladdin.Config566
import com.tencent.kandian.signInAsVisitor
import com.tencent.kandian.tap
import kotlinx.coroutines.delay
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/**
 * The tabs that only remote config shows: the main screen's Tools tab (config 566) and the Homepage's Community and
 * Video sub-tabs (config 401), each reached by a tap. Each test signs in under its own id: the tab lists are kept per id.
 */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {
    /** Signs in with the config server answering config [id] with [content], and starts the main screen. */
    private fun mainScreenWith(wns: FakeWnsServer, id: Int, content: String, received: () -> String): ActivityController<MainActivity> {
        // Answers with {"configs":[{"id":id,"version":1,"content":content}]}, one entry per call.
        wns.handlers["oidbv2://0xbf8/0"] = {
            val config = JSONObject().put("id", id).put("version", 1).put("content", content)
            JSONObject().put("configs", JSONArray().put(config)).toString().toByteArray()
        }
        wns.signInAsVisitor()
        // Polls every 10 ms until the read-back config is non-empty, so the activity is built only
        // after the config has arrived.
        awaitIo { while (received().isEmpty()) delay(10) }
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /**
     * Depth-first, with each parent before its children. Child managers are read only for added
     * fragments, because AndroidX throws for a fragment that is not attached to a host.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + if (it.isAdded) fragments(it.childFragmentManager) else emptyList() }

    /**
     * single fails the test when no child, or more than one child, carries the label.
     */
    private fun tab(bar: ViewGroup, label: String): View =
        (0 until bar.childCount).map { bar.getChildAt(it) }.single { it.contentDescription == label }

    @Test
    fun theToolsTabOfTheRemoteConfigShowsItsFlutterPageWhenTapped() = FakeWnsServer(kdId = 5005).use { wns ->
        val main = mainScreenWith(wns, 566, """<tab_config>[{"tabId":1},{"tabId":2},{"tabId":5}]</tab_config>""") {
            RemoteConfig.get(Config566::class.java).tabConfig()
        }.get()
        val tools = tab(main.findViewById(R.id.main_tab_layout), main.getString(R.string.tools_tab_title))
        val page = fragments(main.supportFragmentManager).filterIsInstance<FlutterChannelFragment>()
            .single { it.getBusinessDescription() == "BaseFlutterChannelFragment_ToolsTab" }
        assertEquals(false, page.isResumed)

        tap(tools)
        // The three checks are compared as one list, so a failure shows all of them together.
        assertEquals(listOf(true, true, true), listOf(tools.isSelected, page.isResumed, page.requireView().isShown))
    }

    @Test
    fun communityAndVideoSubTabsOfTheRemoteConfigShowTheirViolaPagesWhenTapped() = FakeWnsServer(kdId = 5006).use { wns ->
        val tabs = """{"tabs_info":[{"id":0,"immersive":0},{"id":41729,"immersive":1,"name":"Community"},
            |{"id":41726,"immersive":1,"name":"Video"}]}""".trimMargin()
        val screen = mainScreenWith(wns, 401, "<tab_info>$tabs</tab_info>") { RemoteConfig.get(Config401::class.java).tabInfo() }
        val main = screen.get()
        val bar = main.findViewById<HomepageTabNavigationBar>(R.id.navigation_layout).tabLayout.topTabLayout
        val viola = fragments(main.supportFragmentManager).filterIsInstance<ViolaChannelFragment>()
        // Each registry URL must match exactly one Viola fragment, in the order COMMUNITY then
        // VIDEO.
        val pages = listOf(MainTabRegistry.ViolaUrl.COMMUNITY_TAB, MainTabRegistry.ViolaUrl.VIDEO_TAB).map { url -> viola.single { it.channelUrl == url } }
        assertEquals(listOf(false, false), pages.map { it.violaInstance.isPageVisiable })
        tap(tab(bar, "Community"))
        // Tapping one sub-tab makes only its page visible, and the next tap moves visibility to
        // the other page.
        assertEquals(listOf(true, false), pages.map { it.violaInstance.isPageVisiable })
        tap(tab(bar, "Video"))
        assertEquals(listOf(false, true), pages.map { it.violaInstance.isPageVisiable })

        // the screen made again (a rotation): the Video page, selected when saved, comes back from its saved state
        val restored = fragments(screen.recreate().get().supportFragmentManager).filterIsInstance<ViolaChannelFragment>()
        // A count of exactly 1 rules out a restored Video page plus a newly made copy.
        assertEquals(1, restored.count { it.channelUrl == MainTabRegistry.ViolaUrl.VIDEO_TAB })
    }
}

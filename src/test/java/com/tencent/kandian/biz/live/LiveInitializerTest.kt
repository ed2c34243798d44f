/*
 * Checks the glue between the app and the live SDK. After LiveInitializer.onCreate, the SDK's
 * engine serves the app's WNS service, and entering a room opens the app's audience activity with
 * the room id. The SDK's module builders, keyed by page type, produce the app's module sets. Each
 * test calls onCreate itself before touching the SDK, since every registration read later comes
 * from it. Module sets are built and their create hooks called by hand, and the resulting module
 * lists are inspected by type.
 */
package com.tencent.kandian.biz.live

import com.tencent.falco.base.libapi.wns.WnsInterface
import com.tencent.ilive.EnterRoomConfig
import com.tencent.ilive.LiveSDK
import com.tencent.ilive.audiencepages.room.bizmodule.GiftPanelModule
import com.tencent.ilive.base.page.PageType
import com.tencent.ilive.config.UIConfig
import com.tencent.ilive.enginemanager.BizEngineMgr
import com.tencent.kandian.biz.live.activity.RIJAudienceRoomActivity
import com.tencent.kandian.biz.live.activity.RIJLivePrepareActivity
import com.tencent.kandian.biz.live.bizmodule.RIJAudienceBizModuleBuilder
import com.tencent.kandian.biz.live.bizmodule.RIJLivePreparePortraitBootModules
import com.tencent.kandian.biz.live.bizmodule.RIJSwitchGiftModule
import com.tencent.kandian.biz.live.preparelive.PrepareLive
import com.tencent.ilive.pages.liveprepare.LivePrepareLandscapeBootModules
import com.tencent.ilive.pages.liveprepare.bizmodule.MirrorButtonModule
import android.app.Activity
import android.os.Bundle
import org.robolectric.Robolectric
import com.tencent.kandian.biz.live.service.base.WnsService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Live glue: the app starts the live SDK with its own services, and a room opens the app's room activity. */
@RunWith(RobolectricTestRunner::class)
class LiveInitializerTest {

    @Test
    fun liveSdkRunsOnTheAppsServicesAndOpensItsRoomActivity() {
        val app = RuntimeEnvironment.getApplication()
        LiveInitializer().onCreate(app, app.packageName)

        // The SDK looks the service up by its interface, and the check is by type: it must find
        // the app's own WnsService implementation.
        assertTrue(BizEngineMgr.getInstance().liveEngine.getService(WnsInterface::class.java) is WnsService)

        // The room id 42 must reach the started intent under the key "roomid". The read's default
        // of 0 would expose a missing extra.
        LiveSDK.enterLive(app, EnterRoomConfig().apply { roomId = 42L })
        val started = shadowOf(app).nextStartedActivity
        assertEquals(RIJAudienceRoomActivity::class.java.name, started.component?.className)
        assertEquals(42L, started.getLongExtra("roomid", 0L))
    }

    @Test
    fun audienceRoomGetsTheAppsModuleSetWithItsOwnGiftModules() {
        val app = RuntimeEnvironment.getApplication()
        LiveInitializer().onCreate(app, app.packageName)

        val audience = PageType.LIVE_ROOM_AUDIENCE.value
        // The map is keyed by page type, and its value is looked up again by the same type before
        // build. No bundle is passed.
        val modules = UIConfig.bizModulesConfigMap[audience]!!.get(audience).build(null)
        // Both create hooks run before the list is read, so modules added by either one appear in
        // it.
        modules.onCreateNormalBizModules()
        modules.onCreateTopBizModules()

        val gifts = modules.bizModules.filterIsInstance<GiftPanelModule>()
        // Both app classes subclass the SDK's GiftPanelModule, which is why filterIsInstance finds
        // them. Exactly two are expected: RIJGiftPanelModule first, then
        // RIJLandAudGiftPanelModule.
        assertEquals(2, gifts.size)
        assertTrue(gifts[0] is RIJAudienceBizModuleBuilder.RIJGiftPanelModule)
        assertTrue(gifts[1] is RIJAudienceBizModuleBuilder.RIJLandAudGiftPanelModule)
        assertTrue(modules.bizModules.any { it is RIJAudienceBizModuleBuilder.RIJReportNotifyModule })
    }

    @Test
    fun startingALiveOpensTheAppsPreparePageWithItsModuleSet() {
        val app = RuntimeEnvironment.getApplication()
        LiveInitializer().onCreate(app, app.packageName)

        val prepare = PageType.LIVE_PREPARE_TEMPLATE.value
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        PrepareLive.requestPermissionAndOpenPreview() // the "+" dialog's live entry
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(RIJLivePrepareActivity::class.java.name, started.component?.className)
        // The read defaults to false, so this passes only if the prepare intent carries the extra
        // set to true.
        assertTrue(started.getBooleanExtra("key_permission_request_onstart", false))

        // Portrait gets the app's set (its own gift switch, no mirror button); landscape the SDK's.
        val builder = UIConfig.bizModulesConfigMap[prepare]!!.get(prepare)
        // The same builder yields different classes depending on the bundle. Null gives
        // RIJLivePreparePortraitBootModules. A bundle with screen_orientation_landscape set to
        // true gives LivePrepareLandscapeBootModules.
        val portrait = builder.build(null)
        assertTrue(portrait is RIJLivePreparePortraitBootModules)
        portrait.onCreateNormalBizModules()
        assertTrue(portrait.bizModules.any { it is RIJSwitchGiftModule })
        assertTrue(portrait.bizModules.none { it is MirrorButtonModule })
        val landscape = builder.build(Bundle().apply { putBoolean("screen_orientation_landscape", true) })
        assertTrue(landscape is LivePrepareLandscapeBootModules)
    }
}

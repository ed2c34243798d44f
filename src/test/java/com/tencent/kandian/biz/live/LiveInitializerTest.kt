package com.tencent.kandian.biz.live

import com.tencent.falco.base.libapi.wns.WnsInterface
import com.tencent.ilive.EnterRoomConfig
import com.tencent.ilive.LiveSDK
import com.tencent.ilive.audiencepages.room.bizmodule.GiftPanelModule
import com.tencent.ilive.base.page.PageType
import com.tencent.ilive.config.UIConfig
import com.tencent.ilive.enginemanager.BizEngineMgr
import com.tencent.kandian.biz.live.activity.RIJAudienceRoomActivity
import com.tencent.kandian.biz.live.bizmodule.RIJAudienceBizModuleBuilder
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

        assertTrue(BizEngineMgr.getInstance().liveEngine.getService(WnsInterface::class.java) is WnsService)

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
        val modules = UIConfig.bizModulesConfigMap[audience]!!.get(audience).build(null)
        modules.onCreateNormalBizModules()
        modules.onCreateTopBizModules()

        val gifts = modules.bizModules.filterIsInstance<GiftPanelModule>()
        assertEquals(2, gifts.size)
        assertTrue(gifts[0] is RIJAudienceBizModuleBuilder.RIJGiftPanelModule)
        assertTrue(gifts[1] is RIJAudienceBizModuleBuilder.RIJLandAudGiftPanelModule)
        assertTrue(modules.bizModules.any { it is RIJAudienceBizModuleBuilder.RIJReportNotifyModule })
    }
}

/*
 * Prepares and opens the live prepare page and reads the current anchor and applied room data back
 * from the live SDK. openPreview first sets up the filter, beauty and magic effects. It then
 * refreshes login or starts the media SDK, configures the commodity feature from remote config and
 * opens the page on the top activity. The getters read the login and start-live services from the
 * user engine and return an empty string or null when a service or its data is absent.
 */
package com.tencent.kandian.biz.live.preparelive

import android.content.Intent
import com.tencent.falco.base.libapi.login.LoginServiceInterface
import com.tencent.ilive.LiveSDK
import com.tencent.ilive.base.page.PageType
import com.tencent.ilive.enginemanager.BizEngineMgr
import com.tencent.ilivesdk.livestartcustomerconfigservice_interface.LiveStartCusConfServiceInterface
import com.tencent.ilivesdk.startliveserviceinterface.StartLiveServiceInterface
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.wns.WnsConfig
import com.tencent.kandian.biz.live.data.effect.BeautyMaterialGenerator
import com.tencent.kandian.biz.live.data.effect.FilterMaterialGenerator
import com.tencent.kandian.biz.live.data.effect.MagicMaterialGenerator
import com.tencent.kandian.biz.live.service.host.HostLoginImp
import com.tencent.kandian.config.remote.RemoteConfig
import com.tencent.kandian.repo.aladdin.Config579
import com.tencent.kandian.repo.live.LivePermissionRepo

object PrepareLive {
    private const val GOODS_URL = "https://shop.example/h5/eshop/index.html?from=live"
    private const val GOODS_TEST_URL = "https://test.shop.example/h5/eshop/index.html?from=live"

    fun requestPermissionAndOpenPreview() {
        LivePermissionRepo.requestLivePermission()
        openPreview()
    }

    /**
     * The returned intent becomes the page intent passed to LiveSDK.startLive in openPreview.
     */
    fun createIntent(): Intent {
        val intent = Intent().apply {
            this.putExtra("key_permission_request_onstart", true)
        }
        return intent
    }

    fun openPreview() {
        FilterMaterialGenerator.initFilterEffect()
        BeautyMaterialGenerator.initBeautyEffect(KanDianApplication.getRuntime().appContext)
        MagicMaterialGenerator.initMagicEffect(KanDianApplication.getRuntime().appContext)

        // When the user is not logged in, only a login refresh is started and the media SDK is not
        // touched in this call; when logged in, the media SDK is initialized only if it has not
        // been yet.
        if (!LiveSDK.userEngine.loginSuccess()) {
            HostLoginImp.refreshLogin()
        } else {
            if (!LiveSDK.userEngine.avInitSuccess()) {
                LiveSDK.userEngine.enginLogic.initMediaSdk()
            }
        }

        // Only the value 1 enables commodities; any other value disables them and sets an empty
        // goods URL, which clears a setting left by an earlier call.
        if (RemoteConfig.get(Config579::class.java).liveShopEnable() == 1) {
            LiveSDK.userEngine.getService(LiveStartCusConfServiceInterface::class.java)
                    .setCommodityEnabled(true)
            // The test shop URL is used when the WNS config selects the test environment.
            LiveSDK.userEngine.getService(LiveStartCusConfServiceInterface::class.java)
                    .setGoodsUrl(if (WnsConfig.useTestEnv) GOODS_TEST_URL else GOODS_URL)
        } else {
            LiveSDK.userEngine.getService(LiveStartCusConfServiceInterface::class.java)
                    .setCommodityEnabled(false)
            LiveSDK.userEngine.getService(LiveStartCusConfServiceInterface::class.java)
                    .setGoodsUrl("")
        }

        // The page opens only after the effect, login and commodity setup above has been issued.
        LiveSDK.startLive(KanDianApplication.getRuntime().topActivity, PageType.LIVE_PREPARE_TEMPLATE.value, createIntent())
    }

    fun getLiveAnchorId(): String {
        val userEngine = BizEngineMgr.getInstance().userEngine
        // Returns the logged-in uid as a string, or an empty string when the engine, login service
        // or login info is missing.
        return if (userEngine?.getService(LoginServiceInterface::class.java) != null && userEngine.getService(LoginServiceInterface::class.java)!!.loginInfo != null) {
            userEngine.getService(LoginServiceInterface::class.java).loginInfo.uid.toString()
        } else {
            ""
        }
    }

    fun getLiveProgramId(): String? {
        // Null means the start-live service is unavailable or no live has been applied for yet, and the room info
        // fields are passed through unchanged.
        val service = BizEngineMgr.getInstance().userEngine.getService(StartLiveServiceInterface::class.java) ?: return null
        return service.liveApplyRoomInfo?.programId
    }

    /**
     * Uses the same lookup as getLiveProgramId and also returns null when no applied room info is
     * held.
     */
    fun getLiveRoomId(): Long? {
        val service = BizEngineMgr.getInstance().userEngine.getService(StartLiveServiceInterface::class.java) ?: return null
        return service.liveApplyRoomInfo?.roomId
    }

    fun getLiveRoomName(): String? {
        val service = BizEngineMgr.getInstance().userEngine.getService(StartLiveServiceInterface::class.java) ?: return null
        return service.liveApplyRoomInfo?.roomName
    }
}

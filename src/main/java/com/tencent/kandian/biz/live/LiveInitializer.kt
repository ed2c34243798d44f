/*
 * Sets up the live-streaming SDK when the app process starts and keeps its login state in step
 * with the host app's login and logout. On create, a LiveConfig is filled with app identifiers,
 * service builders, UI components and per-page business modules, handed to LiveSDK.init, and then
 * activity pages and live cases are registered with their factories. On login, the SDK is logged
 * out, fresh login data is requested, and a coroutine re-requests it on a timer. On logout, that
 * timer is cancelled. The timer job is shared between the login and logout paths and is only read
 * or written inside coroutines launched on mainScope.
 */
package com.tencent.kandian.biz.live

import android.content.Context

import com.tencent.falco.base.libapi.crash.CrashInterface
import com.tencent.falco.base.libapi.effect.sticker.StickerStoreServiceInterface
import com.tencent.falco.base.libapi.hostproxy.HostProxyInterface
import com.tencent.falco.base.libapi.log.LogInterface
import com.tencent.falco.base.libapi.qqsdk.QQSdkInterface
import com.tencent.falco.base.libapi.wns.WnsInterface
import com.tencent.falco.base.libapi.wxsdk.WxSdkInterface
import com.tencent.ilive.LiveConfig
import com.tencent.ilive.LiveSDK
import com.tencent.ilive.base.bizmodule.BizModulesConfig
import com.tencent.ilive.base.component.CustomComponentConfig
import com.tencent.ilive.base.page.PageFactory
import com.tencent.ilive.base.page.PageType
import com.tencent.ilive.base.page.config.ActivityConfig
import com.tencent.ilive.base.page.config.FragmentConfig
import com.tencent.ilive.commoditycomponent_interface.CommodityComponent
import com.tencent.ilive.giftpanelcomponent_interface.GiftPanelComponent
import com.tencent.ilive.sharecomponent_interface.ShareComponent
import com.tencent.ilive.uicomponent.minicardcomponent_interface.MiniCardComponent
import com.tencent.ilivesdk.beautyfilterservice_interface.BeautyFilterServiceInterface
import com.tencent.ilivesdk.domain.factory.LiveCaseConfig
import com.tencent.ilivesdk.domain.factory.LiveCaseFactory
import com.tencent.ilivesdk.domain.factory.LiveCaseType
import com.tencent.ilivesdk.liveconfigservice_interface.LiveConfigServiceInterface
import com.tencent.ilivesdk.minicardservice_interface.MiniCardServiceInterface
import com.tencent.ilivesdk.uicustomservice_interface.UICustomServiceInterface
import com.tencent.kandian.BuildConfig
import com.tencent.kandian.base.app.BaseInitializer
import com.tencent.kandian.base.app.application
import com.tencent.kandian.base.report.ReportInitializer
import com.tencent.kandian.base.wns.WnsConfig
import com.tencent.kandian.biz.live.activity.RIJAnchorRoomActivity
import com.tencent.kandian.biz.live.activity.RIJAudienceRoomActivity
import com.tencent.kandian.biz.live.activity.RIJLandScapeRoomActivity
import com.tencent.kandian.biz.live.activity.RIJLivePrepareActivity
import com.tencent.kandian.biz.live.activity.RIJScreenCapRoomActivity
import com.tencent.kandian.biz.live.bizmodule.RIJAnchorRoomBizModulesBuilder
import com.tencent.kandian.biz.live.bizmodule.RIJAudienceBizModuleBuilder
import com.tencent.kandian.biz.live.bizmodule.RIJLivePrepareModuleBuilder
import com.tencent.kandian.biz.live.bizmodule.RIJScreenCapRoomBizModuleBuilder
import com.tencent.kandian.biz.live.service.base.CrashServiceBuilder
import com.tencent.kandian.biz.live.service.base.CustomLogServiceBuilder
import com.tencent.kandian.biz.live.service.base.RIJBeautyFilterServiceBuilder
import com.tencent.kandian.biz.live.service.base.RIJLiveConfigServiceBuilder
import com.tencent.kandian.biz.live.service.base.RIJQQSdkBuilder
import com.tencent.kandian.biz.live.service.base.RIJWxSdkBuilder
import com.tencent.kandian.biz.live.service.base.WnsServiceBuilder
import com.tencent.kandian.biz.live.service.custom.RIJMiniCardServiceBuilder
import com.tencent.kandian.biz.live.service.custom.RIJRequestFollowCase
import com.tencent.kandian.biz.live.service.custom.RIJUICustomBuilder
import com.tencent.kandian.biz.live.service.custom.stickerstore.CustomStickerStoreServiceBuilder
import com.tencent.kandian.biz.live.service.host.HostLoginImp
import com.tencent.kandian.biz.live.service.host.HostProxyBuilder
import com.tencent.kandian.biz.live.uicomponent.RIJCommodityCreateBuilder
import com.tencent.kandian.biz.live.uicomponent.RIJGiftPanelCreateBuilder
import com.tencent.kandian.biz.live.uicomponent.share.RIJShareBuilder
import com.tencent.kandian.biz.live.util.LiveConfigConstants
import com.tencent.kandian.biz.live.service.custom.minicard.RIJMiniCardCreateBuilder
import com.tencent.kandian.biz.opentelemetry.OpenTelemetryInitializer
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.live.LivePermissionRepo
import com.tencent.kandian.startup.annotation.AppInitializer
import com.tencent.livesdk.servicefactory.ServiceScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Lists OpenTelemetryInitializer and ReportInitializer as dependencies of this startup step.
 * onCreate, onLogin and onLogout are overrides that BaseInitializer's callers invoke.
 */
@AppInitializer(dependencies = [OpenTelemetryInitializer::class, ReportInitializer::class])
class LiveInitializer : BaseInitializer() {
  /**
   * MainScope pairs a SupervisorJob with Dispatchers.Main. Every coroutine here therefore runs on
   * the main thread, and the check-then-assign on updateLoginDataTask cannot interleave with the
   * cancel in onLogout.
   */
  private val mainScope: CoroutineScope = MainScope()

  /**
   * Holds the current refresh loop. It is null until the first login and is never reset to null;
   * it is only cancelled.
   */
  private var updateLoginDataTask: Job? = null

  /**
   * The superclass runs first, then the whole SDK configuration is built in a single pass.
   */
  override fun onCreate(context: Context, processName: String) {
    super.onCreate(context, processName)
    init()
  }

  override fun onLogin() {
    super.onLogin()
    // The SDK is logged out before new login data is requested. The no-login observer then asks
    // HostLoginImp again each time the SDK reports a reason.
    LiveSDK.logout()
    HostLoginImp.requestLoginData()
    LiveSDK.setNoLoginObserver {
      QLog.i(TAG, "[onLoginObserver] noLoginReason = $it")
      HostLoginImp.requestLoginData()
    }
    // Each login also asks for live permission and starts a new refresh loop.
    LivePermissionRepo.requestLivePermission()
    updateLoginData()
  }

  override fun onLogout() {
    super.onLogout()
    // The cancel is done inside a main-scope coroutine, so it is ordered with the assignment made
    // in updateLoginData.
    mainScope.launch {
      updateLoginDataTask?.cancel()
    }
  }

  // Periodically refreshes the login data while logged in
  private fun updateLoginData() {
    mainScope.launch {
      // Any earlier loop is cancelled first, so repeated onLogin calls leave only one loop
      // running.
      updateLoginDataTask?.cancel()
      // The inner launch is a child of the outer coroutine, and its Job is kept so it can be
      // cancelled later.
      updateLoginDataTask = launch {
        for (i in 0 until UPDATE_LOGIN_DATA_REPEAT_COUNT) {
          // The delay comes before the request because onLogin has already requested once. With
          // the constants below, the first refresh is 6 hours after login. After 200 rounds, or
          // 1200 hours, the loop ends even if the user is still logged in.
          delay(UPDATE_LOGIN_DATE_INTERVAL)
          QLog.i(TAG, "[updateLoginData]")
          HostLoginImp.requestLoginData()
        }
      }
    }
  }

  private fun init() {
    val liveConfig = LiveConfig()
    // The server environment follows the WNS test-environment switch.
    liveConfig.isServerTestEnv = WnsConfig.useTestEnv
    liveConfig.appid = "YOUR_LIVE_APP_ID"
    liveConfig.wns_appid = 10000108
    liveConfig.tpplayer_platform = 2630303
    liveConfig.clientType = 17122
    liveConfig.versionName = "3.2.6"
    liveConfig.versionCode = BuildConfig.VERSION_CODE
    liveConfig.isDebug = false
    liveConfig.isRelease = true
    liveConfig.sdkType = LiveConfig.SDKType.FULL

    liveConfig.rtcAppId = 1400580433
    liveConfig.tCloudId = "YOUR_TCLOUD_ID"
    liveConfig.tCloudLice = "YOUR_TCLOUD_LICENSE"
    liveConfig.lightSDKAppId = "YOUR_LIGHT_SDK_APP_ID"
    liveConfig.lightSDKEntity = "rijvideo_main"
    liveConfig.lightSDKLicensePath = LiveConfigConstants.LIGHT_SDK_LICENSE_PATH
    // These three calls only write into liveConfig, so they must run before LiveSDK.init receives
    // it.
    initServiceConfig(liveConfig)
    initUiConfig(liveConfig)
    initBizModules(liveConfig)
    LiveSDK.init(application, liveConfig)
    // Page and live-case setup go to separate factories and do not touch liveConfig.
    initPageConfig()
    initLiveCaseConfig()
  }

  private fun initLiveCaseConfig() {
    val caseConfig = LiveCaseConfig()
    // Registers a class for the REQUEST_FOLLOW case type, not an instance.
    caseConfig.add(LiveCaseType.REQUEST_FOLLOW, RIJRequestFollowCase::class.java)
    LiveCaseFactory.config(caseConfig)
  }

  private fun initBizModules(liveConfig: LiveConfig) {
    val lifePreModuleConfig = BizModulesConfig()
    // The same PageType value keys both the BizModulesConfig entry and the modules-template entry
    // on uiConfig. Each page below follows this pattern with its own new config object.
    lifePreModuleConfig.add(PageType.LIVE_PREPARE_TEMPLATE.value, RIJLivePrepareModuleBuilder())
    liveConfig.uiConfig.addModulesTempConfig(
      PageType.LIVE_PREPARE_TEMPLATE.value,
      lifePreModuleConfig
    )

    //anchor
    val bizModuleConfig = BizModulesConfig()
    // The anchor page and the landscape page each get their own RIJAnchorRoomBizModulesBuilder
    // instance.
    bizModuleConfig.add(PageType.LIVE_ROOM_ANCHOR.value, RIJAnchorRoomBizModulesBuilder())
    liveConfig.uiConfig.addModulesTempConfig(
      PageType.LIVE_ROOM_ANCHOR.value,
      bizModuleConfig
    )
    // the landscape room page reads its modules under its own key; the builder picks the orientation
    val landscapeBizModuleConfig = BizModulesConfig()
    landscapeBizModuleConfig.add(PageType.LIVE_ROOM_LANDSCAPE.value, RIJAnchorRoomBizModulesBuilder())
    liveConfig.uiConfig.addModulesTempConfig(
      PageType.LIVE_ROOM_LANDSCAPE.value,
      landscapeBizModuleConfig
    )

    //audience
    val audienceBizModuleConfig = BizModulesConfig()
    audienceBizModuleConfig.add(
      PageType.LIVE_ROOM_AUDIENCE.value,
      RIJAudienceBizModuleBuilder()
    )
    liveConfig.uiConfig.addModulesTempConfig(
      PageType.LIVE_ROOM_AUDIENCE.value,
      audienceBizModuleConfig
    )

    //screenCap
    val screenCapBizConfig = BizModulesConfig()
    screenCapBizConfig.add(
      PageType.LIVE_ROOM_SCREEN_ANCHOR.value,
      RIJScreenCapRoomBizModuleBuilder()
    )
    liveConfig.uiConfig.addModulesTempConfig(
      PageType.LIVE_ROOM_SCREEN_ANCHOR.value,
      screenCapBizConfig
    )

    //config components
    val componentsConfig = CustomComponentConfig()
    // One config object carries three component builders and is registered for the audience,
    // anchor and screen-capture pages. The landscape and prepare pages are not given it. The
    // prepare page gets its own component config in initUiConfig.
    componentsConfig.add(MiniCardComponent::class.java, RIJMiniCardCreateBuilder::class.java)
    componentsConfig.add(ShareComponent::class.java, RIJShareBuilder::class.java)
    componentsConfig.add(GiftPanelComponent::class.java, RIJGiftPanelCreateBuilder::class.java)

    liveConfig.uiConfig.addComponentConfig(
      PageType.LIVE_ROOM_AUDIENCE.value,
      componentsConfig
    )
    liveConfig.uiConfig.addComponentConfig(
      PageType.LIVE_ROOM_ANCHOR.value,
      componentsConfig
    )
    liveConfig.uiConfig.addComponentConfig(
      PageType.LIVE_ROOM_SCREEN_ANCHOR.value,
      componentsConfig
    )
  }

  private fun initPageConfig() {
    val activityConfig = ActivityConfig()
    // Maps each of the five page types to the activity class that PageFactory will use. These are
    // the same keys that the module and component configs use.
    activityConfig.add(PageType.LIVE_PREPARE_TEMPLATE.value, RIJLivePrepareActivity::class.java)
    activityConfig.add(PageType.LIVE_ROOM_ANCHOR.value, RIJAnchorRoomActivity::class.java)
    activityConfig.add(PageType.LIVE_ROOM_AUDIENCE.value, RIJAudienceRoomActivity::class.java)
    activityConfig.add(PageType.LIVE_ROOM_LANDSCAPE.value, RIJLandScapeRoomActivity::class.java)
    activityConfig.add(PageType.LIVE_ROOM_SCREEN_ANCHOR.value, RIJScreenCapRoomActivity::class.java)
    // An empty FragmentConfig is passed, so no fragment-based pages are mapped here.
    PageFactory.initPageConfig(activityConfig, FragmentConfig())
  }

  private fun initServiceConfig(liveConfig: LiveConfig) {
    // Each service interface is bound to a builder with a scope. All of them use ServiceScope.Live
    // except the sticker store, which uses ServiceScope.Room.
    liveConfig.serviceConfig.addService(
      HostProxyInterface::class.java,
      HostProxyBuilder(),
      ServiceScope.Live
    )
    liveConfig.serviceConfig.addService(
      CrashInterface::class.java,
      CrashServiceBuilder(),
      ServiceScope.Live
    )
    liveConfig.serviceConfig.addService(
      WnsInterface::class.java,
      WnsServiceBuilder(),
      ServiceScope.Live
    )
    liveConfig.serviceConfig.addService(
      LogInterface::class.java,
      CustomLogServiceBuilder(),
      ServiceScope.Live
    )
    liveConfig.serviceConfig.addService(
      BeautyFilterServiceInterface::class.java,
      RIJBeautyFilterServiceBuilder(), ServiceScope.Live
    )
    liveConfig.serviceConfig.addService(
      MiniCardServiceInterface::class.java,
      RIJMiniCardServiceBuilder(), ServiceScope.Live
    )
    liveConfig.serviceConfig.addService(
      UICustomServiceInterface::class.java,
      RIJUICustomBuilder(), ServiceScope.Live
    )
    liveConfig.serviceConfig.addService(
      QQSdkInterface::class.java,
      RIJQQSdkBuilder(), ServiceScope.Live
    )
    liveConfig.serviceConfig.addService(
      WxSdkInterface::class.java,
      RIJWxSdkBuilder(), ServiceScope.Live
    )
    // This is the only Room-scoped service among those registered.
    liveConfig.serviceConfig.addService(
      StickerStoreServiceInterface::class.java,
      CustomStickerStoreServiceBuilder(), ServiceScope.Room
    )
    liveConfig.serviceConfig.addService(
      LiveConfigServiceInterface::class.java,
      RIJLiveConfigServiceBuilder(), ServiceScope.Live
    )
  }

  private fun initUiConfig(liveConfig: LiveConfig) {
    val componentsConfig = CustomComponentConfig()
    // Registers the commodity component only for the live-prepare page.
    componentsConfig.add(CommodityComponent::class.java, RIJCommodityCreateBuilder::class.java)
    liveConfig.uiConfig.addComponentConfig(
      PageType.LIVE_PREPARE_TEMPLATE.value,
      componentsConfig
    )
  }

  companion object {
    const val HOST_APP_NAME = "看点"
    const val TAG = "LiveInitializer"

    /**
     * kotlinx delay takes milliseconds, so 21600000 is 6 hours between refreshes.
     */
    const val UPDATE_LOGIN_DATE_INTERVAL: Long = 21600000L
    /**
     * Caps the refresh loop at 200 rounds, which at the interval above covers 50 days.
     */
    const val UPDATE_LOGIN_DATA_REPEAT_COUNT = 200
  }
}

/*
 * Builds the application-wide service container that other code reaches through IKanDianRuntime,
 * turning the application object into a shared entry point for the context, database,
 * repositories, logging and the offline package service. Construction runs three steps, each only
 * when app.isMainProcess() is true: it records whether this is the first launch, hooks a process
 * lifecycle observer into ProcessLifecycleOwner, and subscribes to foreground and background
 * events for usage reporting. Most collaborators are created lazily on first access through
 * create* calls, so building the runtime does not build them. The offline service is the one
 * assembled in place, and it pulls in commonDownloader when it is first built.
 */
package com.tencent.kandian.base.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.ProcessLifecycleOwner

import com.tencent.kandian.base.account.IAccountRepository
import com.tencent.kandian.base.account.ILoginInterceptor
import com.tencent.kandian.base.constants.AppConstants
import com.tencent.kandian.base.ktx.isMainProcess
import com.tencent.kandian.base.offline.OfflineFallbackConfig
import com.tencent.kandian.base.offline.OfflinePrefLogger
import com.tencent.kandian.base.offline.adpter.OfflineDownloader
import com.tencent.kandian.base.offline.adpter.OfflineHttpEngine
import com.tencent.kandian.base.offline.adpter.OfflineLogger
import com.tencent.kandian.base.wns.ISSORequest
import com.tencent.kandian.biz.account.IBindPhoneInterceptor
import com.tencent.kandian.biz.account.IBindPhoneRepository
import com.tencent.kandian.biz.account.IUserInfoRepository
import com.tencent.kandian.biz.dianzan.IDianZanRepository
import com.tencent.kandian.biz.favorite.IFavoriteRepository
import com.tencent.kandian.biz.follow.IFollowRepository
import com.tencent.kandian.biz.shortcut.IShortcutRepository
import com.tencent.kandian.biz.splash.ISplashRepository
import com.tencent.kandian.log.IQLog
import com.tencent.kandian.offline.CommonDownloader
import com.tencent.kandian.offline.IOfflineService
import com.tencent.kandian.offline.OfflineService
import com.tencent.kandian.offline.preset.DefaultOfflineRetryFallbackInterceptor
import com.tencent.kandian.repo.article.IArticleDetailRepository
import com.tencent.kandian.repo.common.db.AppDatabase
import com.tencent.lifecycleeventbus.LifecycleEventBus
import com.tencent.lifecycleeventbus.ThreadMode

import java.io.File

class KanDianRuntime(val app: KanDianApplication) : IKanDianRuntime {

    companion object {
        private const val SP_NAME = "SP_RUNTIME"
        private const val SP_KEY_FIRST_LAUNCH = "SP_KEY_FIRST_LAUNCH"
    }

    /**
     * Stays false outside the main process, because updateFirstLaunchValue only reads the
     * preference there.
     */
    private var isFirstLaunch = false

    init {
        // Runs before the event subscriptions below are made, so the foreground handler reads
        // isFirstLaunch after it has been set for this process.
        updateFirstLaunchValue()
        initLifecycle(app)
        measureAndReportAppTime(app)
    }

    /**
     * 埋点上报
     */
    private fun measureAndReportAppTime(app: Application) {
        if (app.isMainProcess()) {
            // 进入前台：上报打开APP（首次进入前台时switchToForegroundTimes=1），并开始记录使用时长
            LifecycleEventBus.observeForever<AppForegroundEvent>(ThreadMode.ORIGIN) {
                // switchToForegroundTimes == 1 marks the first move to the foreground in this
                // process, so later returns from the background report false for that argument,
                // while isFirstLaunch stays fixed for the whole process.
                ApplicationReporter.reportOpenApp(it.switchToForegroundTimes == 1, isFirstLaunch)
                ApplicationReporter.startAppUseTimeRecord()
            }
            // 退到后台，结束使用时长的记录，并进行上报
            LifecycleEventBus.observeForever<AppBackgroundEvent>(ThreadMode.ORIGIN) {
                ApplicationReporter.endAppUseTimeRecordAndReport()
            }
        }
    }

    private fun initLifecycle(app: Application) {
        if (app.isMainProcess()) {
            val processLifeCycleObserver = ProcessLifeCycleObserver()
            // Stores the observer through its companion object, where isAppFront later reads the
            // front or back state.
            ProcessLifeCycleObserver.setProcessLifeCycleObserver(processLifeCycleObserver)
            ProcessLifecycleOwner.get().lifecycle.addObserver(processLifeCycleObserver)
        }
    }

    private fun updateFirstLaunchValue() {
        if (app.isMainProcess()) {
            // The key defaults to true when it is absent, and it is then written as false. A fresh
            // install reads true, and every later start of the main process reads false. apply()
            // writes asynchronously, which does not matter here because the value for this process
            // is already held in the field.
            isFirstLaunch = app.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getBoolean(
                SP_KEY_FIRST_LAUNCH, true)
            if (isFirstLaunch) {
                app
                    .getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean(SP_KEY_FIRST_LAUNCH, false)
                    .apply()
            }
        }
    }

    override val appContext: Context = app

    /**
     * Calls AppDatabase.get on every access instead of keeping the instance in this class.
     */
    override val db: AppDatabase
        get() = AppDatabase.get(appContext)

    override fun getSystemSharePreferences(name: String, mode: Int): SharedPreferences {
        return app.getSystemSharedPreferences(name, mode)
    }

    /**
     * Kotlin's default lazy is synchronized, so each create* call runs at most once, even when the
     * property is first read from several threads.
     */
    override val accountRepository: IAccountRepository
            by lazy { createAccountRepository() }

    override val loginInterceptor: ILoginInterceptor
            by lazy { createLoginInterceptor() }

    override val articleDetailRepository: IArticleDetailRepository
            by lazy { createArticleDetailRepository() }

    override val ssoRequest: ISSORequest
            by lazy { createSsoRequest() }

    override val reportRuntime: IReportRuntime
            by  lazy { createReportRuntime() }

    override val qLog: IQLog
            by lazy { createQLog() }

    /**
     * A plain mutable flag that this class never sets, so its value comes only from callers.
     */
    override var isMainActivityRunning: Boolean = false

    override val activityRepository: IActivityRepository =
        ActivityRepository(app)

    override val topActivity: Activity?
        get() = activityRepository.getTopActivity()

    /**
     * Falls back to the application context when activityRepository reports no top activity, so
     * callers always get a non-null Context.
     */
    override val topContext: Context
        get() = topActivity ?: appContext

    override val bindPhoneRepository: IBindPhoneRepository
            by lazy { createBindPhoneRepository() }

    override val bindPhoneInterceptor: IBindPhoneInterceptor
            by lazy { createBindPhoneInterceptor() }

    override val followRepository: IFollowRepository
            by lazy { createFollowRepository() }

    override val dianZanRepository: IDianZanRepository
            by lazy { createDianZanRepository() }

    override val userInfoRepository: IUserInfoRepository
            by lazy { createUserInfoRepository() }

    override val favoriteRepository: IFavoriteRepository
            by lazy { createFavoriteRepository() }

    override val shortcutRepository: IShortcutRepository
            by lazy { createShortcutRepository() }

    override val commonDownloader: CommonDownloader
            by lazy { createCommonDownloader() }

    override val splashRepository: ISplashRepository
            by lazy { createSplashRepository() }

    override val offlineService: IOfflineService by lazy {
        val offlineRoot = AppConstants.APP_DATA_PATH + File.separator + "offline_packages"
        val app = appContext
        val logger =  OfflineLogger()
        val engine = OfflineHttpEngine()
        // Wraps the lazily built commonDownloader, so the first access to offlineService also
        // creates that downloader.
        val downloader = OfflineDownloader(commonDownloader)
        OfflineService
            .Builder(app, logger, downloader, engine)
            .setOfflineRoot(offlineRoot)
            .setUinFetcher(createUinFetcher())
            .setClientVersion("3.2.6")
            .build().apply {
                // Inside apply, the listener and the retry fallback interceptor are attached
                // before the lazy returns the service. No caller can therefore see the service
                // without them.
                registerGlobalStateChangedListener(OfflinePrefLogger)

                // Global下回退到服务端下发的json文件的配置
                setGlobalPackageCheckerRetryFallbackInterceptor(
                    DefaultOfflineRetryFallbackInterceptor(
                        fallbackUrl = OfflineFallbackConfig.OFFLINE_FALLBACK_URL,
                        defaultLocalRespJsonFilePath = OfflineFallbackConfig.OFFLINE_LOCAL_JSON_FILE_PATH,
                        maxRetryTimes = 3
                    )
                )
            }
    }

    /**
     * Reads the state held by the observer that initLifecycle registered.
     */
    override val isAppFront
        get() = ProcessLifeCycleObserver.isAppFront()
}

package com.tencent.kandian.biz.push

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import com.tencent.kandian.base.app.BaseInitializer
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.app.application
import com.tencent.kandian.base.config.LocalConfigInitializer
import com.tencent.kandian.base.config.RemoteConfigInitializer
import com.tencent.kandian.biz.main.MainActivity
import com.tencent.kandian.biz.viola.modules.NotifyModule
import com.tencent.kandian.log.QLog
import com.tencent.kandian.push.PushManager
import com.tencent.kandian.push.util.AppGlobals
import com.tencent.kandian.repo.push.PushRepository
import com.tencent.kandian.startup.annotation.AppInitializer
import com.tencent.lifecycleeventbus.LifecycleEventBus
import com.tencent.lifecycleeventbus.ThreadMode

@AppInitializer(
    dependencies = [
        LocalConfigInitializer::class,
        RemoteConfigInitializer::class
    ]
)
class PushInitializer : BaseInitializer(), Application.ActivityLifecycleCallbacks {

    private var loginFlag = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is MainActivity && loginFlag) {
            // 首页展示，且为登录后未提过弹
            PushGuideUtil.showPushGuideDialog(activity, PushGuideUtil.Source.LOGIN)
            loginFlag = false
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onCreate(context: Context, processName: String) {
        QLog.d("PushInitializer", "create")
        AppGlobals.instance = KanDianApplication.runtime.appContext
        PushManager.get(context).setPushRepository(PushRepository)
        PushManager.get(context).setPushBridge(PushBridge)
        PushManager.get(context).init()
        application.registerActivityLifecycleCallbacks(this)
        LifecycleEventBus.observeForever(
            ThreadMode.ORIGIN,
            NotifyModule.ViolaEvent::class.java
        ) { event ->
            if (event.eventName == "leave_messageBox" || event.eventName == "first_in_messageBox") {
                PushUtil.clearRedByMsgBoxPage()
            }
        }
    }

    override fun onLogin() {
        super.onLogin()
        PushManager.get(application).registerPush()
        loginFlag = true
    }
}

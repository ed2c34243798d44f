/*
 * Defers emotion setup until the main screen appears. At app startup it only registers itself for
 * activity lifecycle callbacks, and each later creation of a MainActivity triggers
 * KdEmotionManager.init. Every other lifecycle callback is left empty.
 */
package com.tencent.kandian.biz.emotion

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.tencent.kandian.base.app.BaseInitializer
import com.tencent.kandian.base.app.application
import com.tencent.kandian.biz.main.MainActivity
import com.tencent.kandian.log.QLog
import com.tencent.kandian.startup.annotation.AppInitializer

@AppInitializer
class EmotionInitializer : BaseInitializer(), Application.ActivityLifecycleCallbacks {

    companion object {

        private const val TAG = "EmotionInitializer"
    }

    override fun onCreate(context: Context, processName: String) {
        QLog.i(TAG, "#create: begin")
        // Without this registration onActivityCreated never fires, so KdEmotionManager.init is
        // never reached from here.
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Runs on every MainActivity creation, including recreation, so init can be called more
        // than once per process.
        if (activity is MainActivity) {
            KdEmotionManager.init()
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
}

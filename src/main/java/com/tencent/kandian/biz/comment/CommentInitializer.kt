/*
 * Runs at app startup and registers itself as a lifecycle listener for every activity in the
 * application. After that, each time an activity is created, only a MainActivity triggers
 * VideoCommentHippyEngineManager.preloadEngineIfNeed. All other callbacks do nothing.
 */
package com.tencent.kandian.biz.comment

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import com.tencent.kandian.base.app.BaseInitializer
import com.tencent.kandian.base.app.getApplication
import com.tencent.kandian.biz.comment.list.helper.VideoCommentHippyEngineManager
import com.tencent.kandian.biz.main.MainActivity
import com.tencent.kandian.log.QLog
import com.tencent.kandian.startup.annotation.AppInitializer

@AppInitializer
class CommentInitializer : BaseInitializer(), Application.ActivityLifecycleCallbacks {

    override fun onCreate(context: Context, processName: String) {
        QLog.i(TAG, "#create: begin")
        // Any activity created before this registration produces no callback, so the MainActivity
        // check only sees activities created after startup.
        getApplication().registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // This runs on each MainActivity creation, including recreations, so the call below can
        // happen more than once.
        if (activity is MainActivity) {
            QLog.i(TAG, "#onActivityCreated MainActivity")
            VideoCommentHippyEngineManager.preloadEngineIfNeed()
        }
    }

    /**
     * The interface requires this callback and the ones after it, and they are left empty.
     */
    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
    }

    companion object {
        private const val TAG = "CommentInitializer"
    }
}

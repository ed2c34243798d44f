/*
 * Keeps the app's activities in the order they were last resumed, so getTopActivity returns the
 * most recently resumed one that is still alive. It registers itself in the constructor, and from
 * then on only the resume and destroy callbacks change the list; a paused or stopped activity
 * stays in it.
 */
package com.tencent.kandian.base.app

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityRepository(val app: Application) : Application.ActivityLifecycleCallbacks,
    IActivityRepository {

    /**
     * Ordered by last resume, most recent at the end, with each activity held at most once.
     */
    private val resumedActivityList = ArrayList<Activity>()

    init {
        app.registerActivityLifecycleCallbacks(this)
    }

    override fun getTopActivity(): Activity? {
        return if (resumedActivityList.isEmpty()) {
            null
        } else {
            resumedActivityList.last()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // Removing before adding moves a re-resumed activity to the end: resuming A, then B, then
        // A again gives [B, A].
        if (resumedActivityList.contains(activity)) {
            resumedActivityList.remove(activity)
        }
        resumedActivityList.add(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        resumedActivityList.remove(activity)
    }
}

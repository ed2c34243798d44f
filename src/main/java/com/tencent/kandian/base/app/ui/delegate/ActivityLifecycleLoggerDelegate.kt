/*
 * Writes one info-level log line for each activity lifecycle callback, all under a tag built from
 * the given activity tag, so a host activity calls the matching method from each of its own
 * overrides.
 */
package com.tencent.kandian.base.app.ui.delegate

import com.tencent.kandian.log.QLog

class ActivityLifecycleLoggerDelegate(activityTag: String) {

    /**
     * All messages share this tag, so one activity's lifecycle trace can be filtered by its
     * suffix.
     */
    @Suppress("PrivatePropertyName")
    private val TAG = "LifecycleLogger.Activity.$activityTag"

    fun onNewIntent() {
        QLog.i(TAG, "onNewIntent")
    }

    fun onCreate() {
        QLog.i(TAG, "onCreate")
    }

    fun onCreateWithPersistableBundle() {
        QLog.i(TAG, "onCreate(Bundle, PersistableBundle)")
    }

    fun onStart() {
        QLog.i(TAG, "onStart")
    }

    fun onResume() {
        QLog.i(TAG, "onResume")
    }

    fun onSaveInstanceState() {
        QLog.i(TAG, "onSaveInstanceState(Bundle)")
    }

    fun onSaveInstanceStateWithPersistableBundle() {
        QLog.i(TAG, "onSaveInstanceState(Bundle, PersistableBundle)")
    }

    fun onRestart() {
        QLog.i(TAG, "onRestart")
    }

    fun onPause() {
        QLog.i(TAG, "onPause")
    }

    fun onStop() {
        QLog.i(TAG, "onStop")
    }

    fun onDestroy() {
        QLog.i(TAG, "onDestroy")
    }
}

package com.tencent.kandian.biz.hippy.fragment

import android.app.Activity

/** Hands its host activity's resume and pause to the Hippy page's modules that follow them. */
class HippyActivityLifecycleDispatcher {
    interface Listener {
        fun onActivityResumed(activity: Activity?)

        fun onActivityPaused(activity: Activity?)
    }

    private val listeners = mutableListOf<Listener>()

    fun addListener(listener: Listener) {
        if (listener !in listeners) listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    fun onActivityResumed(activity: Activity?) = listeners.toList().forEach { it.onActivityResumed(activity) }

    fun onActivityPaused(activity: Activity?) = listeners.toList().forEach { it.onActivityPaused(activity) }
}

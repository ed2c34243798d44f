package com.tencent.tkd.topicsdk.framework

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.tkd.topicsdk.interfaces.PageProxy
import com.tencent.tkd.topicsdk.skinnable.SkinnableViewUtils

/**
 * A page of the SDK in the host's activity: builds its view, then gives every themed view in it
 * the page's day or night look.
 */
abstract class BasePage : PageProxy() {

    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = onCreateView(inflater, container)
        invalidateViewTheme(view)
        return view
    }

    /** How many times this page was resumed before. */
    protected var killCount = 0
        private set

    override fun onResume() {
        super.onResume()
        killCount++
    }

    open fun isNightMode(): Boolean = com.tencent.tkd.topicsdk.framework.isNightMode()

    protected fun invalidateViewTheme(view: View) {
        val night = isNightMode()
        SkinnableViewUtils.traverseSkinnableView(view) { it.updateByTheme(night) }
    }

    fun finish() {
        activity?.finish()
    }
}

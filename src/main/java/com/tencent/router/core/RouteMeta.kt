package com.tencent.router.core

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.tencent.router.core.navigation.Navigator

/**
 * One navigation: the uri, the extras for the intent, and how to start it. Made by Router.build.
 */
class RouteMeta(
    val uri: Uri?,
    private val navigator: Navigator
) {
    var extras: Bundle? = null
        private set
    var action: String? = null
    var optionsBundle: Bundle? = null
    var enterAnim: Int? = null
    var exitAnim: Int? = null
    /** true: interceptors are skipped */
    var isNotIntercepted = false
    /** seconds the interceptors may take */
    var timeout = 300L

    /**
     * Adds all values of bundle to the extras.
     */
    fun withAll(bundle: Bundle?): RouteMeta = apply {
        if (bundle != null) (extras ?: Bundle().also { extras = it }).putAll(bundle)
    }

    /**
     * Opens the page; a requestCode of 0 or more starts it for a result. False when no page is
     * registered for the uri.
     */
    @JvmOverloads
    fun navigate(context: Context, requestCode: Int = -1, callback: RouterCallback? = null): Boolean {
        val target = uri ?: return false
        return navigator.open(context, target, requestCode, this, callback)
    }
}

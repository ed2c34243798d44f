/*
 * Passes each lifecycle callback it overrides on to every plugin in the list, after the base
 * class's own handling, so subclasses only fill the list and implement schema handling.
 */
package com.tencent.kandian.biz.browser.plugin

import com.tencent.kandian.biz.browser.plugin.data.WebViewSchemaParam

abstract class BaseWebViewSchemaPlugin  : BaseWebViewPlugin(){
    /**
     * The list is created on first access, and plugins receive callbacks in the order they were
     * added.
     */
    val plugins: MutableList<BaseWebViewPathPlugin> by lazy {
        ArrayList<BaseWebViewPathPlugin>()
    }

    override fun onCreate() {
        super.onCreate()
        plugins.forEach {
            it.onCreate()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        plugins.forEach {
            it.onDestroy()
        }
    }

    override fun onPause() {
        super.onPause()
        plugins.forEach {
            it.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        plugins.forEach {
            it.onResume()
        }
    }

    override fun onStart() {
        super.onStart()
        plugins.forEach {
            it.onStart()
        }
    }

    override fun onStop() {
        super.onStop()
        plugins.forEach {
            it.onStop()
        }
    }

    abstract fun handleSchema(param: WebViewSchemaParam):Boolean
}

/*
 * Wraps the WebView base class so that its two-argument constructor receives a context chosen by
 * API level before the base constructor runs.
 */
package com.tencent.rijvideo.common.webview

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet

class CommonWebView : BaseWebView {
    companion object {

        /**
         * 在 Android 5.0~5.1.1（API 21、22）上，用新建的 Configuration Context 代替传入的 Context 提供给 WebView
         *
         */
        fun createCompatContext(context: Context): Context {
            return when(Build.VERSION.SDK_INT) {
                21, 22 -> {
                    // On these two levels only, a configuration context built from an empty
                    // Configuration stands in for the caller's context.
                    context.createConfigurationContext(Configuration())
                }
                else -> context
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(createCompatContext(context), attrs)
}

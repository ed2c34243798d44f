package com.tencent.tkd.topicsdk.framework

import android.view.ViewGroup

/** A page whose whole view is [rootView]; its theme is applied again on resume. */
abstract class BaseSDKPage : BasePage() {

    abstract var rootView: ViewGroup

    override fun onResume() {
        super.onResume()
        invalidateViewTheme(rootView)
    }
}

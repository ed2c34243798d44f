/*
 * A Flutter page base that never adds the light status bar flag, so the icons stay light.
 */
package com.tencent.kandian.biz.flutter.baseactivity

open class FlutterDarkBaseActivity : FlutterBaseActivity() {
    override fun isLightStatusBarColor(): Boolean {
        return false
    }

    companion object {
        const val TAG = "FlutterDarkBaseActivity"
    }
}

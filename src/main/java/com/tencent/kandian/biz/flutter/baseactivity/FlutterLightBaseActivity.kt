/*
 * A Flutter page base that asks for dark status bar icons on API 23 and later by returning true.
 */
package com.tencent.kandian.biz.flutter.baseactivity

open class FlutterLightBaseActivity : FlutterBaseActivity() {
    override fun isLightStatusBarColor(): Boolean {
        return true
    }

    companion object {
        const val TAG = "FlutterLightBaseActivity"
    }
}

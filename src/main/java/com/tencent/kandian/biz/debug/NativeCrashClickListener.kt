/*
 * On click, asks Bugly to trigger a test native crash.
 */
package com.tencent.kandian.biz.debug

import android.view.View
import com.tencent.kandian.base.bugly.Bugly

internal object NativeCrashClickListener : Function1<View, Unit> {
    override fun invoke(v: View) {
        Bugly.testNativeCrash()
    }
}

/*
 * On click, throws an uncaught RuntimeException to exercise crash reporting.
 */
package com.tencent.kandian.biz.debug

import android.view.View

internal object RdmCrashClickListener : Function1<View, Unit> {
    override fun invoke(v: View) {
        throw RuntimeException("手动触发RDM crash上报")
    }
}

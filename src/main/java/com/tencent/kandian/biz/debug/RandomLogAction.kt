/*
 * Debug action that writes 20 info lines, each with a fresh random double, under the tag TestLog,
 * then calls QLog.flushLog once after the loop.
 */
package com.tencent.kandian.biz.debug

import android.view.View
import com.tencent.kandian.log.QLog
import kotlin.random.Random

object RandomLogAction : (View) -> Unit {
    override fun invoke(view: View) {
        for (i in 0 until 20) {
            QLog.i("TestLog", "我是日志=${Random.nextDouble()}")
        }
        QLog.flushLog()
    }
}

/*
 * On click, hands ShowThreadNameOnUi to normalThread, so the toast names whichever thread runs it.
 */
package com.tencent.kandian.biz.debug

import android.view.View
import com.tencent.kandian.thread.normalThread

internal class NormalThreadClick : (View) -> Unit {
    override fun invoke(view: View) {

        normalThread(runnable = ShowThreadNameOnUi())

    }
}

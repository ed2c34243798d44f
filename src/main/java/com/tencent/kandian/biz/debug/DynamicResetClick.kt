/*
 * On click, runs DynamicReset.tryReset and shows its result as a toast, appended to a fixed
 * completion message.
 */
package com.tencent.kandian.biz.debug

import android.view.View
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.biz.localConfigReset.DynamicReset

internal class DynamicResetClick : (View) -> Unit {

    override fun invoke(it: View) {

        val reset = DynamicReset.tryReset()
        ("本地配置动态重置完成：" + reset).showToast()
    }
}

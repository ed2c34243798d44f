/*
 * On click, shows the value returned by ShareEncryptUinUtils.getEncryptUin as a toast so it can be
 * checked by hand.
 */
package com.tencent.kandian.biz.debug

import android.view.View
import com.tencent.kandian.base.share.utils.ShareEncryptUinUtils
import com.tencent.kandian.base.util.toast.showToast

internal class EncryptUinClick : (View) -> Unit {
    override fun invoke(it: View) {
        ShareEncryptUinUtils.getEncryptUin().showToast()
    }
}

/*
 * Switch callback that writes the inverse of the checked state into
 * DebugActivity.bindMobileVerify.
 */
package com.tencent.kandian.biz.debug

import android.widget.CompoundButton

object BindMobileVerifySwitch : (CompoundButton?, Boolean) -> Unit {
    override fun invoke(button: CompoundButton?, isChecked: Boolean) {
        // Checked true stores false.
        DebugActivity.bindMobileVerify = !isChecked
    }
}

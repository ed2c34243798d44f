/*
 * Checks whether a local config reset left five test keys in their expected states and builds a
 * toast from the first mismatch or a success note. It then writes the keys back so that a later
 * reset can be checked again.
 */
package com.tencent.kandian.biz.debug

import android.view.View
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.config.local.LocalConfig

class ResetLocalConfigClick : (View) -> Unit {
    override fun invoke(it: View) {

        // Report the first test key whose reset state is not as expected
        var toast = ""
        // The chain is else-if, so at most one failure is reported. For example, if testIntKey
        // still reads 1, only that key is named and the rest go unchecked.
        if (LocalConfig.get("testIntKey", 0) != -12345) {
            toast += "覆盖testIntKey失败\t"
        } else if (LocalConfig.contains("testBooleanKey")) {
            toast += "删除testBooleanKey失败\t"
        } else if (LocalConfig.contains("testStringKey")) {
            toast += "删除testStringKey失败\t"
        } else if (!LocalConfig.get("testGlobalBooleanKey", true, false)) {
            toast += "覆盖testGlobalBooleanKey失败\t"
        } else if (LocalConfig.get("localConfigVersion", 0) != 1) {
            toast += "覆盖localConfigVersion失败\t"
        } else {
            toast += "重置成功\t"
        }

        // Restore the test keys
        LocalConfig.set("testIntKey", 1, true)
        LocalConfig.set("testBooleanKey", false, true)
        LocalConfig.setString("testStringKey", "123456", true)
        // localConfigVersion goes back to 0 while the check above expects 1, so the next reset has
        // to change it again to pass.
        LocalConfig.set("localConfigVersion", 0, true)
        LocalConfig.set("testGlobalBooleanKey", false, false)

        toast += "测试用key已恢复"

        toast.showToast()

    }
}

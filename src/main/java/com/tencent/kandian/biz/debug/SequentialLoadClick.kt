/*
 * Debug click handler that clears local offline packages, calls loadSequentially for
 * "flutter4test" and "ptslite4test", and after status 0 calls it again with the same names,
 * showing a toast after each success.
 */
package com.tencent.kandian.biz.debug

import android.view.View
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.soload.SoLoadManager
import com.tencent.kandian.base.util.toast.showToast
import kotlinx.coroutines.launch

class SequentialLoadClick(private val widget: UIWidget) : (View) -> Unit {
    override fun invoke(view: View) {
        widget.lifecycleScope.launch {
            //清除本地文件
            KanDianApplication.getRuntime().offlineService.clearAllLocalPackage()
            val instance = SoLoadManager.getInstance()
            instance.loadSequentially(arrayOf("flutter4test", "ptslite4test")
            ) { status, message ->
                if (status == 0) {
                    showToast("成功同时加载flutter4test和ptslite4test so")
                    // The repeat call uses the same names in the same order and runs only after
                    // the first call reported 0.
                    instance.loadSequentially(arrayOf("flutter4test", "ptslite4test"))
                    { innerStatus, message ->
                        if (innerStatus == 0) {
                            showToast("成功重复同时加载flutter4test和ptslite4test so")
                        }
                    }
                }
            }
        }
    }

}

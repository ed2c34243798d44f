/*
 * Debug click handler that clears local offline packages, loads the "jsc" library, and after a
 * success loads it a second time, showing a toast after each successful load.
 */
package com.tencent.kandian.biz.debug

import android.view.View
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.soload.SoLoadManager
import com.tencent.kandian.base.util.toast.showToast
import kotlinx.coroutines.launch

class JscLoadClick(private val widget: UIWidget) : (View) -> Unit {
    override fun invoke(view: View) {
        widget.lifecycleScope.launch {
            //清除本地文件
            KanDianApplication.getRuntime().offlineService.clearAllLocalPackage()
            val instance = SoLoadManager.getInstance()
            instance.load("jsc"
            ) { status, message ->
                if (status == 0) {
                    showToast("成功加载jsc so")
                    // This is the same name as the first load, and its toast marks the repeated
                    // load.
                    instance.load("jsc"
                    ) { innerStatus, message ->
                        if (innerStatus == 0) {
                            showToast("成功重复加载jsc so")
                        }
                    }
                }
            }
        }

    }
}

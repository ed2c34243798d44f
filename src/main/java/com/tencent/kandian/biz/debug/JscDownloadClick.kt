/*
 * Debug click handler that clears local offline packages, downloads the "jsc" library through
 * SoLoadManager, then loads it, showing a toast after each step that reports status 0.
 */
package com.tencent.kandian.biz.debug

import android.view.View
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.soload.SoLoadManager
import com.tencent.kandian.base.util.toast.showToast
import kotlinx.coroutines.launch

class JscDownloadClick(private val widget: UIWidget) : (View) -> Unit {
    override fun invoke(view: View) {
        // Launching in widget.lifecycleScope ties the coroutine to the widget's lifecycle.
        widget.lifecycleScope.launch {
            //清除本地文件
            KanDianApplication.getRuntime().offlineService.clearAllLocalPackage()
            val instance = SoLoadManager.getInstance()
            instance.download(arrayOf("jsc")
            ) { status, message ->
                if (status == 0) {
                    showToast("成功下载jsc so")
                    instance.load("jsc"
                    ) { innerStatus, message ->
                        if (innerStatus == 0) {
                            showToast("成功加载jsc so")
                        }
                    }
                }
            }
        }

    }
}

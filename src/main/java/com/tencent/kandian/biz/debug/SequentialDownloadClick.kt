/*
 * Debug click handler that clears local offline packages, downloads "flutter4test" and
 * "ptslite4test" in one download call, then passes the same two names to loadSequentially, showing
 * a toast after each step that reports status 0.
 */
package com.tencent.kandian.biz.debug

import android.view.View
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.soload.SoLoadManager
import com.tencent.kandian.base.util.toast.showToast
import kotlinx.coroutines.launch

class SequentialDownloadClick(private val widget: UIWidget) : (View) -> Unit {
    override fun invoke(view: View) {
        widget.lifecycleScope.launch {
            //清除本地文件
            KanDianApplication.getRuntime().offlineService.clearAllLocalPackage()
            val instance = SoLoadManager.getInstance()
            instance.download(arrayOf("flutter4test", "ptslite4test")
            ) { status, message ->
                if (status == 0) {
                    showToast("成功同时下载flutter和ptslite so")
                    // Loading starts only after the download reports 0, and it uses the same names
                    // in the same order as the download.
                    instance.loadSequentially(arrayOf("flutter4test", "ptslite4test"))
                    { innerStatus, message ->
                        if (innerStatus == 0) {
                            showToast("成功同时加载flutter和ptslite so")
                        }
                    }
                }
            }
        }
    }

}

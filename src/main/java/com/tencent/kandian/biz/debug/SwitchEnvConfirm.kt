/*
 * Flips WnsConfig.useTestEnv and shows a toast. It schedules RestartAppAction on the UI thread
 * after 2000 ms and deletes the directory from
 * EffectMaterialGenerator.getDownloadMaterialPath("").
 */
package com.tencent.kandian.biz.debug

import androidx.appcompat.app.AlertDialog
import com.tencent.falco.utils.FileUtil
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.base.wns.WnsConfig
import com.tencent.kandian.biz.live.data.effect.EffectMaterialGenerator
import com.tencent.kandian.thread.uiThread

class SwitchEnvConfirm(private val widget: UIWidget) : (AlertDialog?, Int?) -> Unit {

    override fun invoke(
        dialog: AlertDialog?,
        integer: Int?
    ) {
        WnsConfig.useTestEnv = !WnsConfig.useTestEnv
        "两秒后自动重启".showToast()
        uiThread(2000L, RestartAppAction(widget))
        // This deletion runs at once on the calling thread, so it happens before the scheduled
        // two-second restart.
        FileUtil.deleteDirectory(EffectMaterialGenerator.getDownloadMaterialPath(""))
    }
}

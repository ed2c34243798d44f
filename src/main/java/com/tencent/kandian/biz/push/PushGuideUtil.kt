package com.tencent.kandian.biz.push

import android.content.Context

import com.tencent.kandian.R
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.view.widgets.CommonDialogBuilder
import com.tencent.kandian.biz.hippy.component.listview.ResourceUtil
import com.tencent.kandian.config.local.LocalConfig
import com.tencent.kandian.config.remote.RemoteConfig
import com.tencent.kandian.log.QLog
import com.tencent.kandian.push.util.PushNotifyUtil
import com.tencent.kandian.repo.aladdin.Config533

object PushGuideUtil {

    const val TAG = "PushGuideUtil"

    enum class Source {
        LOGIN, COMMENT, FOLLOW
    }

    private fun getDialogMessage(source: Source): String {
        return when (source) {
            Source.LOGIN -> ResourceUtil.getString(R.string.push_guide_dialog_message_login)
            Source.COMMENT -> ResourceUtil.getString(R.string.push_guide_dialog_message_comment)
            Source.FOLLOW -> ResourceUtil.getString(R.string.push_guide_dialog_message_follow)
        }
    }

    private fun getShowTimeConfigKey(source: Source): String {
        return when (source) {
            Source.LOGIN -> "push_guide_dialog_show_time_login"
            Source.COMMENT -> "push_guide_dialog_show_time_comment"
            Source.FOLLOW -> "push_guide_dialog_show_time_follow"
        }
    }

    /**
     * 当前是否在提弹频率之内
     * @param source Login/Comment/Follow
     * @return true: 在提弹频率内，false: 超出提弹频率
     */
    private fun isInPopFrequency(source: Source): Boolean {
        val showTime = LocalConfig.getLong(getShowTimeConfigKey(source), 0L)
        val frequencyConfig = RemoteConfig.get(Config533::class.java)
        return showTime == 0L || System.currentTimeMillis() - showTime >= frequencyConfig.popFrequency() * 24L * 60 * 60 * 1000
    }

    /**
     * 当前渠道是否提弹
     * @param source Login/Comment/Follow
     * @return 配置是否打开
     */
    private fun isSourceSwitchOn(source: Source): Boolean {
        val switchConfig = RemoteConfig.get(Config533::class.java)
        return when (source) {
            Source.LOGIN -> switchConfig.popAfterLogin()
            Source.COMMENT -> switchConfig.popAfterComment()
            Source.FOLLOW -> switchConfig.popAfterFollow()
        }
    }

    private fun show(context: Context, source: Source) {
        QLog.d(TAG, "showPushGuideDialog")
        val title = ResourceUtil.getString(R.string.push_guide_dialog_title)
        val message = getDialogMessage(source)
        val positiveButtonText = ResourceUtil.getString(R.string.push_guide_dialog_positive_button)
        val negativeButtonText = ResourceUtil.getString(R.string.push_guide_dialog_negative_button)

        CommonDialogBuilder(context).apply {
            setContentViewLayout(R.layout.dialog_common_push_guide)
            setTitle(title)
            setMessage(message)

            setPositiveButton(positiveButtonText) { _, _ ->
                PushNotifyUtil.openSysPermissionSettingPage(context)
            }
            setNegativeButton(negativeButtonText)

            setCancelOnTouchOutside(false)
        }.create().show()
    }

    fun showPushGuideDialog(context: Context, source: Source) {
        QLog.d(TAG, "showPushGuideDialog, $source")
        if (!PushNotifyUtil.isNotificationEnabled(context) && isSourceSwitchOn(source) && isInPopFrequency(source)) {
            show(context, source)

            LocalConfig.setLong(getShowTimeConfigKey(source), System.currentTimeMillis())
        }
    }

    fun showPushGuideDialog(source: Source) {
        showPushGuideDialog(KanDianApplication.runtime.topContext, source)
    }
}

/*
 * Works as a bitmap callback that opens a reward cash fragment showing the bitmap, then builds and
 * shows a share panel on the same activity. Every panel item shares one image parameter and
 * reports its click through the plugin with the fixed bonus, balance and coin values. Closing the
 * panel notifies the fragment, and the fragment's dismiss goes to a listener given both this
 * launcher and the panel builder.
 */
package com.tencent.rijvideo.common.webview.plugins

import android.graphics.Bitmap
import android.os.Bundle
import com.tencent.rijvideo.biz.functionpanel.FunctionPanelBuilder
import com.tencent.rijvideo.biz.functionpanel.ShareImageParam
import com.tencent.rijvideo.biz.pointtask.data.BonusMessage
import com.tencent.rijvideo.biz.reward.ui.RewardCashFragment
import com.tencent.rijvideo.common.ui.activity.BaseActivity

/**
 * Implements (Bitmap) -> Unit so an instance can be passed wherever a bitmap callback is expected;
 * the last three constructor values are only forwarded to click reports.
 */
internal class CashShareLauncher(
        private val plugin: IntegralWebViewPlugin,
        private val activity: BaseActivity,
        private val bonusMessage: BonusMessage,
        private val cashBalance: Long,
        private val availableCoin: Long) : (Bitmap) -> Unit {
    override fun invoke(shareBitmap: Bitmap) {
        val fragment = RewardCashFragment(shareBitmap)
        fragment.arguments = Bundle()
        activity.startFragment(fragment)

        // One parameter is reused by all five items, so each channel shares the same bitmap and
        // activity.
        val param = ShareImageParam {
            setActivity(activity)
            setBitmap(shareBitmap)
        }

        FunctionPanelBuilder().apply {
            configure {
                setCancelable(false)
                addWeChatItem {
                    setShareImageParam(param)
                    // The final argument tells the items apart: 1 WeChat, 2 Moments, 3 save, 4 QQ,
                    // 5 copy.
                    setOnClick { plugin.reportClickOnPanel(bonusMessage, cashBalance, availableCoin, 1) }
                }
                addMomentsItem {
                    setShareImageParam(param)
                    setOnClick { plugin.reportClickOnPanel(bonusMessage, cashBalance, availableCoin, 2) }
                }
                addSaveItem {
                    setShareImageParam(param)
                    setOnClick { plugin.reportClickOnPanel(bonusMessage, cashBalance, availableCoin, 3) }
                }
                addQqItem {
                    setShareImageParam(param)
                    setOnClick { plugin.reportClickOnPanel(bonusMessage, cashBalance, availableCoin, 4) }
                }
                addCopyItem {
                    setShareImageParam(param)
                    setOnClick { plugin.reportClickOnPanel(bonusMessage, cashBalance, availableCoin, 5) }
                }
                setOnCloseListener { fragment.onShareCloseClicked() }
            }
            // Inside apply, this refers to the builder, so the listener gets both the launcher and
            // the panel builder.
            fragment.setOnDismiss(CashShareDismissListener(this@CashShareLauncher, this))
            show(activity)
        }
    }
}

/*
 * Turns a captured bitmap into a reward page plus a share panel. It first opens a
 * RewardCashFragment built from the bitmap, then builds a non-cancelable FunctionPanelBuilder with
 * five share items and shows it over the activity. Each item's click reports to the plugin with
 * the bonus message, cash balance, available coin and a distinct index from 1 to 5. Closing the
 * panel dismisses the fragment.
 */
package com.tencent.rijvideo.common.webview.plugins

import android.graphics.Bitmap
import android.os.Bundle
import com.tencent.rijvideo.biz.functionpanel.FunctionPanelBuilder
import com.tencent.rijvideo.biz.functionpanel.ShareImageParam
import com.tencent.rijvideo.biz.rewardcash.ui.RewardCashFragment
import com.tencent.rijvideo.biz.pointtask.data.BonusMessage
import com.tencent.rijvideo.common.ui.activity.BaseActivity

internal class TodayShareAction(
    val plugin: IntegralWebViewPlugin,
    val activity: BaseActivity,
    val bonusMessage: BonusMessage,
    val cashBalance: Long,
    val availableCoin: Long
) : (Bitmap) -> Unit {

    override fun invoke(bitmap: Bitmap) {
        val showRewardCashFragment = RewardCashFragment(bitmap).apply {
            arguments = Bundle()
        }
        activity.startFragment(showRewardCashFragment)
        // One ShareImageParam, holding this activity and the bitmap, is reused by all five items,
        // so every item shares the same image.
        val shareImageParam = ShareImageParam {
            setActivity(this@TodayShareAction.activity)
            setBitmap(bitmap)
        }
        val builder = FunctionPanelBuilder().apply {
            configure {
                setCancelable(false)
                firstShareItem {
                    setShareImageParam(shareImageParam)
                    setOnClick { plugin.reportClickOnPanel(bonusMessage, cashBalance, availableCoin, 1) }
                }
                secondShareItem {
                    setShareImageParam(shareImageParam)
                    setOnClick { plugin.reportClickOnPanel(bonusMessage, cashBalance, availableCoin, 2) }
                }
                thirdShareItem {
                    setShareImageParam(shareImageParam)
                    setOnClick { plugin.reportClickOnPanel(bonusMessage, cashBalance, availableCoin, 3) }
                }
                fourthShareItem {
                    setShareImageParam(shareImageParam)
                    setOnClick { plugin.reportClickOnPanel(bonusMessage, cashBalance, availableCoin, 4) }
                }
                fifthShareItem {
                    setShareImageParam(shareImageParam)
                    setOnClick { plugin.reportClickOnPanel(bonusMessage, cashBalance, availableCoin, 5) }
                }
                setOnClose {
                    showRewardCashFragment.dismissPage()
                }
            }
        }
        // This is set only after the builder is fully configured, because TodayPanelCloseAction
        // needs both this action and the finished builder.
        showRewardCashFragment.setOnClosePanel(TodayPanelCloseAction(this, builder))
        // The fragment is already started by this point, so the panel is shown on top of it.
        builder.show(activity)
    }
}

/*
 * Given a rendered bitmap, this opens a reward fragment that shows it, then a share panel that
 * cannot be cancelled. The first two slots come from their own item classes. The last three slots
 * share the same image and report clicks with the bonus message, cash balance and available coins.
 */
package com.tencent.rijvideo.common.webview.plugins

import android.graphics.Bitmap
import android.os.Bundle
import com.tencent.rijvideo.biz.functionpanel.FunctionPanelBuilder
import com.tencent.rijvideo.biz.functionpanel.ShareImageParam
import com.tencent.rijvideo.biz.pointtask.fragment.RewardCashFragment
import com.tencent.rijvideo.biz.pointtask.data.BonusMessage
import com.tencent.rijvideo.common.ui.activity.BaseActivity

class TodayShareBitmapAction(
        private val plugin: IntegralWebViewPlugin,
        private val activity: BaseActivity,
        private val bonusMessage: BonusMessage,
        private val cashBalance: Long,
        private val availableCoin: Long
) : (Bitmap) -> Unit {
    override fun invoke(it: Bitmap) {
        val fragment = RewardCashFragment(it).apply {
            setExtras(Bundle())
        }
        activity.startFragment(fragment)

        val shareImageParam = ShareImageParam {
            setActivity(activity)
            setBitmap(it)
        }

        val builder = FunctionPanelBuilder().setup {
            setCancelable(false)
            firstItem(TodayShareItemOne(this@TodayShareBitmapAction))
            secondItem(TodayShareItemTwo(this@TodayShareBitmapAction))
            thirdItem {
                setShareParam(shareImageParam)
                // The last argument is the panel slot number, so slots three to five report 3, 4
                // and 5.
                onClick { plugin.reportClickOnPanel(bonusMessage, cashBalance, availableCoin, 3) }
            }
            fourthItem {
                setShareParam(shareImageParam)
                onClick { plugin.reportClickOnPanel(bonusMessage, cashBalance, availableCoin, 4) }
            }
            fifthItem {
                setShareParam(shareImageParam)
                onClick { plugin.reportClickOnPanel(bonusMessage, cashBalance, availableCoin, 5) }
            }
            // Closing the panel also closes the reward fragment
            onDismiss {
                fragment.finish()
            }
        }
        // The close listener receives this action and the finished builder, so it can only be set
        // after setup returns.
        fragment.setOnCloseListener(TodayCloseAction(this, builder))
        // The panel is shown last, once every slot, the dismiss hook and the fragment's close
        // listener are wired.
        builder.show(activity)
    }
}

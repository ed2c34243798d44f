/*
 * Takes a bitmap, shows it in a RewardCashFragment started on the activity, then builds and shows
 * a share panel over it. The panel holds a custom menu item and four share channel items, all
 * sharing one ShareImageParam that wraps the same bitmap. Each channel click reports the bonus
 * message, cash balance and available coin with its own code. Closing the panel finishes the
 * fragment, and the fragment gets a dismiss listener built from this callback and the panel
 * builder.
 */
package com.tencent.rijvideo.common.webview.plugins

import android.graphics.Bitmap
import android.os.Bundle
import com.tencent.rijvideo.biz.functionpanel.FunctionPanelBuilder
import com.tencent.rijvideo.biz.functionpanel.ShareImageParam
import com.tencent.rijvideo.biz.pointtask.fragment.RewardCashFragment
import com.tencent.rijvideo.biz.pointtask.data.BonusMessage
import com.tencent.rijvideo.common.ui.activity.BaseActivity

internal class TotalDivideCashShareCallback(private val plugin: IntegralWebViewPlugin,
        private val activity: BaseActivity,
        private val bonusMessage: BonusMessage,
        private val cashBalance: Long,
        private val availableCoin: Long) : Function1<Bitmap, Unit> {
    /**
     * The same bitmap goes to both the fragment and the share param, so what is shown is what gets
     * shared.
     */
    override fun invoke(own: Bitmap) {
        val panelFragment = RewardCashFragment(own).apply {
            setArguments(Bundle())
        }

        // The fragment is started before the panel exists; the panel's dismissal later finishes
        // it.
        activity.startFragment(panelFragment)

        val shareImageParam = ShareImageParam {
            shareChannelName = activity
            ownership = own
        }

        val panelBuilder = FunctionPanelBuilder().configure {
            // With the default menu off, only the items added below appear.
            setShowDefaultMenu(false)
            addMenuItem(TotalDivideCashMenuItemOne(plugin, bonusMessage, cashBalance, availableCoin, shareImageParam,
                    panelFragment))
            addWeChatItem {
                ownership = shareImageParam
                // The last argument to reportClickOnPanel is a different number for each channel
                // (2 to 5), so reports can tell which item was clicked.
                onClick {
                    // click report
                    plugin.reportClickOnPanel(bonusMessage, cashBalance, availableCoin, 2)
                }
            }
            addTimelineItem {
                ownership = shareImageParam
                onClick {
                    plugin.reportClickOnPanel(bonusMessage, cashBalance, availableCoin, 3)
                }
            }
            addQQItem {
                ownership = shareImageParam
                onClick {
                    plugin.reportClickOnPanel(bonusMessage, cashBalance, availableCoin, 4)
                }
            }
            addQZoneItem {
                ownership = shareImageParam
                onClick {
                    plugin.reportClickOnPanel(bonusMessage, cashBalance, availableCoin, 5)
                }
            }
            // Closing the panel also finishes the fragment, so the fragment does not stay open
            // after the panel.
            onDismissed = {
                panelFragment.finish()
            }
        }

        // This is set only after the builder is configured, since the listener receives that
        // builder; the panel is shown last.
        panelFragment.setViewDismissListener(TotalShareViewDismissListener(this, panelBuilder))

        panelBuilder.show(activity)
    }

}

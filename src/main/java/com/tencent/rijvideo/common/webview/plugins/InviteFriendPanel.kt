/*
 * Fills a function panel with invite-sharing channels, acting itself as the builder callback.
 * Channels 1 and 3 are always added; channels 0, 2, 4 and 5 are added only when the QR code
 * entrance is shown. Each channel takes its share param from the provider by channel id, except
 * channel 4, which uses the prepared param directly. Each click reports the channel id together
 * with the owner's share callback.
 */
package com.tencent.rijvideo.common.webview.plugins

import com.tencent.rijvideo.biz.functionpanel.FunctionPanelBuilder
import com.tencent.rijvideo.biz.functionpanel.ShareParam
import com.tencent.rijvideo.common.ui.activity.BaseActivity

class InviteFriendPanel(private val activity: BaseActivity,
                        private val owner: InviteShareView,
                        private val showQrCodeEntrance: Boolean,
                        private val qrCodeUrl: String,
                        private val reportClickOnPanel: (ShareCallback?, Int) -> Unit,
                        private val getShareParamAfterCheckText: ShareParamProvider,
                        private val shareParam: ShareParam
) : (FunctionPanelBuilder) -> Unit {
    override fun invoke(builder: FunctionPanelBuilder) {
        // Without the QR code entrance the panel only offers the items for reminding friends
        builder.setTitle(if (showQrCodeEntrance) "" else "提醒好友做任务")
        if (showQrCodeEntrance) {
            builder.channel0 {
                setShareParam(getShareParamAfterCheckText(activity, 0))
                // The callback is read inside the click lambda, so the value reported is the one
                // current at click time, not the one at build time.
                setOnClick { reportClickOnPanel(owner.owner.mShareCallback, 0) }
            }
        }
        builder.channel1 {
            setShareParam(getShareParamAfterCheckText(activity, 1))
            setOnClick { reportClickOnPanel(owner.owner.mShareCallback, 1) }
        }
        if (showQrCodeEntrance) {
            builder.channel2 {
                setShareParam(getShareParamAfterCheckText(activity, 2))
                setOnClick { reportClickOnPanel(owner.owner.mShareCallback, 2) }
            }
        }
        builder.channel3 {
            setShareParam(getShareParamAfterCheckText(activity, 3))
            setOnClick { reportClickOnPanel(owner.owner.mShareCallback, 3) }
        }
        if (showQrCodeEntrance) {
            builder.channel4 {
                // Channel 4 bypasses the provider, so it gets the prepared param even if
                // ShareManager would want plain text for this channel.
                setShareParam(shareParam)
                setOnClick { reportClickOnPanel(owner.owner.mShareCallback, 4) }
            }
            builder.channel5 {
                setShareParam(getShareParamAfterCheckText(activity, 5))
                setOnClick { reportClickOnPanel(owner.owner.mShareCallback, 5) }
            }
        }
    }
}

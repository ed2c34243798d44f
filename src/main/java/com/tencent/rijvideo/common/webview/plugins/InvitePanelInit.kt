/*
 * Fills a FunctionPanelBuilder with item configurators for the invite panel. Each configurator
 * holds this object and later reads its activity, resolver, click reporter and share param. The
 * showQrCodeEntrance flag decides the layout. When it is false, only the default item and the
 * channel 3 item are added, under the reminder title. When it is true, the QR code, channel 2,
 * share-param and channel 5 items are added too.
 */
package com.tencent.rijvideo.common.webview.plugins

import com.tencent.rijvideo.biz.functionpanel.ActionTask
import com.tencent.rijvideo.biz.functionpanel.FunctionPanelBuilder
import com.tencent.rijvideo.common.ui.activity.BaseActivity

class InvitePanelInit(val activity: BaseActivity, val context: InviteShareContext, val showQrCodeEntrance: Boolean, val qrCodeUrl: String, val reportClickOnPanel: ClickReporter, val getShareParamAfterCheckText: ShareParamResolver, val shareParam: ActionTask) : (FunctionPanelBuilder) -> Unit {
    override fun invoke(functionPanelBuilder: FunctionPanelBuilder) {
        // The title is empty whenever the QR code entrance is shown, and the text title is used
        // only without it.
        functionPanelBuilder.setTitle(if (showQrCodeEntrance) "" else "提醒好友做任务")
        if (showQrCodeEntrance) {
            functionPanelBuilder.addQrCodeItem(InviteQrCodeItem(this))
        }
        functionPanelBuilder.addDefaultItem(InviteDefaultItem(this))
        if (showQrCodeEntrance) {
            functionPanelBuilder.addChannelItem2(InviteChannelItem2(this))
        }
        functionPanelBuilder.addChannelItem3(InviteChannelItem3(this))
        if (showQrCodeEntrance) {
            functionPanelBuilder.addShareParamItem(InviteShareParamItem(this))
            functionPanelBuilder.addChannelItem5(InviteChannelItem5(this))
        }
    }
}

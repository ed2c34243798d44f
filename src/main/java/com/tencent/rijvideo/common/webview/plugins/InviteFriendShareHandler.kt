/*
 * Handles an invite-share request from a web page, given as a string argument map, and always
 * returns true. It URL-decodes the share fields and picks QQ and WeChat wording from ConfigManager
 * according to whether the QR code entrance is shown. It then builds a ShareParam action, a
 * wording callback and a share callback. It shows a FunctionPanelBuilder panel configured with
 * these and a channel callback. The request's callbackId is stored on the plugin as
 * mShareCallback. The chosen channel is later reported back to JavaScript through the plugin's
 * fragment and saved as mShareChannel.
 */
package com.tencent.rijvideo.common.webview.plugins

import com.tencent.rijvideo.biz.config.ConfigManager
import com.tencent.rijvideo.biz.functionpanel.FunctionPanelBuilder
import com.tencent.rijvideo.biz.functionpanel.PanelBuilder
import com.tencent.rijvideo.biz.functionpanel.ShareParam
import com.tencent.rijvideo.common.webview.WebViewFragment
import org.json.JSONObject
import java.net.URLDecoder

class InviteFriendShareHandler constructor(
        private val plugin: IntegralWebViewPlugin, private val fragment: WebViewFragment
) : (HashMap<String, String>) -> Boolean {
    override fun invoke(argMap: HashMap<String, String>): Boolean {
        // This is stored before the panel is built and is null when the request has no
        // "callbackId".
        this@InviteFriendShareHandler.plugin.mShareCallback = argMap["callbackId"]
        val title = URLDecoder.decode(argMap["title"] ?: "")
        val content = URLDecoder.decode(argMap["content"] ?: "")
        val url = URLDecoder.decode(argMap["url"] ?: "")
        val imageUrl = URLDecoder.decode(argMap["imageUrl"] ?: "")
        // Absent keys differ here: showIcon is true unless the value is exactly "0", and the QR
        // entrance shows only for exactly "1".
        val showIcon = argMap["showIcon"] != "0"
        val showQrCodeEntrance = argMap["showQrCodeEntrance"] == "1"
        val qrCodeUrl = URLDecoder.decode(argMap["qrCodeUrl"] ?: "")
        val invitationCode = URLDecoder.decode(argMap["invitationCode"] ?: "")
        // Each branch asks ConfigManager for a different key under 160 and passes the multi-line
        // literal with it, so QQ wording depends only on showQrCodeEntrance.
        val qqWording = if (showQrCodeEntrance) {
            ConfigManager.getString(160, "qq_invite_wording_with_code",
                    "👉我在看点视频里发现\n" +
                    "👉好多有趣有料的看点\n" +
                    "👉现在复制我的邀请码\n" +
                    "   【邀请码】\n" +
                    "👉下载登录看点视频APP\n" +
                    "👉复制整条消息登录APP\n" +
                    "👉即可成为我的好友\n" +
                    "👉每天24:00截止投积分\n" +
                    "👉次日08:00瓜分现金\n" +
                    "👉首次登录即可获100积分\n" +
                    "👉每天获得现金最高5000元")
        } else {
            ConfigManager.getString(160, "qq_invite_wording_without_code",
                    "👉看点视频的奖金池\n" +
                    "👉又疯狂涨了好多呀\n" +
                    "👉有空记得打开APP\n" +
                    "👉发现更多有趣有料的看点\n" +
                    "👉每天24:00截止投积分\n" +
                    "👉次日08:00瓜分现金\n" +
                    "👉撰更多积分瓜分更多现金\n" +
                    "👉每天获得现金最高5000元")
        }
        // WeChat wording is chosen the same way as the QQ wording, with its own keys and literals.
        val wechatWording = if (showQrCodeEntrance) {
            ConfigManager.getString(160, "wechat_invite_wording_with_code",
                    "[转圈]我在看点视频里发现\n" +
                    "[转圈]好多有趣有料的看点\n" +
                    "[转圈]现在复制我的邀请码\n" +
                    "   【邀请码】\n" +
                    "[转圈]下载登录看点视频APP\n" +
                    "[Packet]复制整条消息登录APP\n" +
                    "[Packet]即可成为我的好友\n" +
                    "[Packet]每天24:00截止投积分\n" +
                    "[Packet]次日08:00瓜分现金\n" +
                    "[Packet]首次登录即可获100积分\n" +
                    "[Packet]每天获得现金最高5000元")
        } else {
            ConfigManager.getString(160, "wechat_invite_wording_without_code",
                    "[Packet]看点视频的奖金池\n" +
                    "[Packet]又疯狂涨了好多呀\n" +
                    "[Packet]有空记得打开APP\n" +
                    "[Packet]发现更多有趣有料的看点\n" +
                    "[Packet]每天24:00截止投积分\n" +
                    "[Packet]次日08:00瓜分现金\n" +
                    "[Packet]撰更多积分瓜分更多现金\n" +
                    "[Packet]每天获得现金最高5000元")
        }
        // The activity is read when this action runs and may be null.
        val shareParamAction = ShareParam {
            this.setActivity(this@InviteFriendShareHandler.fragment.getBaseActivity())
            this.setUrl(url)
            this.setTitle(title)
            this.setContent(content)
            this.setImageUrl(imageUrl)
            this.setShowIcon(showIcon)
        }
        // Both platform wordings go to the wording callback, together with the decoded invitation
        // code, content and URL, and the share callback wraps it with the ShareParam action.
        val wordingCallback = InviteShareWordingCallback(wechatWording, invitationCode, qqWording, content, url)
        val shareCallback = InviteShareCallback(wordingCallback, shareParamAction)
        // Channels 1 to 5 pass through unchanged and any other value becomes 6, so 9 is reported
        // as 6. With a null callbackId it returns early: nothing is sent and mShareChannel stays
        // as it was.
        val channelCallback = fun(callbackId: String?, shareChannel: Int) {
            val channel = if (callbackId != null) {
                when (shareChannel) {
                    1, 2, 3, 4, 5 -> shareChannel
                    // any other channel is reported as 6
                    else -> 6
                }
            } else {
                return
            }
            // The JavaScript payload is the plugin's result for code 0 with an empty message, plus
            // a "result" object holding operationType 1 and channelType.
            val callbackResult = this@InviteFriendShareHandler.plugin.getCallbackResult(0, "")
            val result = JSONObject()
            result.put("operationType", 1)
            result.put("channelType", channel)
            callbackResult.put("result", result)
            // If the plugin has no fragment, no JavaScript callback runs, but the channel below is
            // still recorded.
            this@InviteFriendShareHandler.plugin.mFragment?.callJsCallback(callbackId, callbackResult.toString())
            this@InviteFriendShareHandler.plugin.mShareChannel = channel
        }
        // Without an activity no panel is shown, yet the method still returns true.
        this@InviteFriendShareHandler.fragment.getBaseActivity()?.let { activity ->
            val builder: PanelBuilder = FunctionPanelBuilder()
            builder.configure(InviteSharePanelAction(activity, this@InviteFriendShareHandler,
                    showQrCodeEntrance, qrCodeUrl, channelCallback, shareCallback, shareParamAction))
            (builder as FunctionPanelBuilder).show(activity)
        }
        return true
    }
}

/*
 * Handles a share request from the web page. It decodes the share arguments and picks QQ and
 * WeChat invite wording from remote config, depending on whether the QR-code entrance is shown. It
 * then opens a function panel of share targets. The ShareParam, the invite callback, the share
 * result and a local reporting function are all built first and handed to InviteShareBuilderLambda
 * together, which wires them into the panel.
 */
package com.tencent.rijvideo.common.webview.plugins

import com.tencent.rijvideo.biz.config.RemoteConfig
import com.tencent.rijvideo.biz.functionpanel.FunctionPanelBuilder
import com.tencent.rijvideo.biz.functionpanel.ShareParam
import com.tencent.rijvideo.common.webview.WebViewFragment
import org.json.JSONObject
import java.net.URLDecoder

/**
 * 分享页面
 */
internal class InviteShareArgsLambda(private val plugin: IntegralWebViewPlugin,
                                     private val fragment: WebViewFragment)
    : (HashMap<String, String>) -> Boolean {

    override fun invoke(argMap: HashMap<String, String>): Boolean {
        // This is assigned even when the key is absent, so a missing callbackId sets
        // mShareCallback to null and drops any earlier value.
        plugin.mShareCallback = argMap["callbackId"]

        // orEmpty keeps an absent key from reaching URLDecoder as null. The one-argument decode
        // uses the platform default charset.
        val title = URLDecoder.decode(argMap["title"].orEmpty())
        val content = URLDecoder.decode(argMap["content"].orEmpty())
        val url = URLDecoder.decode(argMap["url"].orEmpty())
        val imageUrl = URLDecoder.decode(argMap["imageUrl"].orEmpty())
        // Icons are shown unless the page sends exactly "0", so an absent key counts as shown.
        val showIcon = argMap["showIcon"] != "0"

        // Unlike showIcon, this is on only for exactly "1", so an absent key hides the QR-code
        // entrance.
        val showQrCodeEntrance = argMap["showQrCodeEntrance"] == "1"
        val qrCodeUrl = URLDecoder.decode(argMap["qrCodeUrl"].orEmpty())
        val originalCode = URLDecoder.decode(argMap["invitationCode"].orEmpty())

        // Remote config can override the built-in text. The variant chosen when the QR-code
        // entrance is shown includes a 【邀请码】 line.
        val qqInviteWording = if (showQrCodeEntrance)
            RemoteConfig.getString(160, "qq_invite_wording_with_code", "👉我在看点视频里发现\n" +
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
        else
            RemoteConfig.getString(160, "qq_invite_wording_without_code", "👉看点视频的奖金池\n" +
                    "👉又疯狂涨了好多呀\n" +
                    "👉有空记得打开APP\n" +
                    "👉发现更多有趣有料的看点\n" +
                    "👉每天24:00截止投积分\n" +
                    "👉次日08:00瓜分现金\n" +
                    "👉撰更多积分瓜分更多现金\n" +
                    "👉每天获得现金最高5000元")

        // This is keyed on the same flag as the QQ wording, so both channels agree on whether the
        // code variant is used.
        val wechatInviteWording = if (showQrCodeEntrance)
            RemoteConfig.getString(160, "wechat_invite_wording_with_code", "[转圈]我在看点视频里发现\n" +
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
        else
            RemoteConfig.getString(160, "wechat_invite_wording_without_code", "[Packet]看点视频的奖金池\n" +
                    "[Packet]又疯狂涨了好多呀\n" +
                    "[Packet]有空记得打开APP\n" +
                    "[Packet]发现更多有趣有料的看点\n" +
                    "[Packet]每天24:00截止投积分\n" +
                    "[Packet]次日08:00瓜分现金\n" +
                    "[Packet]撰更多积分瓜分更多现金\n" +
                    "[Packet]每天获得现金最高5000元")

        // activity may be null here; the panel below is shown only when it is not.
        val shareParam = ShareParam {
            activity = fragment.getBaseActivity()
            this.url = url
            this.title = title
            this.content = content
            this.imageUrl = imageUrl
            this.showIcon = showIcon
        }

        // The callback gets both wordings, the decoded invitation code, the content and the url.
        // The result object wraps it together with shareParam.
        val shareCallback = InviteShareCallbackLambda(wechatInviteWording, originalCode, qqInviteWording, content, url)

        val shareResult = InviteShareResultLambda(shareCallback, shareParam)

        // Reports the chosen channel to the page only when a callback id is given; with null
        // nothing is sent and mShareChannel stays unchanged. For example, shareChannel 3 puts
        // {"operationType":1,"channelType":3} under "result" and records 3 on the plugin.
        fun reportClickOnPanel(callback: String? = null, shareChannel: Int) {
            if (callback != null) {
                // 未知渠道统一上报为 6
                val channelType = when (shareChannel) {
                    1 -> 1
                    2 -> 2
                    3 -> 3
                    4 -> 4
                    5 -> 5
                    else -> 6
                }

                val result = plugin.getCallbackResult(0, "")
                val data = JSONObject()
                data.put("operationType", 1)
                data.put("channelType", channelType)
                result.put("result", data)
                // If mFragment is null the page is not told, but the channel is still recorded on
                // the next line.
                plugin.mFragment?.callback(callback, result.toString())
                plugin.mShareChannel = channelType
            }
        }

        // Without an activity no panel appears, yet the request still returns true.
        fragment.getBaseActivity()?.let { activity ->
            FunctionPanelBuilder()
                    .items(InviteShareBuilderLambda(activity, this@InviteShareArgsLambda, showQrCodeEntrance, qrCodeUrl,
                            ::reportClickOnPanel, shareResult, shareParam))
                    .show(activity)
        }

        return true
    }
}

/*
 * Handles a web page's request, given as a string map, to show an auction prize share screen. It
 * URL-decodes the date, QR code and prize image values, parses page type and vote coin, and packs
 * all four into an AcceptAuctionPrizeRsp message. For page type 0 it hands the message to
 * ShareHelper, whose callback opens a RewardCashFragment and a five-item share panel that close
 * each other.
 */
package com.tencent.rijvideo.common.webview.plugins

import android.os.Bundle
import com.tencent.rijvideo.biz.functionpanel.FunctionPanelBuilder
import com.tencent.rijvideo.biz.functionpanel.ShareImageParam
import com.tencent.rijvideo.biz.pointtask.ShareHelper
import com.tencent.rijvideo.biz.pointtask.fragment.RewardCashFragment
import com.tencent.rijvideo.proto.Cmd0xc4008
import java.net.URLDecoder
import java.util.HashMap

internal class ShowAuctionPrizeShareView(private val plugin: IntegralWebViewPlugin) : (HashMap<String, String>) -> Boolean {
    override fun invoke(argMap: HashMap<String, String>): Boolean {
        val callbackId = argMap["callbackId"]
        // A missing or non-numeric pageType becomes 0, so such calls still take the share path
        // below.
        val pageType = argMap["pageType"]?.toIntOrNull() ?: 0
        val dateStr = argMap["dateStr"]
        // A null value is decoded as an empty string, so no message field is set from null;
        // malformed percent escapes make decode throw IllegalArgumentException.
        val date = URLDecoder.decode(dateStr ?: "")
        val qrCodeURL = argMap["qrCodeUrl"]
        val qrCodeUrl = URLDecoder.decode(qrCodeURL ?: "")
        // An absent or non-numeric voteCoin falls back to 0L.
        val voteCoin = argMap["voteCoin"]?.toLongOrNull() ?: 0L
        val prizeImageURL = argMap["prizeImageURL"]
        val prizeImageUrl = URLDecoder.decode(prizeImageURL ?: "")
        val data = Cmd0xc4008.AcceptAuctionPrizeRsp.newBuilder()
            .setDate(date)
            .setPictureUrl(prizeImageUrl)
            .setQrcodeUrl(qrCodeUrl)
            .setVoteCoin(voteCoin)
            .build()
        // Only page type 0 shows the share panel and answers the callback
        if (pageType == 0) {
            // With no fragment or activity nothing is shown, yet the JS callback below still fires
            // for page type 0.
            val activity = plugin.mFragment?.getBaseActivity()
            if (activity != null) {
                ShareHelper.share(activity, data) {
                    val showRewardCashFragment = RewardCashFragment(it)
                    showRewardCashFragment.setArguments(Bundle())
                    activity.startFragment(showRewardCashFragment)
                    // One image parameter object is shared by all five panel items.
                    val shareImageParam = ShareImageParam {
                        setActivity(plugin.mFragment?.getBaseActivity())
                        setBitmap(it)
                    }
                    val builder = FunctionPanelBuilder().configure {
                        setCancelable(false)
                        addFirstItem {
                            setImageParam(shareImageParam)
                        }
                        addSecondItem {
                            setImageParam(shareImageParam)
                        }
                        addThirdItem {
                            setImageParam(shareImageParam)
                        }
                        addFourthItem {
                            setImageParam(shareImageParam)
                        }
                        addFifthItem {
                            setImageParam(shareImageParam)
                        }
                        // Dismissing the panel pops the reward fragment, and closing the fragment
                        // dismisses the panel, so either one closes the other.
                        setOnDismiss {
                            showRewardCashFragment.popBack()
                        }
                    }
                    showRewardCashFragment.setOnClose {
                        builder.dismiss()
                    }
                    // The panel is shown only after the fragment is started and both close
                    // handlers are in place.
                    builder.show(activity)
                }
            }
            // This reply is sent outside the ShareHelper callback, so it is not tied to the panel
            // being shown.
            if (callbackId != null) {
                plugin.mFragment?.callbackJs(callbackId, plugin.getCallbackResult(0, "").toString())
            }
        }
        // Returns true whatever the page type and whether anything was shown.
        return true
    }
}

/*
 * Handles a web page's request to share an auction prize. It reads the page's string arguments and
 * rebuilds them into an AcceptAuctionPrizeRsp. When pageType is 0, PrizeShareHelper renders that
 * result into a bitmap, which is shown in a RewardCashFragment beside a share panel for five
 * channels. The page's callback is answered with code 0 after PrizeShareHelper.show is called, not
 * from inside its bitmap callback.
 */
package com.tencent.rijvideo.common.webview.plugins

import android.os.Bundle
import com.tencent.rijvideo.biz.functionpanel.FunctionPanelBuilder
import com.tencent.rijvideo.biz.functionpanel.ShareImageParam
import com.tencent.rijvideo.biz.integral.PrizeShareHelper
import com.tencent.rijvideo.biz.integral.reward.RewardCashFragment
import com.tencent.rijvideo.proto.AuctionProto
import java.net.URLDecoder

internal class AuctionPrizeShareCallback(private val plugin: IntegralWebViewPlugin) : (HashMap<String, String>) -> Boolean {
    override fun invoke(argMap: HashMap<String, String>): Boolean {
        val callback = argMap["callbackId"]
        // A missing or non-numeric pageType falls back to 0, the only value that starts the share
        // flow.
        val pageType = argMap["pageType"]?.toIntOrNull() ?: 0

        // Missing string arguments become empty strings before URL-decoding, so the proto builder
        // is never given null.
        val date = URLDecoder.decode(argMap["dateStr"] ?: "")
        val qrcodeUrl = URLDecoder.decode(argMap["qrCodeUrl"] ?: "")
        // A voteCoin that is absent or not a valid long is sent as 0.
        val voteCoin = argMap["voteCoin"]?.toLongOrNull() ?: 0L
        val pictureUrl = URLDecoder.decode(argMap["prizeImageURL"] ?: "")

        val prizeResult = AuctionProto.AcceptAuctionPrizeRsp.newBuilder()
            .setDate(date)
            .setPictureUrl(pictureUrl)
            .setQrcodeUrl(qrcodeUrl)
            .setVoteCoin(voteCoin)
            .build()

        if (pageType == 0) {
            // If the fragment or its host activity is gone, no image is shown, but the callback
            // below is still answered.
            plugin.mFragment?.hostActivity?.let { activity ->
                PrizeShareHelper.show(activity, prizeResult) { bitmap ->
                    val fragment =
                        RewardCashFragment(bitmap).also {
                            it.arguments = Bundle()
                        }

                    activity.startFragment(fragment)

                    // Every channel item shares this single parameter object, so each one posts
                    // the same bitmap from the current host activity.
                    val shareImageParam = ShareImageParam {
                        this.activity = plugin.mFragment?.hostActivity
                        this.bitmap = bitmap
                    }

                    val builder = FunctionPanelBuilder().apply {
                        config {
                            setCancelable(false)
                            addWechatItem {
                                setShareImageParam(shareImageParam)
                            }
                            addMomentsItem {
                                setShareImageParam(shareImageParam)
                            }
                            addQqItem {
                                setShareImageParam(shareImageParam)
                            }
                            addQzoneItem {
                                setShareImageParam(shareImageParam)
                            }
                            addWeiboItem {
                                setShareImageParam(shareImageParam)
                            }
                            // Cancelling the panel closes the reward fragment, and the listener
                            // below closes the panel whenever the fragment is dismissed.
                            setOnCancelAction {
                                fragment.dismissSelf()
                            }
                        }
                    }

                    fragment.setOnDismissListener {
                        builder.dismiss()
                    }

                    builder.show(activity)
                }
            }

            // The page only gets a reply when it supplied a callbackId.
            if (callback != null) {
                plugin.mFragment?.let {
                    it.evaluateCallback(callback, plugin.getCallbackResult(0, "").toString())
                }
            }
        }

        // Returns true for every input, including page types that do nothing.
        return true
    }
}

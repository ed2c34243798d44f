/*
 * Default handler for share-sheet clicks in a given Activity. click reports the click through
 * three report tasks, and for send and open-in-browser items it starts a background 0xf34 request
 * that adds to the article's share count. It then fills in a default cover image if none was set
 * and calls processClick. processClick registers callBack with ShareResultUtils and dispatches the
 * item by type to one action method, which delegates to a share manager with shareParam. Because
 * dispatch goes through the overridable methods, a subclass's overrides take effect from click.
 */
package com.tencent.kandian.base.share.processor

import android.app.Activity
import com.tencent.kandian.base.account.ILoginRequester
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.app.kdId
import com.tencent.kandian.base.app.ssoRequest
import com.tencent.kandian.base.report.BigTReportTask
import com.tencent.kandian.base.report.RealTimeReportInfo
import com.tencent.kandian.base.report.RealTimeReportTask
import com.tencent.kandian.base.report.ReportTask
import com.tencent.kandian.base.share.IShareResultCallback
import com.tencent.kandian.base.share.ShareActionItem
import com.tencent.kandian.base.share.ShareActionItem.ActionItemAddFavorite
import com.tencent.kandian.base.share.ShareActionItem.ActionItemCopyLink
import com.tencent.kandian.base.share.ShareActionItem.ActionItemOpenInSysBrowser
import com.tencent.kandian.base.share.ShareActionItem.ActionItemRemoveFavorite
import com.tencent.kandian.base.share.ShareActionItem.ActionItemReport
import com.tencent.kandian.base.share.ShareActionItem.ActionItemReportDislike
import com.tencent.kandian.base.share.ShareActionItem.ActionItemSendToFriend
import com.tencent.kandian.base.share.ShareActionItem.ActionItemSendToQZone
import com.tencent.kandian.base.share.ShareActionItem.ActionItemSendToSina
import com.tencent.kandian.base.share.ShareActionItem.ActionItemSendToWechat
import com.tencent.kandian.base.share.ShareActionItem.ActionItemSendToWechatCircle
import com.tencent.kandian.base.share.ShareParam
import com.tencent.kandian.base.share.ShareResultUtils
import com.tencent.kandian.base.share.manager.ShareFavoriteManager
import com.tencent.kandian.base.share.manager.ShareReportDislikeManager
import com.tencent.kandian.base.share.manager.ShareToOtherManager
import com.tencent.kandian.base.share.manager.ShareToQQManager
import com.tencent.kandian.base.share.manager.ShareToSinaManager
import com.tencent.kandian.base.share.manager.ShareToWechatManager
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.proto.cmd0xf34.oidb_cmd0xf34
import com.tencent.mobileqq.pb.ByteStringMicro
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

open class ShareSheetItemClickProcessor(private val activity: Activity) : IShareItemClickProcessor {

    companion object {
        /**
         * TAG称
         */
        private const val TAG = "ShareSheetItemClickProcessor"

        /**
         * 分享默认图片链接
         */
        private const val DEFAULT_SHARE_COVER_URL = "https://static.example/share/applogo.png"
    }

    override var shareParam = ShareParam()
    /**
     * Handed to ShareResultUtils at the start of every processClick, so it must be set before a
     * click to receive that click's results.
     */
    override var callBack: IShareResultCallback? = null

    /**
     * 0xf34协议 - 配置分享累计
     */
    private suspend fun request0xf34ConfigShare(rowkey: String): Int {
        // The request carries the row key as UTF-8 bytes and the current kd user id.
        val req0xf34 = oidb_cmd0xf34.ReqBody().apply {
            bytes_rowkey.set(ByteStringMicro.copyFromUtf8(rowkey))
            uint64_uin.set(kdId)
            uint64_op.set(1)    // OP类型，1为加
        }
        // Returns the count from the response's uint64_num. It returns 0 when the response code is
        // non-zero, the body is null or empty, or the field is absent. Status 2 is only logged,
        // and the count is still returned.
        return ssoRequest.sendCmdRequestAsync(
            "oidbv2://0xf34/0",
            req0xf34.toByteArray()
        ).let { response ->
            var result = 0
            if (response.code == 0 && response.data?.isNotEmpty() == true) {

                val resp = oidb_cmd0xf34.RspBody().mergeFrom(response.data)

                val status = if (resp.uint32_share_status.has()) resp.uint32_share_status.get() else 0
                if (resp.uint64_num.has()) {
                    result = resp.uint64_num.get().toInt()
                }
                if (status == 2) {
                    QLog.d(TAG, "allow share but don't calculate!")
                }
            } else {
                QLog.eWithReport(
                    TAG,
                    "add share count failed, code=${response.code}, msg=${response.msg}, dataSize=${response.data?.size ?: 0}",
                    "com/tencent/kandian/base/share/processor/ShareSheetItemClickProcessor",
                    "request0xf34ConfigShare",
                    "168"
                )
            }
            result
        }
    }

    override fun addFavorite() {
        // The favorite is added only when the login interceptor lets the block run, keyed by the
        // share-dialog-favorite source id. removeFavorite has no such gate.
        KanDianApplication.runtime.loginInterceptor.doAfterLogin(ILoginRequester.From.SHARE_DIALOG_FAVORITE.id) {
            ShareFavoriteManager.addFavorite(shareParam)
        }
    }

    override fun click(item: ShareActionItem?): Boolean {

        // Reporting happens before any processing, so the click is counted even for a null item or
        // a type that processClick ignores.
        RealTimeReportTask().info(RealTimeReportInfo(18)).report()

        // 小t数据上报
        BigTReportTask("0X800AD76").r5(JSONObject().apply {
            put("from_page", shareParam.from)
            // A null item is reported as share unit 0 here and in the report below.
            put("share_unit", item?.id ?: 0)
            put("feeds_type", shareParam.shareType)
        }).report()

        if (item is ActionItemSendToFriend
            || item is ActionItemSendToQZone
            || item is ActionItemSendToWechat
            || item is ActionItemSendToWechatCircle
            || item is ActionItemSendToSina
            || item is ActionItemOpenInSysBrowser
        ) {
            // This runs fire-and-forget on a new MainScope: click does not wait, and the returned
            // count is discarded. Copy link, favorite, report and dislike items never trigger the
            // count.
            MainScope().launch {
                val share = this@ShareSheetItemClickProcessor
                request0xf34ConfigShare(share.shareParam.rowkey)
            }
        }

        // The default is written into shareParam itself, so it stays for later clicks and is what
        // the share managers see during processClick.
        if (shareParam.coverImageUrl.isEmpty()) {
            QLog.eWithReport(
                TAG,
                "coverImageUrl is empty, use default",
                "com/tencent/kandian/base/share/processor/ShareSheetItemClickProcessor",
                "click",
                "69"
            )
            shareParam.coverImageUrl = DEFAULT_SHARE_COVER_URL
        }

        ReportTask("kd_click_share")
            .addParam("from_page", shareParam.from)
            .addParam("share_unit", item?.id ?: 0)
            .report()

        // The call goes through the overridable processClick, so a subclass such as the browser
        // proxy can act on every click first.
        return processClick(item)
    }

    override fun copyLink() {
        // Copy and open-in-browser use only shareUrl. The browser proxy fills it from the web view
        // just before dispatch.
        ShareToOtherManager.shareCopyLink(shareParam.shareUrl)
    }

    override fun openInSysBrowser() {
        ShareToOtherManager.shareOpenInSysBrowser(activity, shareParam.shareUrl)
    }

    @Throws(JSONException::class)
    override fun processClick(item: ShareActionItem?): Boolean {
        // This is set before the null check, so even a null item replaces the callback previously
        // held by ShareResultUtils.
        ShareResultUtils.setCallBack(callBack)
        // A null item is the only case that returns false.
        if (item == null) {
            return false
        }

        when {
            // Each item type maps to exactly one action. A type matching no branch does nothing,
            // and processClick still returns true.
            item is ActionItemReport -> {
                shareReport()
            }
            item is ActionItemAddFavorite -> {
                addFavorite()
            }
            item is ActionItemRemoveFavorite -> {
                removeFavorite()
            }
            item is ActionItemReportDislike -> {
                shareReportDislike()
            }
            item is ActionItemSendToFriend -> {
                sendToFriend()
            }
            item is ActionItemSendToQZone -> {
                sendToQZone()
            }
            item is ActionItemSendToWechat -> {
                sendToWechat()
            }
            item is ActionItemSendToWechatCircle -> {
                sendToWechatCircle()
            }
            item is ActionItemSendToSina -> {
                sendToSina()
            }
            item is ActionItemOpenInSysBrowser -> {
                openInSysBrowser()
            }
            item is ActionItemCopyLink -> {
                copyLink()
            }
        }
        return true
    }

    override fun removeFavorite() {
        ShareFavoriteManager.removeFavorite(shareParam)
    }

    /**
     * Each send method passes the activity and the whole shareParam to the matching manager. The
     * browser proxy overrides these, which makes them the fallback path there.
     */
    override fun sendToFriend() {
        ShareToQQManager.shareToQQ(activity, shareParam)
    }

    override fun sendToQZone() {
        ShareToQQManager.shareToQZone(activity, shareParam)
    }

    override fun sendToSina() {
        ShareToSinaManager.shareToSina(activity, shareParam)
    }

    override fun sendToWechat() {
        ShareToWechatManager.shareToWechat(activity, shareParam)
    }

    override fun sendToWechatCircle() {
        ShareToWechatManager.shareToWechatCircle(activity, shareParam)
    }

    override fun shareReport() {
        ShareToOtherManager.shareReport(activity, shareParam)
    }

    override fun shareReportDislike() {
        // Nothing happens when the share has no article info, and no failure is reported.
        shareParam.articleInfo?.also {
            ShareReportDislikeManager.shareReportDislike(activity, it)
        }
    }
}

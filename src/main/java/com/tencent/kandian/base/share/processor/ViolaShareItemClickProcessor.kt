/*
 * Handles a tap on a share-sheet item for a Viola page by recording on the shared BridgeModule
 * which action was picked and answering script through it. The constructor stores callID as the
 * module's callback id. processClick then writes the action code and name, and takes one of two
 * paths. Items flagged webHandler get a reply at once. Other items go through the base class's
 * handling first and get the reply afterwards. A reply is only sent while the callback id is
 * non-empty.
 */
package com.tencent.kandian.base.share.processor

import android.app.Activity
import com.tencent.kandian.base.share.ShareActionItem
import com.tencent.kandian.base.share.ShareJsonToSheetItem
import com.tencent.kandian.base.share.ShareParam
import com.tencent.kandian.biz.viola.modules.BridgeModule
import com.tencent.kandian.log.QLog
import org.json.JSONException
import org.json.JSONObject

class ViolaShareItemClickProcessor(activity: Activity, callID: String, private val bridgeModule: BridgeModule) : ShareSheetItemClickProcessor(activity) {
    /**
     * Maps the item's subclass to the code sent to script as "type"; codes 5 to 7 are never
     * produced here, and any unlisted kind, such as ActionItemReport, yields -1.
     */
    private fun findAction(actionSheetItem: ShareActionItem): Int {
        return when (actionSheetItem) {
            is ShareActionItem.ActionItemSendToFriend -> 0 //分享给好友
            is ShareActionItem.ActionItemSendToQZone -> 1 //分享给QQ空间
            is ShareActionItem.ActionItemSendToWechat -> 2 //分享给微信好友
            is ShareActionItem.ActionItemSendToWechatCircle -> 3 //分享到微信朋友圈
            is ShareActionItem.ActionItemSendToSina -> 4 //分享到新浪微博
            //== 其他有扩展性 ==//
            is ShareActionItem.ActionItemCopyLink -> 8 //复制页面链接
            is ShareActionItem.ActionItemVideoPaster -> 9 //添加贴纸
            else -> -1
        }
    }

    override var shareParam: ShareParam = ShareParam()

    /**
     * Reverse lookup in NAME_TO_ACTION_ITEM: returns the last key, in the map's iteration order,
     * whose value equals the item. If two names map to equal items, the later one wins; an item
     * absent from the map gives "other".
     */
    private fun findActionName(actionSheetItem: ShareActionItem): String {
        return if (ShareJsonToSheetItem.NAME_TO_ACTION_ITEM.containsValue(actionSheetItem)) {
            ShareJsonToSheetItem.NAME_TO_ACTION_ITEM.keys.lastOrNull { actionSheetItem == ShareJsonToSheetItem.NAME_TO_ACTION_ITEM[it] } ?: "other"
        } else {
            "other"
        }
    }

    private fun callJsAfterAction() {
        val fakeJsonObj = JSONObject()
        fakeJsonObj.put("type", bridgeModule.shareCallBackType)
        fakeJsonObj.put("action", bridgeModule.shareCallBackName)
        fakeJsonObj.put("fromCallback", 0)
        if (bridgeModule.shareCallBackId.isNotEmpty()) {
            bridgeModule.invokeCallJS(bridgeModule.shareCallBackId, fakeJsonObj)
        }
    }

    /**
     * Checks webHandler whatever the item's kind. When it is true, this clears shareToFriendUin,
     * replies to script and returns true, so processClick skips the base-class handling.
     */
    private fun callJsWhenShareToFriend(actionSheetItem: ShareActionItem): Boolean {
        if (actionSheetItem.webHandler) {
            val fakeJsonObj = JSONObject()
            bridgeModule.shareToFriendUin = ""
            try {
                fakeJsonObj.put("type", bridgeModule.shareCallBackType)
                fakeJsonObj.put("action", bridgeModule.shareCallBackName)
                fakeJsonObj.put("fromCallback", 0)
                if (bridgeModule.shareCallBackId.isNotEmpty()) {
                    bridgeModule.invokeCallJS(bridgeModule.shareCallBackId, fakeJsonObj)
                }
            } catch (e: JSONException) {
                QLog.eWithReport(
                    TAG,
                    "processClick webHandler error=" + e.message,
                    "com/tencent/kandian/base/share/processor/ViolaShareItemClickProcessor",
                    "callJsWhenShareToFriend",
                    "98"
                )
            }
            return true
        }
        return false
    }

    fun getShareUnitByAction(shareActionItem: ShareActionItem): Int {
        return when (shareActionItem) {
            is ShareActionItem.ActionItemSendToFriend -> 19
            is ShareActionItem.ActionItemCopyLink -> 3
            is ShareActionItem.ActionItemReport -> 5
            is ShareActionItem.ActionItemAddFavorite -> 4
            is ShareActionItem.ActionItemReportDislike -> 7
            else -> -1
        }
    }

    @Throws(JSONException::class)
    override fun processClick(item: ShareActionItem?): Boolean {
        if (item == null) {
            return false
        }
        // Type and name must be set before either reply is built, because both replies read them
        // back from bridgeModule.
        bridgeModule.shareCallBackType = findAction(item)
        bridgeModule.shareCallBackName = findActionName(item)
        if (callJsWhenShareToFriend(item)) {
            return true
        }
        // The base result is ignored; any non-null item ends with true.
        super.processClick(item)
        callJsAfterAction()
        return true
    }

    companion object {
        var TAG: String = "ViolaSheetItemClickProcessor"
        const val ACTION_DEFAULT_OTHER: Int = -111
    }

    init {
        bridgeModule.shareCallBackId = callID
    }
}

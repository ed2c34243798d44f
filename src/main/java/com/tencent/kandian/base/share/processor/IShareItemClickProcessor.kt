/*
 * Contract for share-sheet click handling: click is the entry point, processClick dispatches an
 * item to one action method, and the actions work on the mutable shareParam, with callBack
 * receiving share results.
 */
package com.tencent.kandian.base.share.processor

import com.tencent.kandian.base.share.IShareResultCallback
import com.tencent.kandian.base.share.ShareActionItem
import com.tencent.kandian.base.share.ShareParam
import org.json.JSONException

interface IShareItemClickProcessor {

    var shareParam: ShareParam

    var callBack: IShareResultCallback?

    fun click(item: ShareActionItem?): Boolean

    @Throws(JSONException::class)
    fun processClick(item: ShareActionItem?): Boolean

    fun shareReport()

    fun shareReportDislike()

    fun addFavorite()

    fun removeFavorite()

    fun sendToFriend()

    fun sendToQZone()

    fun copyLink()

    fun openInSysBrowser()

    fun sendToWechat()

    fun sendToWechatCircle()

    fun sendToSina()
}

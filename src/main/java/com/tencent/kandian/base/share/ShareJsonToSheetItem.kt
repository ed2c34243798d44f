/*
 * Builds the rows of share-sheet entries from three sources: the "_wv" query parameter of an
 * article URL, JSON arrays of entry names, or fixed default rows. Every public method returns a
 * list of exactly two rows, the top row first and the second row after it. JSON names are resolved
 * through one shared name-to-item map, so the items it returns are single shared instances. The
 * default rows and the rows built from the URL create fresh instances on each call.
 */
package com.tencent.kandian.base.share

import com.tencent.biz.pubaccount.readinjoy.view.proteus.virtualview.utils.LogUtil
import com.tencent.kandian.base.net.URLUtil
import org.json.JSONArray
import org.json.JSONObject

object ShareJsonToSheetItem {

    const val TAG = "ShareJsonToSheetItem"

    /**
     * Each key maps to one instance that is created once. A lookup therefore returns that same
     * object every time, and a name listed twice yields the same object twice in a row.
     */
    val NAME_TO_ACTION_ITEM: Map<String, ShareActionItem> = mapOf(
        "qq_friend" to ShareActionItem.ActionItemSendToFriend(),
        "qzone" to ShareActionItem.ActionItemSendToQZone(),
        "we_chat" to ShareActionItem.ActionItemSendToWechat(),
        "we_chat_circle" to ShareActionItem.ActionItemSendToWechatCircle(),
        "we_bo" to ShareActionItem.ActionItemSendToSina(),
        "sys_browser" to ShareActionItem.ActionItemOpenInSysBrowser(),
        "add_favourite" to ShareActionItem.ActionItemAddFavorite(),
        "cancel_favorite" to ShareActionItem.ActionItemRemoveFavorite(),
        "copy_link" to ShareActionItem.ActionItemCopyLink(),
        "report" to ShareActionItem.ActionItemReport(),
        "dis_like" to ShareActionItem.ActionItemReportDislike(),
        "rij_play_setup" to ShareActionItem.ActionItemVideoSetting(),
        "not_care" to ShareActionItem.ActionItemNotCare(),
        "video_paster" to ShareActionItem.ActionItemVideoPaster()
    )

    /**
     * These are getters rather than stored lists, so every read builds new item objects and no
     * caller shares them.
     */
    private val defaultFirstLine: List<ShareActionItem>
        get() = listOf(
            ShareActionItem.ActionItemSendToFriend(),
            ShareActionItem.ActionItemSendToQZone(), ShareActionItem.ActionItemSendToWechat(),
            ShareActionItem.ActionItemSendToWechatCircle(),
            ShareActionItem.ActionItemSendToSina(), ShareActionItem.ActionItemOpenInSysBrowser())

    private val defaultSecondLine: List<ShareActionItem>
        get() = listOf(
            ShareActionItem.ActionItemCopyLink(),
            ShareActionItem.ActionItemAddFavorite(),
            ShareActionItem.ActionItemReport(),
            ShareActionItem.ActionItemReportDislike())

    private val PTSLine: List<List<ShareActionItem>>
        get() {
            val topLine = ArrayList<ShareActionItem>()
            topLine.add(ShareActionItem.ActionItemSendToFriend())
            topLine.add(ShareActionItem.ActionItemSendToQZone())
            topLine.add(ShareActionItem.ActionItemSendToWechat())
            topLine.add(ShareActionItem.ActionItemSendToWechat())

            val bottomLine = emptyList<ShareActionItem>()
            return listOf(topLine, bottomLine)
        }

    /**
     * A URL without "_wv", or with an empty value, leaves the rules at 0, so every optional entry
     * is shown. Sina in the top row and Report in the second row are added whatever the rules
     * hold.
     */
    fun getShareLines(articleUrl: String): List<List<ShareActionItem>> {
        val params = URLUtil.getArgumentsFromURL(articleUrl)
        val rules = if (params.containsKey("_wv")) params["_wv"] else ""
        var ruleI = 0
        if (rules?.isNotEmpty() == true) {
            try {
                // A value that is not a number throws here, and only the log runs, so the rules
                // stay 0 and both rows come out at full length.
                ruleI = rules.toInt()
            } catch (e: NumberFormatException) {
                LogUtil.QLog.e(TAG, 1, "rules is not set and use default items", e)
            }

        }
        // each set bit of the "_wv" rules hides the matching item
        val topLine = ArrayList<ShareActionItem>()
        // For example, "_wv=24" sets bits 3 and 4 (8 + 16). The top row becomes WeChat, WeChat
        // Circle, Sina and browser, and the second row stays copy link, favorite and report.
        if (ruleI and (1 shl 3) == 0) {
            topLine.add(ShareActionItem.ActionItemSendToFriend())
        }
        if (ruleI and (1 shl 4) == 0) {
            topLine.add(ShareActionItem.ActionItemSendToQZone())
        }
        if (ruleI and (1 shl 14) == 0) {
            topLine.add(ShareActionItem.ActionItemSendToWechat())
        }
        if (ruleI and (1 shl 15) == 0) {
            topLine.add(ShareActionItem.ActionItemSendToWechatCircle())
        }
        //这个一直是true,微博
        topLine.add(ShareActionItem.ActionItemSendToSina())
        if (ruleI and (1 shl 8) == 0) {
            topLine.add(ShareActionItem.ActionItemOpenInSysBrowser())
        }

        val secondLine = ArrayList<ShareActionItem>()
        if (ruleI and (1 shl 5) == 0) {
            secondLine.add(ShareActionItem.ActionItemCopyLink())
        }
        if (ruleI and (1 shl 13) == 0) {
            secondLine.add(ShareActionItem.ActionItemAddFavorite())
        }
        secondLine.add(ShareActionItem.ActionItemReport())

        return listOf(topLine, secondLine)
    }

    /**
     * Each row falls back to its default only when its array is null. An empty array, or one with
     * no known names, is non-null and so produces an empty row.
     */
    fun violaShareLineJson(
        line1: JSONArray?,
        line2: JSONArray?
    ): List<List<ShareActionItem>> {
        val shareTopLine: List<ShareActionItem>
        shareTopLine = line1?.let { parseWebLineFromJson(it) }?: defaultFirstLine

        val shareBottomLine = line2?.let { parseWebLineFromJson(it) } ?: defaultSecondLine

        return listOf(shareTopLine, shareBottomLine)
    }

    /**
     * Entries that are plain strings or objects with a "name" field are kept in array order.
     * Unknown names, empty names and any other value types are skipped silently.
     */
    private fun parseWebLineFromJson(lineArr: JSONArray): List<ShareActionItem> {
        val lines = ArrayList<ShareActionItem>()
        var i = 0
        var count = lineArr.length()
        // The count check guards the do-while, because its body would otherwise read index 0 of an
        // empty array.
        if (count > 0) {
            do {
                val child = lineArr.get(i++)
                if (child is String) {
                    if (NAME_TO_ACTION_ITEM.containsKey(child)) {
                        val item = NAME_TO_ACTION_ITEM[child]
                        if (item != null) {
                            lines.add(item)
                        }
                    }
                } else if (child is JSONObject) {
                    val name = child.optString("name")
                    // Only the exact value 1 turns the flag on. A missing key, 0 or any other
                    // number turns it off.
                    val isWebHandler = child.optInt("webHandle", 0)
                    if (name.isNotEmpty() && NAME_TO_ACTION_ITEM.containsKey(name)) {
                        val item = NAME_TO_ACTION_ITEM[name]
                        if (item != null) {
                            // This writes onto the shared map instance, so the flag stays on that
                            // item for later lookups, including lookups by a bare string name.
                            item.webHandler = 1 == isWebHandler
                            lines.add(item)
                        }
                    }
                }
                --count
            } while (count > 0)
        }

        return lines
    }

    fun getBrowserShareLines(): List<List<ShareActionItem>> {
        return listOf(defaultFirstLine, defaultSecondLine)
    }

    /**
     * Returns the default top row together with an empty second row.
     */
    fun getBrowserShareFirstLine(): List<List<ShareActionItem>> {
        return listOf(defaultFirstLine, emptyList())
    }
}

/*
 * Describes the entries of a share panel: each nested subclass fills in its label text, icon
 * resource and numeric id during construction, and builder can relabel any item afterwards. Labels
 * are resolved through the application's Resources, taken from KanDianApplication.runtime when an
 * item is created, so that runtime must be ready before any item is built. webHandler stays false
 * unless a caller sets it.
 */
package com.tencent.kandian.base.share

import android.content.res.Resources
import com.tencent.kandian.R
import com.tencent.kandian.base.app.KanDianApplication

sealed class ShareActionItem {
    /**
     * Captured per instance at construction; the subclass init blocks below can use it because
     * base-class initializers run before a subclass init block.
     */
    val res: Resources = KanDianApplication.runtime.appContext.resources
    /**
     * Each subclass below reassigns these defaults in its init block rather than overriding them.
     */
    open var text: String = ""
    open var iconID: Int = 0
    open var id: Int = 0
    open var webHandler: Boolean = false

    class ActionItemSendToFriend : ShareActionItem() {
        init {
            text = res.getString(R.string.share_send_to_friend)
            iconID = R.mipmap.share_send_to_friend
            id = 1
        }
    }

    class ActionItemSendToQZone : ShareActionItem() {
        init {
            text = res.getString(R.string.share_send_to_qzone)
            iconID = R.mipmap.share_send_to_qzone
            id = 2
        }
    }

    class ActionItemSendToWechat : ShareActionItem() {
        init {
            text = res.getString(R.string.share_send_to_wechat)
            iconID = R.mipmap.share_send_to_wechat
            id = 3
        }
    }

    class ActionItemSendToWechatCircle : ShareActionItem() {
        init {
            text = res.getString(R.string.share_send_to_wechat_circle)
            iconID = R.mipmap.share_send_to_wechat_circle
            id = 4
        }
    }

    class ActionItemSendToSina : ShareActionItem() {
        init {
            text = res.getString(R.string.share_send_to_sina)
            iconID = R.mipmap.share_send_to_sina
            id = 5
        }
    }

    class ActionItemOpenInSysBrowser : ShareActionItem() {
        init {
            text = res.getString(R.string.share_open_in_sys_browser)
            iconID = R.mipmap.share_open_in_sys_browser
            id = 7
        }
    }

    class ActionItemAddFavorite : ShareActionItem() {
        init {
            text = res.getString(R.string.share_add_favorite)
            iconID = R.mipmap.share_add_favorite
            id = 8
        }
    }

    /**
     * Uses id 8 like ActionItemAddFavorite, so the id alone does not tell adding from removing a
     * favorite.
     */
    class ActionItemRemoveFavorite : ShareActionItem() {
        init {
            text = res.getString(R.string.share_remove_favorite)
            iconID = R.mipmap.share_remove_favorite
            id = 8
        }
    }

    class ActionItemCopyLink : ShareActionItem() {
        init {
            text = res.getString(R.string.share_copy_link)
            iconID = R.mipmap.share_copy_link
            id = 9
        }
    }

    class ActionItemReport : ShareActionItem() {
        init {
            text = res.getString(R.string.share_report)
            iconID = R.mipmap.share_report
            id = 10
        }
    }

    class ActionItemReportDislike :
        ShareActionItem() {
        init {
            text = res.getString(R.string.share_report_dislike)
            iconID = R.mipmap.share_report_dislike
            id = 11
        }
    }

    class ActionItemVideoSetting : ShareActionItem() {
        init {
            text = res.getString(R.string.share_video_setting_up)
            iconID = R.mipmap.share_video_setting_up
            id = 12
        }
    }

    class ActionItemNotCare : ShareActionItem() {
        init {
            text = res.getString(R.string.share_not_care)
            iconID = R.mipmap.share_blocked
            id = 13
        }
    }

    class ActionItemVideoPaster : ShareActionItem() {
        init {
            text = res.getString(R.string.share_video_paster)
            iconID = R.mipmap.share_video_paster
            id = 14
        }
    }

    /**
     * Mutates and returns the same item rather than a copy: label is a string resource id looked
     * up through this item's res, while id and webHandler are left alone, e.g.
     * builder(ActionItemCopyLink(), icon, label) yields that CopyLink object, still with id 9.
     */
    fun builder(shareActionItem: ShareActionItem, iconID: Int, label: Int): ShareActionItem {
        shareActionItem.text = res.getString(label)
        shareActionItem.iconID = iconID
        return shareActionItem
    }
}

package com.tencent.kandian.biz.comment

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.tencent.kandian.R
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.app.kdId
import com.tencent.kandian.base.share.manager.ShareToQQManager
import com.tencent.kandian.base.util.DialogUtil
import com.tencent.kandian.base.util.HardCodeUtil
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.biz.browser.BrowserActivity
import com.tencent.kandian.log.QLog
import com.tencent.kandian.thread.uiThreadIfNeed

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Stateless router for a group link: jumpToQQGroup either sends the user to a download page, opens
 * the link directly, or first checks whether the user follows the account given by the link's uin
 * and offers a follow-and-join dialog when not.
 */
object QQGroupJumper {
    private const val TAG = "QQGroupJumper"

    /**
     * Keys and value read from the query of Param.qqGroupUrl, which is both where the rules come
     * from and the page finally opened.
     */
    private const val VALUE_FALSE = "false"
    private const val KEY_IS_ONLY_FANS = "isOnlyFans"
    private const val KEY_UIN = "uin"

    private const val QQ_DOWNLOAD_PAGE = "https://im.qq.com/"

    data class Param(
        val isFollowed: Boolean,
        val feedType: String,
        val nickName: String,
        val qqGroupUrl: String,
        val rowKey: String,
        val avatar: String,
    )

    /**
     * Example: a link with isOnlyFans=false&uin=123 opens directly; with isOnlyFans=true&uin=123
     * it goes through the follow check; with no uin it also opens directly as a fallback.
     */
    fun jumpToQQGroup(context: Context, param: Param) {
        QLog.i(TAG, "#jumpToQQGroup: param=$param")
        //检查QQ是否安装
        //不提示，直接打开QQ下载页
        if (!checkQQInstalledOrJumpToDownloadPage(context)) return

        //检查QQ Scheme入参是否合法
        if (param.qqGroupUrl.isEmpty()) return
        /**
         * A link without these query parameters gives null for both, which makes the check below
         * fail and takes the direct-join fallback.
         */
        val uri = Uri.parse(param.qqGroupUrl)
        val isOnlyFansStr = uri.getQueryParameter(KEY_IS_ONLY_FANS)
        val uinStr = uri.getQueryParameter(KEY_UIN)
        // 没有携带参数或传入非法参数uin
        val isInvalidQQGroupParam = !checkJumpQQGroupParam(uinStr, isOnlyFansStr)
        /**
         * Invalid or missing parameters do not block the user; the link still opens, just without
         * the follow gate.
         */
        if (isInvalidQQGroupParam) {
            // 兜底直接Push点击加群
            joinQQGroup(context, param.qqGroupUrl)
            return
        }

        //如果携带isOnlyFans=false，相当于不需要关注，直接push点击加群
        val noNeedFollow = VALUE_FALSE.equals(isOnlyFansStr, true)
        if (noNeedFollow) {
            // 跳转到QQ群
            joinQQGroup(context, param.qqGroupUrl)
        } else {
            //如果携带isOnlyFans=true时：需要先弹框让用户关注，然后再打开QQ群
            jumpToQQGroupWhenNeedFollow(context, param, uinStr!!)
        }
    }

    private fun jumpToQQGroupWhenNeedFollow(
        hostActivity: Context,
        param: Param,
        uinStr: String,
    ) {
        //validate uin
        val longUin = uinStr.toLongOrNull()
        // A non-numeric uin such as "abc" shows a toast and opens nothing.
        if (longUin == null) {
            showToast("用户id不合法")
            return
        }

        // check if followed
        queryFollowStatus(param, longUin) { isFollowed ->
            QLog.i(TAG, "#jumpToQQGroupWhenNeedFollow: isFollowed=$isFollowed, longUin=$longUin")
            // if followed then push to QQGroup
            // if not followed then show join QQGroup Dialog
            if (isFollowed) {
                joinQQGroup(hostActivity, param.qqGroupUrl)
            } else {
                showQQGroupJoinDialog(hostActivity, longUin, param)
            }
        }
    }

    /**
     * The follow status is fetched inside a main-scope coroutine, and the callback is handed to
     * uiThreadIfNeed so the dialog or browser start runs on the UI thread.
     */
    private fun queryFollowStatus(param: Param, longUin: Long, callback: (Boolean) -> Unit) {
        MainScope().launch {
            val followRepository = KanDianApplication.getRuntime().followRepository
            val isFollowed = followRepository.queryFollowStatus(longUin)
            uiThreadIfNeed {
                callback(isFollowed)
            }
        }
    }

    private fun showQQGroupJoinDialog(
        context: Context,
        longUin: Long,
        param: Param,
    ) {
        val commonDialog = DialogUtil
            .createCommonDialog(context)
            .setTitle(param.nickName)
            .apply {
                setMessage(HardCodeUtil.qqStr(R.string.readinjoy_comment_fans_join))
                setNegativeButton(HardCodeUtil.qqStr(R.string.cancel))
                // Tapping join starts the follow request and opens the group at once; the link
                // opens even if the follow call has not finished or fails.
                setPositiveButton(HardCodeUtil.qqStr(R.string.readinjoy_comment_join_group)) { _, _ ->
                    followAuthor(longUin)
                    joinQQGroup(context, param.qqGroupUrl)
                }
                setPositiveButtonTextBold(true)
                setNegativeButtonTextBold(true)
                setTitleTextBold(true)
            }
            .setAvatar(param.avatar)
            .create()

        commonDialog.show()
    }

    @Suppress("SameParameterValue")
    private fun joinQQGroup(context: Context, qqGroupUrl: String) {
        BrowserActivity.start(context, qqGroupUrl)
    }

    /**
     * Runs asynchronously; its result is only logged and does not affect the jump already made by
     * the caller.
     */
    private fun followAuthor(longUin: Long) {
        MainScope().launch {
            val followRepository = KanDianApplication.getRuntime().followRepository
            val isFollowed = followRepository.changeFollowStatus(longUin, true, 0)
            QLog.i(TAG, "#followAuthor: followed=$isFollowed")
        }
    }

    /**
     * Returns false when either value is null or empty, or when uin equals the current user's
     * kdId, so a user's own group skips the follow gate.
     */
    private fun checkJumpQQGroupParam(uinStr: String?, isOnlyFansStr: String?): Boolean {
        return when {
            isOnlyFansStr.isNullOrEmpty() || uinStr.isNullOrEmpty() -> false
            uinStr == kdId.toString() -> false
            else -> true
        }
    }

    private fun checkQQInstalledOrJumpToDownloadPage(hostActivity: Context): Boolean {
        // Only an installed client returns true; otherwise the download page is attempted and
        // false is returned either way, so jumpToQQGroup stops.
        if (ShareToQQManager.mTencent.isQQInstalled(hostActivity)) return true
        QLog.i(TAG, "#checkQQInstalledOrJumpToDownloadPage: download QQ")
        val downloadQQIntent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(QQ_DOWNLOAD_PAGE))
        // Resolving the intent first keeps startActivity from being called when no app can open
        // the page.
        return if (downloadQQIntent.resolveActivity(hostActivity.packageManager) != null) {
            hostActivity.startActivity(downloadQQIntent)
            false
        } else {
            false
        }
    }
}

/*
 * Routes navigation requests and launches picture previews. openUrl sends a URL to a bottom-sheet
 * web dialog, a Viola page, the in-app browser or JumpHandler, tried in that order. The two public
 * preview methods pack a TroopAvatarWallPreviewActivitySetting into a Bundle and pass it, with the
 * path count, to a private launcher. When the count exceeds DEFAULT_SHOW_PICTURE_INTENT_LIMIT, the
 * launcher saves the full intent through LargeIntentManager on the file thread and starts an
 * intent carrying only a flag. Otherwise it starts the full intent directly. Gallery picking hands
 * a crop request to AlbumEntrance and passes the resulting URL to a callback.
 */
package com.tencent.kandian.biz.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.app.ui.BaseActivity
import com.tencent.kandian.biz.album.AlbumEntrance
import com.tencent.kandian.biz.album.PickAvatarCallback
import com.tencent.kandian.biz.album.data.PhotoCropParam
import com.tencent.kandian.biz.browser.BrowserActivity
import com.tencent.kandian.biz.common.LargeIntentManager
import com.tencent.kandian.biz.main.JumpHandler
import com.tencent.kandian.biz.troop.TroopAvatarPendantActivity
import com.tencent.kandian.biz.troop.TroopAvatarWallPreviewActivity
import com.tencent.kandian.biz.troop.TroopAvatarWallPreviewActivitySetting
import com.tencent.kandian.biz.viola.ViolaAccessHelper
import com.tencent.kandian.biz.wallet.BottomPopupDialogHelper
import com.tencent.kandian.log.QLog
import com.tencent.kandian.thread.fileThread

object JumpUtils {
    private const val TAG = "JumpUtils"
    /**
     * The comparison is strictly greater-than, so 200 paths still travel inside the intent and 201
     * go through the file route.
     */
    const val DEFAULT_SHOW_PICTURE_INTENT_LIMIT = 200

    /**
     * 打开图片浏览页
     */
    @JvmStatic
    fun openTroopAvatarPendantActivity(activity: Activity, requestCode: Int, setting: TroopAvatarWallPreviewActivitySetting) {
        val bundle = Bundle()
        bundle.putInt("index", setting.index)
        bundle.putStringArrayList("seqNum", setting.pathList)
        bundle.putBoolean("show_title_bar", setting.showTitleBar)
        // 设置为true则不显示中间显示"index/count“的角标
        bundle.putBoolean("is_not_show_index", !setting.showIndex)

        // The key is added only for a non-null list, so the receiver sees it absent rather than
        // holding null.
        if (setting.originList != null) {
            bundle.putStringArrayList("origin_list", setting.originList)
        }

        // Only the pendant variant puts isHost, headDecoration and isFromProfile; the wall-preview
        // bundle leaves these keys out.
        bundle.putBoolean("isHost", setting.isHost)

        bundle.putString("headDecoration", setting.headDecoration)
        bundle.putBoolean("isFromProfile", setting.isFromProfile)
        val path = setting.pathList
        // The size of pathList, not of originList, decides between the direct launch and the file
        // route.
        openTroopAvatarPendantActivity(activity, requestCode, path.size, bundle)
    }


    /**
     * 打开图片浏览页
     *
     * @param setting setting:TroopAvatarWallPreviewActivitySetting
     */
    @JvmStatic
    fun openTroopAvatarWallPreviewActivity(activity: Activity, requestCode: Int, setting: TroopAvatarWallPreviewActivitySetting) {
        val bundle = Bundle()
        bundle.putInt("index", setting.index)
        bundle.putStringArrayList("seqNum", setting.pathList)
        bundle.putBoolean("show_title_bar", setting.showTitleBar)
        // 设置为true则不显示中间显示"index/count“的角标
        bundle.putBoolean("is_not_show_index", !setting.showIndex)
        if (setting.originList != null) {
            bundle.putStringArrayList("origin_list", setting.originList)
        }

        val pathList = setting.pathList
        openTroopAvatarWallPreviewActivity(activity, requestCode, pathList.size, bundle)
    }

    /**
     * 打开h5页面或者sheme跳转
     *
     */
    @JvmStatic
    fun openUrl(context: Context, url: String, extra: Bundle? = null) {
        // This check runs before the URL is parsed, so a bottom-sheet URL never reaches the Viola
        // or browser branches.
        if (BottomPopupDialogHelper.isBottomSheetDialog(url)) {
            openBottomPopupDialog(url)
            return
        }
        val data = Uri.parse(url)
        val violaAccessHelper = ViolaAccessHelper
        if (violaAccessHelper.isViolaUrlFromWeb(url)) {
            violaAccessHelper.startViolaPage(context, violaAccessHelper.getViolaUrlFromWeb(url), null)
        } else if (data.scheme?.startsWith("http") == true) {
            openWebPage(context, url)
        } else {
            JumpHandler.processUri(data)
        }
    }

    /**
     * 打开通用web页
     */
    @JvmStatic
    fun openWebPage(context: Context, url: String) {
        val intent = Intent().apply { putExtra("url", url) }

        // A context that is not an Activity, such as an application context, needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        intent.setClass(context, BrowserActivity::class.java)

        context.startActivity(intent)
    }

    @JvmStatic
    fun schemaJump(activity: Activity, schema: String) {
        // The extra argument is left at its null default, so this behaves exactly like openUrl.
        openUrl(activity, schema)
    }

    @JvmStatic
    fun selectPhotoFromGallery(activity: Activity, clipWidth: Int, clipHeight: Int, targetWidth: Int, targetHeight: Int, callback: ((Boolean, String) -> Unit)?) {
        // The cast requires the caller to pass a BaseActivity; any other Activity throws here.
        AlbumEntrance(activity as BaseActivity).pickAvatar(
            PhotoCropParam().apply {
                uploadStrategy = 1
                this.clipWidth = clipWidth
                this.clipHeight = clipHeight
                this.targetWidth = targetWidth
                this.targetHeight = targetHeight
            },
            object : PickAvatarCallback {
                override fun onPickAvatar(cancelled: Boolean, cropParams: PhotoCropParam?) {
                    QLog.d(TAG, "#selectPhotoFromGallery: onPickAvatar cancelled=$cancelled, cropParams=$cropParams")
                    // The callback fires on cancel too. A missing crop result or URL is reported
                    // as an empty string.
                    callback?.invoke(cancelled, cropParams?.cropResult?.url ?: "")
                }
            }
        )
    }

    /**
     * 打开底弹框 h5页面
     *
     */
    fun openBottomPopupDialog(url: String) {
        // When no top activity is available, the dialog is silently skipped.
        val topActivity = KanDianApplication.runtime.topActivity ?: return
        BottomPopupDialogHelper.showWebPageDialog(topActivity, url)
    }

    private fun openTroopAvatarPendantActivity(activity: Activity, requestCode: Int, pathListSize: Int, bundle: Bundle) {
        with(Intent(activity, TroopAvatarPendantActivity::class.java)) {
            putExtras(bundle)
            if (pathListSize > DEFAULT_SHOW_PICTURE_INTENT_LIMIT) {
                // The save and the launch both run on the file thread. The save receives the outer
                // intent with all extras. The intent that is then started carries only the flag,
                // so the extras reach the receiver only through what saveIntent wrote.
                fileThread {
                    LargeIntentManager.saveIntent(this, activity)
                    // 重新创建
                    with(Intent(activity, TroopAvatarPendantActivity::class.java)) {
                        putExtra("save_intent_to_file", true)
                        activity.startActivityForResult(this, requestCode)
                    }
                }
            } else {
                // At or under the limit, the full intent is started directly on the calling
                // thread.
                activity.startActivityForResult(this, requestCode)
            }
        }
    }


    /**
     * 打开图片浏览页
     */
    private fun openTroopAvatarWallPreviewActivity(activity: Activity, requestCode: Int, pathListSize: Int, bundle: Bundle) {
        with(Intent(activity, TroopAvatarWallPreviewActivity::class.java)) {
            putExtras(bundle)
            if (pathListSize > DEFAULT_SHOW_PICTURE_INTENT_LIMIT) {
                fileThread {
                    LargeIntentManager.saveIntent(this, activity)
                    // 重新创建
                    activity.startActivityForResult(Intent(activity, TroopAvatarWallPreviewActivity::class.java).apply {
                        putExtra("save_intent_to_file", true)
                    }, requestCode)
                }
            } else {
                activity.startActivityForResult(this, requestCode)
            }
        }
    }
}

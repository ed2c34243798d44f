/*
 * Builds a debug menu view that carries a fixed sample share payload and, in non-public builds, a
 * collapsible group of test actions for downloads, notifications, phone binding, likes, user info,
 * follows and the share sheet. Construction order matters: the shareParam initializer runs before
 * init, so its test item is added first and init then adds the component group. Each group
 * restores its expanded state from LocalConfig under its title.
 */
package com.tencent.kandian.biz.debug

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LifecycleCoroutineScope
import com.tencent.kandian.BuildConfig
import com.tencent.kandian.R
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.app.kdId
import com.tencent.kandian.base.share.ShareParam
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.base.view.widgets.MenuGroup
import com.tencent.kandian.config.local.LocalConfig
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo
import com.tencent.kandian.repo.feeds.entity.DislikeInfo
import com.tencent.startrail.T
import kotlinx.coroutines.launch

class FollowUIWidgets(context: Context, attrs: AttributeSet?) : MenuGroup(context, attrs) {

    /**
     * Built from the context only on first access, such as the phone-binding check.
     */
    val lifecycleScope: LifecycleCoroutineScope by lazy(FollowUIWidgetsLifecycleScope(context))

    val shareParam = ShareParam().apply {
        articleInfo = AbsBaseArticleInfo()
        shareUrl =
            "https://articles.example/article/1529908743-973423153.html?_wv=2147483777&sig=SIGNATURE_PLACEHOLDER&article_id=973423153&time=1584777765&_pflag=1&x5PreFetch=1&rowkey=1265e75c9a062252&cc_media_type=10001"
        coverImageUrl =
            "https://images.example/cover/0/0-1584777632-890B5A69CE548BC96D7B4F27BA87DDF3_open/320"
        title = "小千代曾被众人表白“长大娶你”，如今26岁失去美貌，还敢娶吗"
        desc = "文章内容"
        articleId = "2050772869"
        rowkey = "1265e75c9a062252"
        uin = "1001012666522"
        // articleInfo was assigned on the line above, so this block always runs and attaches the
        // dislike reasons.
        articleInfo?.run {
            // Four reasons that differ only in their text resource; all use kdId as both puin (as
            // a string) and tagID, with type 0.
            val dislikeInfos = mutableListOf<DislikeInfo>()
            DislikeInfo().apply {
                describe = resources.getString(R.string.share_dislike_reason_1)
                puin = kdId.toString()
                tagID = kdId
                type = 0
            }.also { dislikeInfos.add(it) }
            DislikeInfo().apply {
                describe = resources.getString(R.string.share_dislike_reason_2)
                puin = kdId.toString()
                tagID = kdId
                type = 0
            }.also { dislikeInfos.add(it) }
            DislikeInfo().apply {
                describe = resources.getString(R.string.share_dislike_reason_3)
                puin = kdId.toString()
                tagID = kdId
                type = 0
            }.also { dislikeInfos.add(it) }
            DislikeInfo().apply {
                describe = resources.getString(R.string.share_dislike_reason_4)
                puin = kdId.toString()
                tagID = kdId
                type = 0
            }.also { dislikeInfos.add(it) }
            // Added while shareParam is still being built, which comes before init, so in
            // non-public builds this item precedes the component group.
            if (!BuildConfig.IS_PUBLIC_VERSION) {
                menuItem("测试星迹SDK") {
                    T.reportXpsData()
                }
            }
            mDislikeInfos = dislikeInfos
        }
    }

    init {
        if (!BuildConfig.IS_PUBLIC_VERSION) {
            addMenuItems()
        }
    }

    @SuppressLint("HardwareIds")
    private fun addBaseComponentGroup() {
        // Inside the block `this` is the new group, so most actions receive the outer view through
        // this@FollowUIWidgets, the follow-status observer gets the group, and the share sheet
        // gets both.
        debugMenuGroup(with = {
            this.title = "测试组件能力"
            this.menuGroup("测试下载能力", DownloadGroupAction)
            this.menuGroup("测试通知栏", NotificationMenuGroup)
            this.menuItem("尝试获取手机型号") {
                // Shows a fixed text only; no device model is read.
                showToast("手机型号")

            }
            this.menuItem("验证手机号是否绑定") {
                // Runs in the lazily built scope, and the toast reports whether the repository's
                // bind info says a phone is bound.
                lifecycleScope.launch {
                    if (KanDianApplication.runtime.bindPhoneRepository.bindPhoneInfo.hasBind) {
                        showToast("绑定了")
                    } else {
                        showToast("没有绑定哈～")
                    }
                }
            }

            this.menuItem("测试手机号绑定页面", BindMenuItem)
            this.menuItem("测试获取点赞状态", DianZanStateMenuItem(this@FollowUIWidgets))
            this.menuItem("对文章点赞", LikeMenuItem(this@FollowUIWidgets))
            this.menuItem("对文章取消点赞", UnlikeMenuItem(this@FollowUIWidgets))
            this.menuItem("测试拉取本地多个用户信息", FollowUIWidgetsBaseComponentGroupClick8(this@FollowUIWidgets))
            this.menuItem("测试拉取远端多个用户信息", FollowUIWidgetsBaseComponentGroupClick9(this@FollowUIWidgets))
            this.menuItem("测试从缓存读取用户信息", ShowCachedUsersClick)
            this.menuItem("测试从远端拉取所有关注列表", RequestFollowListClick(this@FollowUIWidgets))
            this.menuItem("测试检验关注关系", QueryFollowStatusClick(this@FollowUIWidgets))
            this.menuItem("测试添加关注", FollowUserClick(this@FollowUIWidgets))
            this.menuItem("测试取消关注", UnfollowUserClick(this@FollowUIWidgets))
            this.menuItem("测试监听关注状态变化", ObserveFollowStatusClick(this))
            this.menuItem("测试分享面板", ShareSheetAction(this, this@FollowUIWidgets))
        })
    }

    private fun addMenuItems() {
        addBaseComponentGroup()
    }



    /**
     * title defaults to null because the with block sets the group's title itself.
     */
    private fun debugMenuGroup(title: String? = null, with: (MenuGroup.() -> Unit)) {
        val group = menuGroup(title, with)
        // Read after with has run, so the key is the title the block set rather than the title
        // argument.
        group.isExpend = readLastExpandStatus(group.title.toString())
    }

    private fun readLastExpandStatus(title: String): Boolean {
        return LocalConfig.getBoolean(title, true, false)
    }

}

/** Asks for storage access, then downloads the test apk (DownloadApkAction). */
private object DownloadGroupAction : (MenuGroup) -> Unit {
    override fun invoke(menuGroup: MenuGroup) {
        // The view's context must be a ComponentActivity, or the cast throws. The permission
        // result map is passed to DownloadApkAction, which then starts the download.
        menuGroup.menuItem("下载apk") {
            (context as ComponentActivity).activityResultRegistry
                .register("debug_download_apk", ActivityResultContracts.RequestMultiplePermissions(), DownloadApkAction)
                .launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        }
    }
}

/*
 * Connects the topic SDK's square entry view to the host app. It reports whether a publisher draft
 * exists, reads night mode from the SDK's configured theme, and loads rounded images through the
 * SDK's ImageLoader. All four entry-state icons resolve to one drawable resource. The click and
 * control callbacks take no action here.
 */
package com.tencent.kandian.biz.publisher.topicSdkImpl

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import com.tencent.kandian.R
import com.tencent.tkd.topicsdk.TopicSDK
import com.tencent.tkd.topicsdk.bean.GlobalPublisherConfig
import com.tencent.tkd.topicsdk.entry.IEntryViewBridge
import com.tencent.tkd.topicsdk.entry.square.SquareEntryView
import com.tencent.tkd.topicsdk.framework.getAppDrawable
import com.tencent.tkd.topicsdk.framework.ImageLoader
import com.tencent.tkd.topicsdk.publisharticle.draft.DraftManager

class EntryViewBridge : IEntryViewBridge {
    override fun isDraftStatus(innerBundle: Bundle?): Boolean {
        // The draft key comes from the global publisher config stored in the inner bundle; a null
        // bundle, a missing config or a null draftInfoKey short-circuits to false, so the entry
        // shows its non-draft state without asking DraftManager.
        val key = innerBundle?.let { GlobalPublisherConfig.getGlobalConfig(it) }?.draftInfoKey
            ?: return false
        // Only a non-null key reaches DraftManager, which decides the result from the drafts it
        // holds under that key.
        return DraftManager.get().hasDraft(key)
    }

    /** 是否为夜间模式 */
    override fun isNightStatus() = TopicSDK.instance().topicSDKConfig.theme.isNightMode

    /** 入口view正常状态图标 */
    override fun getEntryDrawable() = getAppDrawable(R.drawable.tkdp_icon_square_entry_main)

    /** 入口view正常状态夜间图标 */
    override fun getEntryNightDrawable() = getAppDrawable(R.drawable.tkdp_icon_square_entry_main)

    /** 入口view草稿态图标 */
    override fun getEntryDraftDrawable() = getAppDrawable(R.drawable.tkdp_icon_square_entry_main)

    /** 入口view草稿态夜间模式图标 */
    override fun getEntryDraftNightDrawable() = getAppDrawable(R.drawable.tkdp_icon_square_entry_main)

    /** 主入口被点击时间 */
    override fun onMainEntryViewClicked(view: SquareEntryView, innerBundle: Bundle?, outerBundle: Bundle?) {

    }

    /** 第一次级入口点击事件 */
    override fun onFirstSubViewClicked(context: Context, innerBundle: Bundle?, outerBundle: Bundle?) {

    }

    /** 第二次级入口点击事件 */
    override fun onSecondSubViewClicked(context: Context, innerBundle: Bundle?, outerBundle: Bundle?) {

    }

    /** 重试按钮点击事件 */
    override fun onRetryViewClicked(
        id: String,
        innerBundle: Bundle?,
        outerBundle: Bundle?,
        onSuccess: (() -> Unit)?
    ) {

    }

    /** 取消按钮点击事件 */
    override fun onCancelViewClicked(
        id: String,
        innerBundle: Bundle?,
        outerBundle: Bundle?,
        onSuccess: (() -> Unit)?
    ) {

    }

    /** 暂停按钮点击事件 */
    override fun onPauseViewClicked(onSuccess: (() -> Unit)?) {

    }

    /** 恢复按钮点击事件 */
    override fun onResumeViewClicked(onSuccess: (() -> Unit)?) {

    }

    /** 增加发帖数量点击事件 */
    override fun onAddPublishViewClicked(context: Context, innerBundle: Bundle?, outerBundle: Bundle?) {

    }

    override fun loadCircleImage(view: ImageView, path: String, radius: Int) {
        // The image view's own context scopes the load, and radius is passed straight through, so
        // a radius of 0 asks for no rounding beyond what ImageLoader applies by default.
        ImageLoader.with(view.context).view(view).radius(radius).load(path)
    }
}

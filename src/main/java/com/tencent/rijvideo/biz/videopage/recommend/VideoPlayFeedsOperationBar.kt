/*
 * Adapts the shared CommonOperationBar for the recommended feed page. It supplies its own layout,
 * like icons and a white like-count colour, tags reports with page type 4, and always uses the
 * non-new like animation. bindData switches the like and share buttons between an equal-weight,
 * full-width arrangement when the video has share text and a wrap-content arrangement otherwise.
 * It also dims the share icon when the share menu is off. showMenuFragment builds a function panel
 * whose listener and callback get the video, topic flag, subscription flag and panel type. Share,
 * like and interaction-update events are not handled here.
 */
package com.tencent.rijvideo.biz.videopage.recommend

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.rijvideo.R
import com.tencent.rijvideo.biz.panel.ActionTask
import com.tencent.rijvideo.biz.panel.FunctionPanelBuilder
import com.tencent.rijvideo.biz.panel.PanelBuilder
import com.tencent.rijvideo.biz.interact.DoLikeEvent
import com.tencent.rijvideo.biz.interact.UpdateInteractInfoEvent
import com.tencent.rijvideo.biz.data.InteractData
import com.tencent.rijvideo.biz.data.TopicInfo
import com.tencent.rijvideo.biz.data.Video
import com.tencent.rijvideo.biz.setting.SettingManager
import com.tencent.rijvideo.biz.share.ShareManager.ShareEvent
import com.tencent.rijvideo.common.log.Logger
import com.tencent.rijvideo.common.config.GlobalConfig
import com.tencent.rijvideo.common.statistics.ReportTask
import com.tencent.rijvideo.widget.CommonOperationBar

open class VideoPlayFeedsOperationBar(context: Context?, attrs: AttributeSet?) : CommonOperationBar(context, attrs) {

    /**
     * These initialisers run after the superclass constructor and need share_layout and share_text
     * to be present in the inflated view by then, since a null result cannot go into these
     * non-null fields.
     */
    private val mShareLayout: LinearLayout = findViewById(R.id.share_layout)
    private val mShareText: TextView = findViewById(R.id.share_text)

    init {
        mShareLayout.setOnClickListener(ShareClickListener(this))
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_videoplayfeeds_operation_bar
    }

    override fun getLikeImageRes(): Int {
        return R.drawable.icon_liked
    }

    override fun getUnLikeImageRes(): Int {
        return R.drawable.icon_like_light
    }

    fun showMenuFragment() {
        // Always asks for the functions menu, so the guard against both flags being false cannot
        // trigger from this path.
        showMenuFragment(isShowShareMenu(), true)
    }

    override fun performDoLike(useNewAnimation: Boolean) {
        // Ignores the caller's flag and always passes false.
        super.performDoLike(false)
    }

    override fun onReportEvent(reportTask: ReportTask): ReportTask {
        // The value 4 matches what getPageType returns.
        reportTask.addParam("page_type", 4)
        return reportTask
    }

    open fun getFeedType(): Int {
        return 1
    }

    open fun getPageType(): Int {
        return 4
    }

    override fun getLikeCountColor(isLike: Boolean): Int {
        return context.resources.getColor(R.color.white)
    }

    override fun bindData(video: Video?, interactData: InteractData?, topicInfo: TopicInfo?) {
        super.bindData(video, interactData, topicInfo)
        // Both casts require the parent layout params to be LinearLayout.LayoutParams, otherwise
        // they throw ClassCastException.
        val likeLayoutParams = likeButton.layoutParams as LinearLayout.LayoutParams
        val shareLayoutParams = mShareLayout.layoutParams as LinearLayout.LayoutParams
        if (video != null && video.hasShareText()) {
            // Params change and requestLayout runs only when weights differ from the target, so
            // rebinding the same state causes no extra layout pass. For example, weights 0 and 0
            // become 1 and 1 with width 0, so the full-width bar splits its space evenly.
            if (likeLayoutParams.weight != 1f || shareLayoutParams.weight != 1f) {
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
                likeLayoutParams.weight = 1f
                likeLayoutParams.width = 0
                shareLayoutParams.weight = 1f
                shareLayoutParams.width = 0
                requestLayout()
            }
            mShareText.visibility = View.VISIBLE
        } else {
            // Without share text both buttons go back to weight 0 and wrap-content, and the bar
            // shrinks to fit them.
            if (likeLayoutParams.weight != 0f || shareLayoutParams.weight != 0f) {
                layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
                likeLayoutParams.weight = 0f
                likeLayoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
                shareLayoutParams.weight = 0f
                shareLayoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
                requestLayout()
            }
            mShareText.visibility = View.GONE
        }

        // The icon stays visible either way. Alpha 0.3 marks the share menu as off, but the click
        // listener set in init stays attached.
        shareIcon.visibility = View.VISIBLE
        if (isShowShareMenu()) {
            shareIcon.alpha = 1f
        } else {
            shareIcon.alpha = 0.3f
        }
    }

    private val shouldShowUserInfo: Boolean
        get() {
            mVideo?.let {
                var enableShare = false
                it.creator?.let {
                    val avatarURL = it.user?.avatarURL ?: ""
                    val uidString = it.user?.uidString ?: ""
                    enableShare = uidString.isNotEmpty() && avatarURL.isNotEmpty()
                }
                it.publisher?.let {
                    val avatarURL = it.user?.avatarURL ?: ""
                    val uidString = it.user?.uidString ?: ""
                    if (uidString.isNotEmpty() && avatarURL.isNotEmpty()) {
                        enableShare = true
                    }
                }
                return enableShare && SettingManager.getInstance().isUserInfoEnabled()
            }
            return false
        }

    private val shouldShowDislike: Boolean
        get() {
            var enalbeDislike = true
            mVideo?.let {
                if (it.negTagList.isEmpty()) {
                    enalbeDislike = false
                } else {
                    Logger.warn("VideoPlayFeedsOperationBar", "feeddata is wrong, no negTagList and mTopicInfo")
                }
            }
            return enalbeDislike
        }

    override fun showMenuFragment(isShowShareMenu: Boolean, isShowFunctionsMenu: Boolean) {
        // With both menus off the panel would be empty, so the call is logged and dropped.
        if (!isShowShareMenu && !isShowFunctionsMenu) {
            Logger.error("VideoPlayFeedsOperationBar", "showMenuFragment config error! isShowShareMenu:$isShowShareMenu isShowFuncitonsMenu:$isShowFunctionsMenu")
            return
        }
        // Nothing is shown and nothing is logged when either the activity or the bound video is
        // null.
        mActivity?.let { activity ->
            mVideo?.let { video ->
                val topicFlag: Int = mTopicInfo?.topicFlag ?: 0
                val subscribeFlag = getSubscribeFlag()
                // 3 for preview videos, 1 otherwise
                val panelType = if (video.isPreviewVideo()) 3 else 1
                val actionTask = ActionTask(ShareMenuCallback(video, topicFlag, panelType, this, activity, isShowShareMenu, isShowFunctionsMenu))
                val disLikeEnable = GlobalConfig.getInstance().isDislikeEnabled()
                val panelBuilder: PanelBuilder = FunctionPanelBuilder()
                panelBuilder.setListener(MenuLoadListener(actionTask, video, disLikeEnable, topicFlag, subscribeFlag, this, activity, isShowShareMenu, isShowFunctionsMenu))
                (panelBuilder as FunctionPanelBuilder).show(activity)
            }
        }
    }

    companion object

    /**
     * This empty override replaces the base handling, so share events have no effect on this bar.
     */
    override fun onShare(data: ShareEvent) {
        // do not process here
    }

    /**
     * The empty override means like events do not refresh this bar through the base class.
     */
    override fun onUpdate(data: DoLikeEvent) {
        // do not process here
    }

    override fun onUpdate(data: UpdateInteractInfoEvent) {
        // do not process here
    }
}

/*
 * Binds a subscribe-feed item to the action bar under its video. bindData pushes the FeedData's
 * video and interact data into the inherited CommonOperationBar state, puts the comment and like
 * views in order, and then either restores or resets the quick-share state. In the quick-share
 * flow a share-channel icon that depends on the login type replaces the more image:
 * showQuickShareButton fades the more image out, showShareChannelImageAnimation grows the icon in,
 * and the hide methods undo both. Every step reads mHasShowShareChannelImage, and the icon's
 * running scale animator is kept in its tag so a reset can cancel it.
 */
package com.tencent.rijvideo.biz.videofeeds.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.tencent.rijvideo.R
import com.tencent.rijvideo.biz.data.Video
import com.tencent.rijvideo.biz.interact.DoLikeEvent
import com.tencent.rijvideo.biz.interact.UpdateInteractInfoEvent
import com.tencent.rijvideo.biz.login.LoginManager
import com.tencent.rijvideo.biz.panel.ActionTask
import com.tencent.rijvideo.biz.panel.FunctionPanelBuilder
import com.tencent.rijvideo.biz.panel.PanelBuilder
import com.tencent.rijvideo.biz.push.MessageDialog
import com.tencent.rijvideo.biz.setting.SettingManager
import com.tencent.rijvideo.biz.share.ShareManager
import com.tencent.rijvideo.biz.videofeeds.data.FeedData
import com.tencent.rijvideo.common.VideoApplication
import com.tencent.rijvideo.common.config.AppConfig
import com.tencent.rijvideo.common.event.Reportable
import com.tencent.rijvideo.common.log.LogUtils
import com.tencent.rijvideo.common.statistics.ReportTask
import com.tencent.rijvideo.common.util.AdapterSearchUtil
import com.tencent.rijvideo.common.util.DensityUtil
import com.tencent.rijvideo.common.view.dialog.CommonAlertDialog
import com.tencent.rijvideo.core.video.live.LiveStatusHelper
import com.tencent.rijvideo.widget.CommonOperationBar

/**
 * Property initializers below call findViewById while the object is being built, so they rely on
 * the base constructor having already inflated the layout returned by getLayoutId.
 */
class SubscribeCommonOperationBar : CommonOperationBar {
    private var mFeedData: FeedData? = null
    private var mPosition = 0

    private var mChannelId = 0L

    /**
     * True while the share-channel icon stands in for the more image; set by showQuickShareButton,
     * cleared by a hide with needReset, and read by bindData to decide between restoring and
     * resetting.
     */
    private var mHasShowShareChannelImage = false

    private var isRedPointShowing = false

    private val shareParent = findViewById<RelativeLayout>(R.id.share_parent_layout)

    private val moreImage = findViewById<ImageView>(R.id.more_image)

    private val shareChannelImage = findViewById<ImageView>(R.id.share_channel_image)

    private val feedsRedPoint = findViewById<View>(R.id.feeds_red_point)

    private var commentLayout = findViewById<View>(R.id.comment_button)

    /**
     * Picks which of the comment and like views bindLayoutWithData moves to child index 1;
     * overwritten on every bindData before layout is applied.
     */
    private var mIsCommentInFrontOfLike = true

    private val loginManager = VideoApplication.instance().getManager(LoginManager::class.java)

    /**
     * Evaluated once at construction: true for any login state other than 1, so a later change of
     * login state is not reflected here.
     */
    private val hasLogin = loginManager.getLoginState() != 1

    /**
     * Volatile because isDoingLikeAnim may be polled from code other than the handler that clears
     * it.
     */
    @Volatile
    private var mIsDoingLikeAnim = false

    /**
     * Handler bound to the looper of the thread that built the view; message 101 is the only one
     * it consumes, and it simply ends the like-animation window.
     */
    private val mUIHandler: Handler = Handler(Handler.Callback { msg -> when (msg.what) {
        101 -> {
            mIsDoingLikeAnim = false
            true
        }
        else -> false
    }
    })

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayoutId(): Int {
        return R.layout.layout_subscribe_operation_bar
    }

    init {
        shareParent.setOnClickListener(ShareParentClickListener(this))
        shareChannelImage.setOnClickListener(ShareButtonClickListener(this))
        moreImage.setOnClickListener(MoreButtonClickListener(this))
        commentLayout.setOnClickListener(CommentClickListener(this))
    }

    /**
     * Opens a one-second window during which isDoingLikeAnim reports true. The pending 101 is
     * removed first, so repeated likes extend the window: likes at 0 ms and 600 ms keep the flag
     * set until 1600 ms.
     */
    override fun performDoLike(useNewAnimation: Boolean) {
        mUIHandler.removeMessages(101)
        mIsDoingLikeAnim = true
        mUIHandler.sendEmptyMessageDelayed(101, 1000L)
        super.performDoLike(useNewAnimation)
    }

    /**
     * Starts from true and can only be turned off: by a bound video with an empty negTagList, or
     * by a feed whose pageType is 2 or 3. With no video and no feed it stays true.
     */
    private val shouldShowDislike: Boolean
        get() {
            var show = true
            mVideo?.let {
                if (it.negTagList.isEmpty()) {
                    show = false
                } else {
                    LogUtils.w(TAG, "feeddata is wrong, no negTagList and mTopicInfo")
                }
            }
            mFeedData?.takeIf {
                it.pageType == 2 || it.pageType == 3
            }?.let {
                LogUtils.w(TAG, "showMenuFragment feed.pageType = ${it.feedType}")
                show = false
            }
            return show
        }

    /**
     * When both author records exist, authorInfo2 overwrites the result from authorInfo. Each
     * needs a non-empty avatar URL and uid, and the global user-info setting must also be on.
     */
    private val shouldShowUserInfo: Boolean
        get() {
            var userInfoEnabled = false

            mVideo?.authorInfo?.let {
                userInfoEnabled = !it.user?.avatarURL.isNullOrEmpty() && !it.user?.uidString.isNullOrEmpty()
            }

            mVideo?.authorInfo2?.let {
                userInfoEnabled = !it.user?.avatarURL.isNullOrEmpty() && !it.user?.uidString.isNullOrEmpty()
            }

            return userInfoEnabled && SettingManager.instance().isUserInfoEnabled
        }

    /**
     * Like text takes the liked or unliked color from getLikeCountColor, while comment text is
     * always white; layout ordering then follows.
     */
    @SuppressLint("SetTextI18n")
    private fun bindDataInner() {
        val unLikedColor = context.resources.getColor(R.color.white)
        likeText.setTextColor(getLikeCountColor(mInteractData?.isLike == true))
        commentText.setTextColor(unLikedColor)
        bindLayoutWithData()
    }

    /**
     * Relies on the comment and like views each sitting in a LinearLayout parent, because their
     * layout params are cast to LinearLayout.LayoutParams.
     */
    private fun bindLayoutWithData() {
        // While the share icon is showing it is left as bindData set it.
        if (!mHasShowShareChannelImage) hideQuickShareButtonAndRedPointWithoutAnimation(false)

        // Whichever view is moved lands at index 1 with a 16 dp right margin, and the other gets 0
        // dp. Removing and re-adding at the same index makes repeated binds give the same order.
        if (mIsCommentInFrontOfLike) {
            val commentParent = (commentText.parent as ViewGroup)
            commentParent.removeView(commentText)
            commentParent.addView(commentText, 1)
            val commentParams = commentText.layoutParams as LinearLayout.LayoutParams
            commentParams.rightMargin = DensityUtil.dip2px(context, 16f)
            commentText.layoutParams = commentParams

            val likeParams = likeButton.layoutParams as LinearLayout.LayoutParams
            likeParams.rightMargin = DensityUtil.dip2px(context, 0f)
            likeButton.layoutParams = likeParams
        } else {
            val likeParent = (likeButton.parent as ViewGroup)
            likeParent.removeView(likeButton)
            likeParent.addView(likeButton, 1)
            val likeParams = likeButton.layoutParams as LinearLayout.LayoutParams
            likeParams.rightMargin = DensityUtil.dip2px(context, 16f)
            likeButton.layoutParams = likeParams

            val commentParams = commentText.layoutParams as LinearLayout.LayoutParams
            commentParams.rightMargin = DensityUtil.dip2px(context, 0f)
            commentText.layoutParams = commentParams
        }
    }

    /**
     * Does nothing unless the user is logged in, the icon isn't already shown and the share menu
     * is enabled.
     */
    fun showQuickShareButton() {
        if (!hasLogin || mHasShowShareChannelImage || !isShowShareMenu) {
            return
        }
        // Only login types 3 and 1 have an icon; any other type returns before the flag is set, so
        // no animation or report happens.
        when (VideoApplication.instance().account?.loginType) {
            3 -> {
                shareChannelImage.setImageResource(R.drawable.icon_share_qq_feeds_white)
            }
            1 -> {
                shareChannelImage.setImageResource(R.drawable.icon_share_wx_friend_white)
            }
            else -> return
        }
        // Flag is set before the animation starts, so a second call during the 300 ms fade is
        // rejected by the guard above.
        mHasShowShareChannelImage = true

        // More image shrinks to half size about its centre while fading out; fillAfter on the
        // alpha part keeps it invisible once the set ends.
        val exitAnimation = ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f,
                moreImage.width / 2f, moreImage.height / 2f)
        exitAnimation.duration = 300L
        exitAnimation.setAnimationListener(MoreHideAnimListener(this))

        val alphaAnimation = AlphaAnimation(1f, 0f)
        alphaAnimation.duration = 300L
        alphaAnimation.fillAfter = true

        val animationSet = AnimationSet(true)
        animationSet.addAnimation(exitAnimation)
        animationSet.addAnimation(alphaAnimation)
        moreImage.startAnimation(animationSet)

        reportShareChannelExp()
    }

    /**
     * Opens the panel with the functions section and marks the red point as shown in AppConfig, so
     * both the persisted state and the visible dot are cleared together.
     */
    private fun dealShareClick() {
        showMenuFragment(isShowShareMenu, true)
        AppConfig.instance().markFeedsRedPointShown()
        feedsRedPoint.visibility = View.GONE
    }

    /**
     * Also clears the inherited hasShownIndicateRedPoint, leaving both red-point flags false.
     */
    fun hideFeedsRedPoint() {
        hasShownIndicateRedPoint = false
        isRedPointShowing = false
        feedsRedPoint.visibility = View.GONE
    }

    /**
     * Shrinks the icon to nothing about its centre and fades it out over 300 ms; this method does
     * not touch mHasShowShareChannelImage.
     */
    fun hideQuickShareButtonAndRedPointWithAnimation() {
        val exitAnimation = ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
                shareChannelImage.width / 2f, shareChannelImage.height / 2f)
        exitAnimation.duration = 300L
        exitAnimation.fillAfter = true
        exitAnimation.setAnimationListener(ShareHideAnimListener(this))

        val alphaAnimation = AlphaAnimation(1f, 0f)
        alphaAnimation.duration = 300L
        alphaAnimation.fillAfter = true

        val animationSet = AnimationSet(true)
        animationSet.addAnimation(exitAnimation)
        animationSet.addAnimation(alphaAnimation)
        animationSet.duration = 300L
        shareChannelImage.startAnimation(animationSet)
    }

    private fun onPanelDislikeItemClick() {
        AdapterSearchUtil.autoSearch(mFeedData, mVideo, AdapterSearchCallback(this))
    }

    /**
     * A missing or empty topic name falls back to a generic label for the dialog text, but a
     * missing topic id or author uid aborts before any dialog is shown.
     */
    private fun onPanelRemoveFromVideoItemClick() {
        val topicId = mFeedData?.video?.topicInfo?.id
        val authorUid = mFeedData?.video?.authorUid
        val topicName = mFeedData?.video?.topicInfo?.name.let {
            if (it.isNullOrEmpty()) {
                "该栏目"
            } else it
        }

        if (topicId == null || authorUid == null) {
            return
        }

        val builder = CommonAlertDialog(context)
        builder.setContentText("确认要从${topicName}移除该视频吗？")
        builder.setPositiveBtn("移除", RemoveFeedClickListener(topicId, authorUid))
        builder.setNegativeBtn("取消")
        builder.create().show()
    }

    fun isDoingLikeAnim(): Boolean {
        return mIsDoingLikeAnim
    }

    /**
     * Exposure report is sent only when video, interact data and feed are all bound; topicId falls
     * back to 0 when the feed's video has no topic.
     */
    private fun reportShareChannelExp() {
        val feedVideo = mVideo
        val interactData = mInteractData
        val feed = mFeedData
        if (feedVideo == null || interactData == null || feed == null) return

        val topicId = feed.video?.topicInfo?.id ?: 0
        ReportTask.obtain().apply {
            eventCode = "KS000063"
            vid = feedVideo.vid
            authorId = feedVideo.authorUid
            this.topicId = topicId
            videoId = feedVideo.videoId
            channelId = feed.channelId
            setInteractData(interactData)
            putParam("page_type", feed.pageType)
            putParam("feeds_type", feed.refreshCount)
            putParam("short_v", feedVideo.isShortVideo)
            putParam("share_channel_1", 1)
            putParam("share_channel_2", 2)
            LiveStatusHelper.getLiveStatus(feedVideo)?.let {
                putParam("live_status", it)
            }
            report()
        }
    }

    /**
     * Reverse of the hide in showQuickShareButton: the more image becomes visible and scales from
     * 0 to full size about its centre while fading in.
     */
    private fun showMoreImageWithAnimation() {
        moreImage.visibility = View.VISIBLE
        val enterScaleAnimation = ScaleAnimation(0f, 1f, 0f, 1f,
                moreImage.width / 2f, moreImage.height / 2f)
        enterScaleAnimation.duration = 300L
        enterScaleAnimation.setAnimationListener(MoreShowAnimListener(this))

        val enterAlphaAnimation = AlphaAnimation(0f, 1f)
        enterAlphaAnimation.duration = 300L
        enterAlphaAnimation.fillAfter = true

        val enterAnimationSet = AnimationSet(true)
        enterAnimationSet.addAnimation(enterScaleAnimation)
        enterAnimationSet.addAnimation(enterAlphaAnimation)
        moreImage.startAnimation(enterAnimationSet)
    }

    /**
     * Scale is set to 0.5 before the view becomes visible so the first frame matches the
     * animator's start value.
     */
    private fun showShareChannelImageAnimation() {
        // anim begin
        shareChannelImage.scaleX = 0.5f
        shareChannelImage.scaleY = 0.5f
        shareChannelImage.visibility = View.VISIBLE

        // Drives the scale from 0.5 to 1 over 3000 ms; ShareChannelUpdateListener receives each
        // value.
        val channelImageEnterAnimator = ValueAnimator.ofFloat(0.5f, 1f).apply {
            interpolator = ShareChannelInterpolator.INSTANCE
            duration = 3000L
        }

        channelImageEnterAnimator.addUpdateListener(ShareChannelUpdateListener(this))
        // Stored under tag_animator so hideQuickShareButtonAndRedPointWithoutAnimation can cancel
        // it on reset.
        shareChannelImage.setTag(R.id.tag_animator, channelImageEnterAnimator)
        channelImageEnterAnimator.start()

        // The 300 ms fade-in runs alongside the 3000 ms scale animator, so the icon is fully
        // opaque long before it reaches full size.
        val enterAlphaAnimation = AlphaAnimation(0f, 1f)
        enterAlphaAnimation.duration = 300L
        enterAlphaAnimation.fillAfter = true
        shareChannelImage.startAnimation(enterAlphaAnimation)

        channelImageEnterAnimator.addListener(ShareChannelAnimListener(this))
    }

    /**
     * The base bindData runs first with the feed's video, interact data and topic; the member
     * fields are then assigned again from the same feed.
     */
    fun bindData(position: Int, feedData: FeedData, isCommentInFrontOfLike: Boolean) {
        super.bindData(feedData.video, feedData.interactData, feedData.video?.topicInfo)

        // Compared with equals against the previously bound feed: a different feed resets the
        // quick-share state, while the same feed with the icon showing puts back a hidden more
        // image and a visible icon.
        if (mFeedData != feedData) {
            hideQuickShareButtonAndRedPointWithoutAnimation(true)

            // 刷新数据后,取消之前的动画
            (tag as? ValueAnimator)?.cancel()
        } else if (mHasShowShareChannelImage) {
            // 需要恢复动画
            this.moreImage.alpha = 0f
            this.shareChannelImage.alpha = 1f
            this.shareChannelImage.visibility = View.VISIBLE
        }
        mChannelId = feedData.channelId
        mFeedData = feedData
        mVideo = feedData.video
        mInteractData = feedData.interactData
        mPosition = position
        mTopicInfo = feedData.video?.topicInfo

        mIsCommentInFrontOfLike = isCommentInFrontOfLike
        // mIsCommentInFrontOfLike must be assigned before this call, since bindLayoutWithData
        // reads it.
        bindDataInner()
    }

    override fun getUnLikeImageRes(): Int {
        return R.drawable.animation_unlike
    }

    /**
     * Needs at least one section requested, a bound activity and a bound video; otherwise it
     * returns without showing a panel.
     */
    override fun showMenuFragment(isShowShareMenu: Boolean, isShowFunctionsMenu: Boolean) {
        if (!isShowShareMenu && !isShowFunctionsMenu) {
            LogUtils.e(TAG, "showMenuFragment config error! isShowShareMenu:$isShowShareMenu isShowFuncitonsMenu:$isShowFunctionsMenu")
            return
        }
        val activity = mActivity ?: return
        val videoModel = mVideo ?: return
        // Fallbacks when nothing is bound: topic id 0, pageType 4, refresh count 1, base id 0. For
        // example, a hot topic on a live video gives impression id 1 and live status 3.
        val topicId = mTopicInfo?.id ?: 0
        val showWhere = mFeedData?.pageType ?: 4
        val feedsType = mFeedData?.refreshCount ?: 1
        val floatBottomBarImpreID = if (mTopicInfo?.isHot == true) 1 else 2
        val floatBottomBarImpreFeedsID = mFeedData?.baseId ?: 0L
        val liveStatus = if (videoModel.isLive) 3 else 1

        val actionTask = ActionTask(ShareMenuCallback(videoModel, topicId, liveStatus,
            this, activity, isShowShareMenu, isShowFunctionsMenu))
        val floatBottomBarImpreController = AppConfig.instance().isFloatBottomBarEnabled()

        val panelBuilder: PanelBuilder = FunctionPanelBuilder()
        panelBuilder.setPanelCallback(FunctionPanelCallback(actionTask, videoModel, floatBottomBarImpreController, topicId,
                showWhere, feedsType, floatBottomBarImpreID, floatBottomBarImpreFeedsID,
                this, activity, isShowShareMenu, isShowFunctionsMenu))
        (panelBuilder as FunctionPanelBuilder).show(activity)
    }

    /**
     * Adds channel, page type and refresh count to outgoing reports only while a feed is bound;
     * otherwise the task is returned unchanged.
     */
    override fun onReportEvent(reportTask: ReportTask): ReportTask {
        mFeedData?.let {
            reportTask.channelId = it.channelId
            reportTask.putParam("page_type", it.pageType)
            reportTask.putParam("feeds_type", it.refreshCount)
        }
        return reportTask
    }

    /**
     * Only share events of type 0 show the push-prompt dialog.
     */
    override fun onShare(data: ShareManager.ShareEvent) {
        if (data.type == 0) {
            MessageDialog(5).show("喜欢这个视频？", "开启推送，更多精彩内容不错过")
        }
    }

    /**
     * 用于提示重置各View的状态
     */
    fun hideQuickShareButtonAndRedPointWithoutAnimation(needReset: Boolean = false) {
        // When needReset is false the share flag is kept, so a later rebind of the same feed can
        // still restore the icon.
        if (needReset) {
            // 刷新数据时，重置更多按钮的动画状态
            mHasShowShareChannelImage = false
        }

        // 取消所有动画,防止动画属性遗留
        shareChannelImage.clearAnimation()
        // Clears view animations whose fillAfter state would otherwise keep the views faded or
        // scaled, then cancels the stored scale animator.
        moreImage.clearAnimation()
        (shareChannelImage.getTag(R.id.tag_animator) as? Animator)?.cancel()

        // 首先更多按钮应该显示,其他两个应该隐藏
        shareChannelImage.visibility = View.GONE

        // Alpha is set back to 1 because bindData may have set it to 0 when restoring the icon.
        moreImage.alpha = 1f
        moreImage.isEnabled = true
        moreImage.visibility = View.VISIBLE

        hideFeedsRedPoint()
    }

    /**
     * Persists the bound feed after a like; nothing happens when no feed is bound.
     */
    override fun onUpdate(data: DoLikeEvent) {
        mFeedData?.saveToDB()
    }

    /**
     * Copies the bar's current interact data into the feed before saving, so the stored feed
     * matches what the bar shows.
     */
    override fun onUpdate(data: UpdateInteractInfoEvent) {
        mFeedData?.interactData = mInteractData
        mFeedData?.saveToDB()
    }

    override fun getLikeCountColor(isLike: Boolean): Int {
        return if (isLike)
            (context.resources.getColor(R.color.colorPrimary))
        else
            (context.resources.getColor(R.color.white))
    }

    /**
     * Reportable event carrying the channel, the list position and the video of an item to remove.
     */
    data class RemoveFeedEvent(val channelId: Long, val position: Int, val video: Video) : Reportable

    companion object {
        private const val TAG = "SubscribeCommonOperationBar"
    }
}

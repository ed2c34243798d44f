/*
 * A video feed item's bar showing play or reservation count, an optional submitter name and
 * avatar, and comment and like controls themed for a dark or light background. bindData must run
 * first: it stores the FeedData and its video, interact data and topic, then bindDataInner renders
 * text, colors and icons and bindLayoutWithData orders the comment and like views.
 * isRedPointShowing is shared state: showQuickShareButton sets it as the more icon is animated
 * out, rebinding the same feed keeps the share icon up, and binding a different feed or calling
 * hideQuickShareButtonAndRedPointWithoutAnimation(true) clears it. showMenuFragment builds the
 * function panel, and the event overrides pass like, interact and report updates through to the
 * bound FeedData.
 */
package com.tencent.rijvideo.biz.videofeeds.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.tencent.rijvideo.R
import com.tencent.rijvideo.biz.data.Video
import com.tencent.rijvideo.biz.interact.DoLikeEvent
import com.tencent.rijvideo.biz.interact.UpdateInteractInfoEvent
import com.tencent.rijvideo.biz.login.LoginManager
import com.tencent.rijvideo.biz.menu.ActionTask
import com.tencent.rijvideo.biz.menu.FunctionPanelBuilder
import com.tencent.rijvideo.biz.push.MessageDialog
import com.tencent.rijvideo.biz.setting.SettingManager
import com.tencent.rijvideo.biz.share.ShareManager
import com.tencent.rijvideo.biz.videofeeds.data.FeedData
import com.tencent.rijvideo.common.VideoApplication
import com.tencent.rijvideo.common.config.GlobalConfig
import com.tencent.rijvideo.common.event.Reportable
import com.tencent.rijvideo.common.log.Logger
import com.tencent.rijvideo.common.statistics.ReportTask
import com.tencent.rijvideo.common.util.AdapterSearchUtil
import com.tencent.rijvideo.common.util.CountFormatter
import com.tencent.rijvideo.common.util.DensityUtil
import com.tencent.rijvideo.common.util.dpToPx
import com.tencent.rijvideo.common.util.image.AvatarTransform
import com.tencent.rijvideo.common.widget.dialog.CommonAlertDialog
import com.tencent.rijvideo.feature.live.util.LiveStatusHelper
import com.tencent.rijvideo.library.picloader.PicLoader
import com.tencent.rijvideo.widget.CommonOperationBar

/**
 * Both constructor parameters are required. The view lookups below run after the superclass
 * constructor, so views with these ids must exist by then.
 */
class FeedsCommonOperationBar @JvmOverloads constructor(
  context: Context?,
  attrs: AttributeSet?
) :
  CommonOperationBar(context, attrs) {
  companion object

  private val userNameText: TextView = findViewById(R.id.user_name_text)

  private val pointText: TextView = findViewById(R.id.point_text)

  private val playCountText: TextView = findViewById(R.id.play_count_text)

  private val moreImage: ImageView = findViewById(R.id.more_image)

  private val shareChannelImage: ImageView = findViewById(R.id.share_channel_image)

  private val feedsRedPoint: View = findViewById(R.id.feeds_red_point)

  private val reservationText: TextView = findViewById(R.id.reservation_number)

  private var isDarkBackground = false
  private var channelId: Long = 0
  private val loginManager = VideoApplication.getApplication().getManager(LoginManager::class.java)
  /**
   * Read once when the bar is built and never refreshed, so showQuickShareButton sees the login
   * state from construction; a state of 1 counts as not logged in.
   */
  private val hasLogin = loginManager.getLoginState() != 1

  /**
   * Set when showQuickShareButton starts swapping the more icon for the share icon. While it is
   * true, showQuickShareButton returns early and bindLayoutWithData leaves the share views alone.
   */
  private var isRedPointShowing = false
  /**
   * Makes showFeedsRedPoint record a red point show in GlobalConfig only once until
   * hideFeedsRedPoint clears it.
   */
  private var hasShowShareChannelImage = false

  /**
   * Chooses which of comment and like bindLayoutWithData moves to child index 1.
   */
  private var isCommentInFrontOfLike = true

  private var feedData: FeedData? = null

  private var position: Int = 0

  //是否展示提交用户信息，由外部设置
  var shouldShowSubmitUser = false

  init {
    shareChannelImage.setOnClickListener(ShareButtonClickListener(this))
    moreImage.setOnClickListener(MoreButtonClickListener(this))
  }

  /**
   * 有负反馈标签时才展示不感兴趣，页面类型为2或3时不展示
   */
  private fun getShouldShowDislike(): Boolean {
    var tempRes = true
    val video = mVideo
    if (video != null) {
      if (video.negTagList.isEmpty()) {
        tempRes = false
      } else {
        Logger.warn("FeedsCommonOperationBar", "feeddata is wrong, no negTagList and mTopicInfo")
      }
    }

    val feed = feedData
    if (feed != null && (feed.pageType == 2 || feed.pageType == 3)) {
      Logger.warn("FeedsCommonOperationBar", "showMenuFragment feed.pageType = " + feed.pageTypeName)
      return false
    }
    return tempRes
  }

  /**
   * 是否显示用户信息，只有在用户id和用户头像都有的情况下才显示用户信息
   */
  private fun getShouldShowUserInfo(): Boolean {
    var hasShowUserInfo = false
    //只要以下用户信息有一处合法就显示用户信息
    val authorInfo = mVideo?.authorInfo
    if (authorInfo != null) {
      val avatar = authorInfo.user?.getAvatarURL() ?: ""
      val userId = authorInfo.user?.getUidString() ?: ""
      if (userId.isNotEmpty() && avatar.isNotEmpty()) {
        hasShowUserInfo = true
      }
    }
    val videoSiinedInfo = mVideo?.submitInfo
    if (videoSiinedInfo != null) {
      val avatar = videoSiinedInfo.user?.getAvatarURL() ?: ""
      val userId = videoSiinedInfo.user?.getUidString() ?: ""
      if (userId.isNotEmpty() && avatar.isNotEmpty()) {
        hasShowUserInfo = true
      }
    }

    //同时受用户设置控制
    return hasShowUserInfo && SettingManager.getInstance().isShowUserInfoEnabled
  }

  /**
   * 是否显示提交用户的信息
   */
  private fun getShowShowSubmitUserView(): Boolean {
    var show = false
    if (shouldShowSubmitUser) {
      feedData?.let {
        if (it.video?.submitType == 1 && getSubmitUserAvatar().isNotEmpty() && getSubmitUserName().isNotEmpty()) {
          show = true
        }
      }
    }
    return show
  }

  /**
   * Returns an empty string when no feed is bound or any link is missing, so callers can test
   * isNotEmpty.
   */
  private fun getSubmitUserAvatar(): String {
    feedData?.let {
      return it.video?.submitInfo?.user?.getAvatarURL() ?: ""
    }
    return ""
  }

  private fun getSubmitUserName(): String {
    feedData?.let {
      return it.video?.submitInfo?.user?.getNickname() ?: ""
    }
    return ""
  }

  /**
   * Prefers the submitter uid and falls back to the author uid only when the submitter uid is
   * null; an empty submitter uid is returned as is.
   */
  private fun getUserId(): String {
    feedData?.let {
      it.video?.submitInfo?.user?.getUidString()?.let { uid -> return uid }
    }
    feedData?.let {
      return it.video?.authorInfo?.user?.getUidString() ?: ""
    }
    return ""
  }

  /**
   * A dark background gets the light icon so it stays visible.
   */
  override fun getUnLikeImageRes() =
    if (isDarkBackground) R.drawable.icon_like_light else R.drawable.animation_like_00027

  @SuppressLint("SetTextI18n")
  private fun bindDataInner() {
    // Reservation mode needs liveStatus 3 and reserveFlag 1 together; otherwise the play count is
    // shown.
    val showReservation = feedData?.video?.liveInfo?.liveStatus == 3 && feedData?.video?.liveInfo?.reserveFlag == 1

    if (showReservation) {
      playCountText.visibility = View.GONE
      reservationText.visibility = View.VISIBLE
      // Cleared first so a count of zero or missing topic info leaves no text from a previous
      // bind.
      reservationText.text = ""
      val reservation = feedData?.video?.topicInfo

      if (reservation != null && reservation.reservationCount > 0) {
        reservationText.text = CountFormatter.formatCount(reservation.reservationCount) + "人已预约"
      }
    } else {
      reservationText.visibility = View.GONE
      playCountText.visibility = View.VISIBLE
      val count = mInteractData?.playCount ?: 0
      // A play count of zero shows nothing rather than a zero count.
      val playText = if (count > 0) CountFormatter.formatCount(count) + "播放" else ""
      playCountText.text = playText
    }

    if (getShowShowSubmitUserView()) {
      // The separator dot shows only when there is play count text to separate from the submitter
      // name.
      if (playCountText.text.isNotEmpty()) {
        pointText.visibility = View.VISIBLE
      } else {
        pointText.visibility = View.GONE
      }

      val request = PicLoader.getInstance(context).load(getSubmitUserAvatar())
      // The avatar request asks for a 24 dp square with the avatar transform and placeholder, and
      // gets an AvatarLoadListener holding this bar.
      val dimension = 24.dpToPx()
      request.horizon(dimension, dimension)
      request.apply(AvatarTransform)
      request.placeholder(R.drawable.icon_login_avatar)
      request.listener(AvatarLoadListener(this))

      userNameText.text = getSubmitUserName()
      userNameText.setOnClickListener(SubmitUserClickListener(this))
    } else {
      // Clears the name's compound drawables and text so a recycled bar shows no previous
      // submitter.
      pointText.visibility = View.GONE
      userNameText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
      userNameText.text = ""
    }

    val textColor =
      if (isDarkBackground) getContext().resources.getColor(R.color.white) else getContext().resources.getColor(
        R.color.black
      )

    if (isDarkBackground) {
      commentText.setCompoundDrawablesWithIntrinsicBounds(
        R.drawable.icon_comment_light, 0, 0, 0
      )
      moreImage.setImageResource(R.drawable.icon_more_light)
    } else {
      commentText.setCompoundDrawablesWithIntrinsicBounds(
        R.drawable.icon_comment_dark, 0, 0, 0
      )
      moreImage.setImageResource(R.drawable.icon_more_dark)
    }
    // A liked item uses colorPrimary on either background; see getLikeCountColor.
    likeText.setTextColor(getLikeCountColor(mInteractData?.isLike ?: false))

    commentText.setTextColor(textColor)

    playCountText.setTextColor(
      if (isDarkBackground)
        getContext().resources.getColor(R.color.white)
      else
        getContext().resources.getColor(R.color.middle_gray)
    )
    // Runs last so the share and red point reset and view order apply after the content is bound.
    bindLayoutWithData()
  }

  private fun bindLayoutWithData() {
    // While the share icon is showing it is left as bindData set it.
    if (!isRedPointShowing) hideQuickShareButtonAndRedPointWithoutAnimation(false)
    // A view must leave its parent before it can be added again, hence remove then add. Index 1
    // needs at least one other child in the parent. Whichever view sits at index 1 gets the 16 dp
    // right margin and the other gets 0.
    if (isCommentInFrontOfLike) {
      val parent = commentText.parent as ViewGroup
      parent.removeView(commentText)
      parent.addView(commentText, 1)
      var lp = commentText.layoutParams as LinearLayout.LayoutParams
      lp.rightMargin = DensityUtil.dp2px(context, 16f)
      commentText.layoutParams = lp

      lp = likeButton.layoutParams as LinearLayout.LayoutParams
      lp.rightMargin = DensityUtil.dp2px(context, 0f)
      likeButton.layoutParams = lp
    } else {
      val parent = likeButton.parent as ViewGroup
      parent.removeView(likeButton)
      parent.addView(likeButton, 1)

      var lp = likeButton.layoutParams as LinearLayout.LayoutParams
      lp.rightMargin = DensityUtil.dp2px(context, 16f)
      likeButton.layoutParams = lp

      lp = commentText.layoutParams as LinearLayout.LayoutParams
      lp.rightMargin = DensityUtil.dp2px(context, 0f)
      commentText.layoutParams = lp
    }
  }

  /**
   * Passes the bound feed, the video and a DislikeCallback holding this bar; a null feed or video
   * is passed through unchanged.
   */
  private fun onPanelDislikeItemClick() {
    AdapterSearchUtil.gotoSearchNormalDislikePage(feedData, mVideo, DislikeCallback(this))
  }

  /**
   * The dialog appears only when both topic id and video id exist; an empty topic name falls back
   * to a generic label in the message.
   */
  private fun onPanelRemoveFromVideoItemClick() {
    val lanmuId = feedData?.video?.topicInfo?.topicId
    val shortVideoId = feedData?.video?.videoId
    val kandianTopicName: String = feedData?.video?.topicInfo?.topicName ?: ""
    val lanmuName = if (kandianTopicName.isEmpty()) "该栏目" else kandianTopicName
    if (lanmuId != null && shortVideoId != null) {
      val alertDialog = CommonAlertDialog(context)
      alertDialog.setMessage("确认要从${lanmuName}移除该视频吗？")
      alertDialog.setPositiveButton("移除", RemoveFromVideoCallback(lanmuId, shortVideoId))
      alertDialog.setNegativeButton("取消")
      alertDialog.create().show()
    }
  }

  /**
   * Reports only when video, interact data and feed are all bound; topic id defaults to 0 and
   * live_status is added only when the helper returns non-null.
   */
  private fun reportShareChannelExp() {
    val video = mVideo
    val interactData = mInteractData
    val feedData = this.feedData
    if (video != null && interactData != null && feedData != null) {
      val lanmuId = feedData.video?.topicInfo?.topicId ?: 0
      ReportTask.newTask().apply {
        setEventCode("KS000063")
        setRowKey(video.rowKey)
        setVideoId(video.videoId)
        setTopicId(lanmuId)
        setArticleId(video.articleId)
        setChannelId(feedData.channelId)
        setInteractData(interactData)
        addExtra("page_type", feedData.pageType)
        addExtra("feeds_type", feedData.feedsType)
        addExtra("short_v", video.shortVideoFlag)
        addExtra("share_channel_1", 1)
        addExtra("share_channel_2", 2)
        LiveStatusHelper.getLiveStatus(video)?.let {
          addExtra("live_status", it)
        }
      }.report()
    }
  }

  /**
   * Scales from 0 to 1 and fades in over 300 ms, pivoting at the view's current center, e.g. a 48
   * px wide icon pivots at 24 px. An unmeasured view of width 0 pivots at its corner.
   */
  private fun showMoreImageWithAnimation() {
    moreImage.visibility = View.VISIBLE

    val scaleAnimation = ScaleAnimation(
      0f, 1f, 0f, 1f,
      moreImage.width / 2.toFloat(), moreImage.height / 2.toFloat()
    )
    scaleAnimation.duration = 300

    scaleAnimation.setAnimationListener(MoreShowAnimListener(this))

    val alphaAnimation = AlphaAnimation(0f, 1f)
    alphaAnimation.duration = 300
    alphaAnimation.fillAfter = true

    val animationSet = AnimationSet(true)
    animationSet.addAnimation(scaleAnimation)
    animationSet.addAnimation(alphaAnimation)

    moreImage.startAnimation(animationSet)
  }

  /**
   * Stores the 3000 ms scale animator in the R.id.tag_animator tag so
   * hideQuickShareButtonAndRedPointWithoutAnimation can cancel it. The 300 ms fade runs alongside
   * it, so the icon is fully opaque long before the scale reaches 1.
   */
  private fun showShareChannelImageAnimation() {
    shareChannelImage.scaleX = 0.5f
    shareChannelImage.scaleY = 0.5f

    shareChannelImage.visibility = View.VISIBLE

    val valueAnimatorScale = ValueAnimator.ofFloat(0.5f, 1f)

    valueAnimatorScale.interpolator = ShareChannelInterpolator

    valueAnimatorScale.duration = 3000

    valueAnimatorScale.addUpdateListener(ShareShowUpdateListener(this))

    shareChannelImage.setTag(R.id.tag_animator, valueAnimatorScale)

    valueAnimatorScale.start()

    val alphaAnimation = AlphaAnimation(0f, 1f)
    alphaAnimation.duration = 300
    alphaAnimation.fillAfter = true

    shareChannelImage.startAnimation(alphaAnimation)

    valueAnimatorScale.addListener(ShareShowAnimListener(this))
  }

  /**
   * Also resets hasShowShareChannelImage, so the next showFeedsRedPoint records its show again.
   */
  fun hideFeedsRedPoint() {
    hasShownIndicateRedPoint = false
    hasShowShareChannelImage = false
    feedsRedPoint.visibility = View.GONE
  }

  /**
   * fillAfter keeps the icon scaled and faded out after the 300 ms. isRedPointShowing is not
   * changed here.
   */
  fun hideQuickShareButtonAndRedPointWithAnimation() {
    val scaleAnimation = ScaleAnimation(
      1f, 0f, 1f, 0f,
      shareChannelImage.width / 2.toFloat(), shareChannelImage.height / 2.toFloat()
    )
    scaleAnimation.duration = 300
    scaleAnimation.fillAfter = true

    scaleAnimation.setAnimationListener(ShareHideAnimListener(this))

    val alphaAnimation = AlphaAnimation(1f, 0f)
    alphaAnimation.duration = 300
    alphaAnimation.fillAfter = true

    val animationSet = AnimationSet(true)
    animationSet.addAnimation(scaleAnimation)
    animationSet.addAnimation(alphaAnimation)
    animationSet.duration = 300

    shareChannelImage.startAnimation(animationSet)
  }

  /**
   * Mutates the bound interact object, which bindData takes from feedData, so the feed sees the
   * new count. Comment and like counts use their own formatters, and after an increment from 0 to
   * 1 the text becomes formatCount(1) with its suffix. Does nothing when no interact data is
   * bound.
   */
  @SuppressLint("SetTextI18n")
  fun incPlayCount() {
    mInteractData?.let {
      it.playCount = it.playCount + 1
      commentText.text = CountFormatter.formatForAllUnit(it.commentCount)
      likeText.text = CountFormatter.formatForHalfK(it.likeCount)
      if (it.playCount > 0) {
        playCountText.text = CountFormatter.formatCount(it.playCount) + "播放"

        if (getShowShowSubmitUserView()) {
          pointText.visibility = View.VISIBLE
        }
      } else {
        playCountText.text = ""
        if (getShowShowSubmitUserView()) {
          pointText.visibility = View.GONE
        }
      }
    }
  }

  /**
   * The GlobalConfig record happens only on the first show after a hide.
   */
  fun showFeedsRedPoint() {
    if (!hasShowShareChannelImage) {
      GlobalConfig.getInstance().recordRedPointShow()
      hasShowShareChannelImage = true
    }
    hasShownIndicateRedPoint = true
    feedsRedPoint.visibility = View.VISIBLE
  }

  /**
   * quickShareType 3 and 1 select the two share icons; any other value, or no account, returns
   * before any state changes. The more icon is disabled during the swap, shrinks to half size and
   * fades out over 300 ms, and the share channel exposure is reported.
   */
  fun showQuickShareButton() {
    if (!hasLogin || isRedPointShowing || !isShowShareMenu()) return
    // 根据账号的快捷分享渠道设置图标，没有可用渠道则不展示
    val shareMode = VideoApplication
      .getApplication()
      .getAccount()
      ?.quickShareType
    when (shareMode) {
      3 -> {
        shareChannelImage.setImageResource(R.drawable.icon_share_qq_feeds)
      }
      1 -> {
        shareChannelImage.setImageResource(R.drawable.icon_share_wx_friend)
      }
      else -> {
        return
      }
    }

    isRedPointShowing = true

    moreImage.isEnabled = false

    val scaleAnimation = ScaleAnimation(
      1f,
      0.5f,
      1f,
      0.5f,
      moreImage.width / 2.toFloat(),
      moreImage.height / 2.toFloat()
    )
    scaleAnimation.duration = 300

    scaleAnimation.setAnimationListener(MoreHideAnimListener(this))

    val alphaAnimation = AlphaAnimation(1f, 0f)
    alphaAnimation.duration = 300
    alphaAnimation.fillAfter = true

    val animationSet = AnimationSet(true)
    animationSet.addAnimation(scaleAnimation)
    animationSet.addAnimation(alphaAnimation)

    moreImage.startAnimation(animationSet)

    reportShareChannelExp()
  }

  /**
   * Returns if both menus are off or no activity or video is bound. Missing data falls back to
   * topic id 0, page type 4, feeds type 1 and feeds id 0. Subscribe state is 1 only when topic
   * info says subscribed, otherwise 2, including null topic info. MenuActionCallback gets 3 for
   * live videos and 1 otherwise.
   */
  override fun showMenuFragment(isShowShareMenu: Boolean, isShowFunctionsMenu: Boolean) {
    if (!isShowShareMenu && !isShowFunctionsMenu) {
      Logger.error(
        "FeedsCommonOperationBar",
        "showMenuFragment config error! isShowShareMenu:$isShowShareMenu isShowFuncitonsMenu:$isShowFunctionsMenu"
      )
      return
    }
    val context = mActivity ?: return
    val video = mVideo ?: return
    val topicId = mTopicInfo?.topicId ?: 0
    val pageType = feedData?.pageType ?: 4
    val feedsType = feedData?.feedsType ?: 1
    val subscribeState = if (mTopicInfo?.isSubscribed == true) 1 else 2
    val feedsId = feedData?.feedsId ?: 0L
    val action = MenuActionCallback(
      video,
      topicId,
      if (video.isLive) 3 else 1,
      this,
      context,
      isShowShareMenu,
      isShowFunctionsMenu
    )

    val taskMananger = ActionTask(
      action
    )

    val config = GlobalConfig.getInstance().isMenuConfigEnabled()

    val builder = FunctionPanelBuilder()
    builder.setActionCallback(
      ActionCallback(
        taskMananger,
        video,
        config,
        topicId,
        pageType,
        feedsType,
        subscribeState,
        feedsId,
        this,
        context,
        isShowShareMenu,
        isShowFunctionsMenu
      )
    )

    builder.show(context)
  }

  /**
   * needReset false keeps isRedPointShowing, for callers that only need the views restored.
   * Animations are cleared and the stored animator cancelled first, so neither a fillAfter result
   * nor a running scale update overrides the reset. The more icon gets back full alpha and its
   * enabled state from showQuickShareButton, and the red point is hidden as well.
   */
  fun hideQuickShareButtonAndRedPointWithoutAnimation(needReset: Boolean) {
    if (needReset) {
      isRedPointShowing = false
    }

    shareChannelImage.clearAnimation()
    moreImage.clearAnimation()
    val tag = shareChannelImage.getTag(R.id.tag_animator)
    (if (tag is Animator) tag else null)?.cancel()

    shareChannelImage.visibility = View.GONE
    moreImage.alpha = 1.0f
    moreImage.isEnabled = true
    moreImage.visibility = View.VISIBLE

    hideFeedsRedPoint()
  }

  /**
   * Liked wins over the theme; otherwise white on dark and black on light.
   */
  override fun getLikeCountColor(isLike: Boolean) =
    if (isLike) getContext().resources.getColor(R.color.colorPrimary) else if (isDarkBackground) getContext().resources.getColor(
      R.color.white
    ) else getContext().resources.getColor(R.color.black)

  /**
   * Only resultCode 0 triggers the push prompt dialog.
   */
  override fun onShare(data: ShareManager.ShareEvent) {
    if (data.resultCode == 0) {
      MessageDialog(5).show("喜欢这个视频？", "开启推送，更多精彩内容不错过")
    }
  }

  /**
   * Calls notifyUpdate on the bound feed; nothing happens when no feed is bound.
   */
  override fun onUpdate(data: DoLikeEvent) {
    feedData?.let {
      if (it == feedData) {
        it.notifyUpdate()
      }
    }
  }

  /**
   * The interact data is copied into the feed before notifyUpdate, so anything notified sees the
   * new values.
   */
  override fun onUpdate(data: UpdateInteractInfoEvent) {
    feedData?.let {
      it.updateInteractData(mInteractData)
    }
    feedData?.let {
      it.notifyUpdate()
    }
  }

  /**
   * Every report from this bar gets the bound feed's channel, page type and feeds type; with no
   * feed it passes through unchanged.
   */
  override fun onReportEvent(reportTask: ReportTask): ReportTask {
    return reportTask.apply {
      feedData?.let {
        setChannelId(it.channelId)
        addExtra("page_type", it.pageType)
        addExtra("feeds_type", it.feedsType)
      }
    }
  }

  override fun getLayoutId() = R.layout.layout_videofeeds_operation_bar

  /**
   * Carries channel id, list position and video as a Reportable event.
   */
  data class RemoveFeedEvent(val channelId: Long, val position: Int, val video: Video) : Reportable

  /**
   * super.bindBaseData runs first with the feed's video, interact data and topic. A feed that
   * differs by equals resets the share and red point state and cancels a ValueAnimator held in the
   * view's own tag. Rebinding the same feed while the share icon is up restores it over a
   * transparent more icon, and bindLayoutWithData then skips the reset. All fields are assigned
   * before bindDataInner, which reads isDarkBackground and the feed.
   */
  fun bindData(
    position: Int,
    feedData: FeedData,
    isDarkBackground: Boolean,
    isCommentInFrontOfLike: Boolean
  ) {
    super.bindBaseData(feedData.video, feedData.interactData, feedData.video?.topicInfo)
    if (this.feedData != feedData) {
      hideQuickShareButtonAndRedPointWithoutAnimation(true)
      val tag = this.getTag()
      (if (tag is ValueAnimator) tag else null)?.cancel()
    } else {
      if (isRedPointShowing) {
        moreImage.alpha = 0f
        shareChannelImage.alpha = 1f
        shareChannelImage.visibility = View.VISIBLE
      }
    }
    this.channelId = feedData.channelId
    this.feedData = feedData
    this.mVideo = feedData.video
    this.mInteractData = feedData.interactData
    this.position = position
    this.isDarkBackground = isDarkBackground
    this.mTopicInfo = feedData.video?.topicInfo
    this.isCommentInFrontOfLike = isCommentInFrontOfLike

    this.bindDataInner()
  }
}

/*
 * Renders the header of a topic page as a RelativeLayout: cover image, a title with a leading icon
 * span, description, creator row, subscriber count, subscribe or manage button, and an optional
 * banner, and it keeps an external TopicTitleBar in step with them. Data enters through
 * updateHeadInfo, which inflates the layout in initView only when needed and then binds values in
 * initData. The scroll hooks onScroll and onListScroll move the subscribe or manage button and
 * switch the title bar's mode from screen positions. Clicks pass through onClick to handlers that
 * open dialogs, panels or activities and send ReportTask events. onCreate and onDestroy register
 * and unregister EventBus observers that change the shared topicInfo's counts and subscribe flag,
 * and titleBar must be assigned before any of this runs.
 */
package com.tencent.rijvideo.biz.topic

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.rijvideo.R
import com.tencent.rijvideo.biz.data.TopicInfo
import com.tencent.rijvideo.biz.data.User
import com.tencent.rijvideo.biz.kingcard.KingCardHelper
import com.tencent.rijvideo.biz.profile.ProfileJumper
import com.tencent.rijvideo.biz.ugc.addvideo.AddVideoEvent
import com.tencent.rijvideo.biz.ugc.managetopic.PublishTopicActivity
import com.tencent.rijvideo.biz.ugc.mytopicvideo.MyTopicVideoActivity
import com.tencent.rijvideo.biz.ugc.mytopicvideo.RemoveAllVideoFromTopicEvent
import com.tencent.rijvideo.biz.ugc.mytopicvideo.RemoveVideoFromTopicEvent
import com.tencent.rijvideo.common.VideoApplication
import com.tencent.rijvideo.common.eventdispatch.EventBus
import com.tencent.rijvideo.common.eventdispatch.IObserver
import com.tencent.rijvideo.common.log.Logger
import com.tencent.rijvideo.common.report.ReportTask
import com.tencent.rijvideo.common.ui.activity.BaseActivity
import com.tencent.rijvideo.common.util.CountFormatter
import com.tencent.rijvideo.common.util.DensityUtil
import com.tencent.rijvideo.common.util.StatusBarUtil
import com.tencent.rijvideo.common.util.ToastUtil
import com.tencent.rijvideo.common.util.dp2px
import com.tencent.rijvideo.common.util.toPx
import com.tencent.rijvideo.common.util.transform.AvatarTransform
import com.tencent.rijvideo.common.util.transform.RoundedCornersTransform
import com.tencent.rijvideo.common.view.dialog.CommonAlertDialog
import com.tencent.rijvideo.common.view.picker.ListPickerFragment
import com.tencent.rijvideo.common.view.span.TopicIconSpan
import com.tencent.rijvideo.library.picloader.PicLoader
import com.tencent.rijvideo.share.panel.FunctionPanelBuilder
import com.tencent.rijvideo.widget.PressLinearLayout

/**
 * Only the (Context, AttributeSet?) constructor exists, and it needs the context to be a
 * BaseActivity.
 */
@SuppressLint("ViewConstructor")
class TopicHeader : RelativeLayout, View.OnClickListener, IObserver<SubscribeTopicEvent>,
    TopicTitleBar.TitleBarCallBack {
    /**
     * These view references stay null until initView inflates the layout, so their uses go through
     * safe calls or null checks and do nothing before the first updateHeadInfo.
     */
    private var titleView: TextView? = null
    private var descView: TextView? = null
    private var subscribeCountView: TextView? = null
    /**
     * Holds the constructor's context after the cast to BaseActivity; it is used to show function
     * panels, start the picker fragment and launch the banner jump.
     */
    private val activityContext: BaseActivity
    private var subscribeBtn: ViewGroup? = null
    private var subscribeTextView: TextView? = null
    /**
     * Set from outside this class; updateHeadInfo, onScroll and onListScroll all touch it, so
     * reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var titleBar: TopicTitleBar
    private var manageBtn: ViewGroup? = null
    private var manageText: TextView? = null
    /**
     * Holds the same TopicInfo object the caller passed to updateHeadInfo, so the count and flag
     * changes made here by observers and click handlers are also seen by that caller.
     */
    private var topicInfo: TopicInfo? = null
    private var shareBtn: PressLinearLayout? = null
    private var coverView: ImageView? = null
    private var privateView: ImageView? = null
    private var creatorAvatarView: ImageView? = null
    private var creatorLayout: LinearLayout? = null
    private var creatorNickName: TextView? = null
    private var updateTimeView: TextView? = null
    private var descLayout: View? = null
    private var bannerLayout: LinearLayout? = null
    private var bannerImageView: ImageView? = null
    /**
     * Invoked when the topic detail dialog reports that the topic was deleted.
     */
    var delTopicListener: (() -> Unit)? = null
    /**
     * Subtracts the removed batch only for the matching topic id; for example, videoCount 10 with
     * originalSize 10 becomes 0. Nothing clamps the value at zero, and no view is refreshed.
     */
    private val removeAllVideosObserver = { e: RemoveAllVideoFromTopicEvent ->
        if (topicInfo != null) {
            if (topicInfo!!.id == e.topicId) {
                topicInfo!!.videoCount -= e.originalSize
            }
        }
    }
    /**
     * Lowers the matching topic's videoCount by one per event, without refreshing any view.
     */
    private val removeVideoObserver = { e: RemoveVideoFromTopicEvent ->
        if (topicInfo != null) {
            if (topicInfo!!.id == e.topicId) {
                topicInfo!!.videoCount -= 1
            }
        }
    }
    /**
     * Raises the matching topic's videoCount by one per event, without refreshing any view.
     */
    private val addVideoObserver = { e: AddVideoEvent ->
        if (topicInfo != null) {
            if (topicInfo!!.id == e.topicId) {
                topicInfo!!.videoCount += 1
            }
        }
    }

    /**
     * The height is a raw 889 px rather than dp, and the top padding equal to the status bar
     * height keeps the content below the status bar; a context that is not a BaseActivity throws
     * ClassCastException here.
     */
    constructor(context: Context, attrs: AttributeSet?)
            : super(context, attrs) {
        activityContext = context as BaseActivity
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 889)
        setPadding(0, StatusBarUtil.getStatusBarHeight(context), 0, 0)
    }

    /**
     * The when branches compare v against the stored view fields, so a field that is still null
     * cannot match a real view; the titleBar branch does nothing, which means clicks on the bar
     * are taken by this listener with no effect.
     */
    override fun onClick(v: View?) {
        when (v) {
            privateView -> {
                onClickPrivateButton()
            }
            subscribeBtn -> {
                onClickSubscribe()
            }
            shareBtn -> {
                onClickShareButton()
            }
            creatorAvatarView, creatorNickName -> {
                onClickCreator()
            }
            descLayout -> {
                onClickForTopicDetail()
            }
            coverView -> {
                onClickForTopicDetail()
            }
            manageBtn -> {
                onClickManageBtn()
            }
            subscribeCountView -> {
                onClickSubscribeCount()
            }
            titleView -> {
                onClickForTopicDetail()
            }
            titleBar -> {
            }
        }
    }

    /**
     * The title bar's "more" action opens the same two-item manage menu as the header's manage
     * button.
     */
    override fun onClickMore() {
        onClickManageBtn()
    }

    /**
     * Unsubscribing first asks for confirmation through UnsubscribeListener, while subscribing
     * flips the local flag and restyles at once without waiting for a result; this path passes 2
     * to TopicHelper.subscribe, the unsubscribe path passes 1, and custCount only changes later in
     * update when a SubscribeTopicEvent arrives.
     */
    override fun onClickSubscribe() {
        if (topicInfo == null) {
            Logger.w("TopicHeader", "onClickSubscribe, mTopicInfo == null")
            return
        }
        if (topicInfo!!.isSubscribed) {
            val commonAlertDialog = CommonAlertDialog(context)
            commonAlertDialog.setMessage("确定停止订阅？")
            commonAlertDialog.setPositiveButton("停止订阅", UnsubscribeListener(topicInfo!!))
            commonAlertDialog.setNegativeButton("取消", null)
            commonAlertDialog.create().show()
        } else {
            TopicHelper.subscribe(topicInfo!!.id, 2)
            topicInfo!!.isSubscribed = !topicInfo!!.isSubscribed
            updateSubscribed(topicInfo!!.isSubscribed)
        }
    }

    /**
     * Opens the share/function panel from the title bar; menu clicks report KS000022 with
     * other_action 0 through FunctionPanelListener.
     */
    override fun onClickManageVideo() {
        if (topicInfo == null) {
            Logger.w("TopicHeader", "FunctionPanel, mTopicInfo == null")
            return
        }
        FunctionPanelBuilder().apply {
            setListener(FunctionPanelListener(topicInfo!!))
        }.show(activityContext)
    }

    /**
     * Because initView removes every child and re-inflates, it runs only for the first topic or
     * when the topic type changes; a same-type update only rebinds data, and the callback is
     * attached after the views are filled.
     */
    fun updateHeadInfo(topicInfo: TopicInfo) {
        if (this.topicInfo == null || this.topicInfo!!.type != topicInfo.type) {
            initView(topicInfo)
        }
        this.topicInfo = topicInfo
        initData(topicInfo)
        titleBar.setCallback(this)
    }

    /**
     * Once the layout exists, the title bar is put in mode true and the owner's manage button, or
     * otherwise the subscribe button, gets a top margin of 6dp plus scrollY; initData calls this
     * with 0, which leaves the button 6dp from the top. Before inflation it only picks which title
     * bar button to show.
     */
    fun onScroll(scrollY: Int) {
        if (titleView != null) {
            titleBar.switchMode(true)
            if (topicInfo != null && topicInfo!!.isManageable) {
                // Here only the manage button is moved.
                manageBtn?.let { animateToTopMargin(it, scrollY) }
            } else if (subscribeBtn != null) {
                animateToTopMargin(subscribeBtn!!, scrollY)
            }
        } else {
            showTitleBarBtn()
        }
    }

    /**
     * Works from screen coordinates: with the bar at y 0 and height 100, barBottomY is 100, and a
     * cover at y 50 with height 200 gives 250 >= 100, so the bar icon stays hidden until the
     * cover's bottom rises above the bar's bottom. A missing cover counts as height 0 at y 0.
     */
    fun onListScroll() {
        val titleView = titleView
        val titleBarLocation = IntArray(2)
        val location = IntArray(2)
        titleBar.getLocationOnScreen(titleBarLocation)
        coverView?.getLocationOnScreen(location)
        val barBottomY = titleBar.height + titleBarLocation[1]
        if ((coverView?.height ?: 0) + location[1] >= barBottomY) {
            titleBar.setIconImageVisible(false)
        } else {
            titleBar.setIconImageVisible(true)
        }
        // The title must be measured first; while its bottom is below the bar's bottom the bar
        // stays in mode true, and the visible button's top margin follows the title bar's screen
        // y.
        if (titleView != null && titleView.measuredHeight > 0) {
            val titleLocation = IntArray(2)
            titleView.getLocationOnScreen(titleLocation)
            val title0Y = titleLocation[1] + titleView.height
            if (title0Y > barBottomY) {
                titleBar.switchMode(true)
            } else {
                titleBar.switchMode(false)
            }
            if (topicInfo != null && topicInfo!!.isManageable) {
                manageBtn?.let { animateToTopMargin(it, titleBarLocation[1]) }
            } else {
                subscribeBtn?.let { animateToTopMargin(it, titleBarLocation[1]) }
            }
        } else if (titleView != null) {
            showTitleBarBtn()
        }
    }

    /**
     * Shows exactly one of the two title bar buttons, manage for a manageable topic and subscribe
     * otherwise, including when there is no topic.
     */
    private fun showTitleBarBtn() {
        if (topicInfo != null && topicInfo!!.isManageable) {
            titleBar.setManageVideoBtnVisible(true)
            titleBar.setSubscribeBtnVisible(false)
        } else {
            titleBar.setManageVideoBtnVisible(false)
            titleBar.setSubscribeBtnVisible(true)
        }
    }

    private fun updateIntroText(intro: String) {
        descView?.text = intro
    }

    /**
     * Hides the banner container; initView also starts it hidden.
     */
    fun hideBannerLayout() {
        bannerLayout?.visibility = View.GONE
    }

    fun showSubscribeButtonAnimation() {
    }

    /**
     * The banner spans the screen width minus 16dp on each side. For example, a 1080 px screen at
     * density 3 gives a width of 1080 - 96 = 984 and a height of 984 * 117 / 343 = 335.6,
     * truncated to 335.
     */
    fun showBannerLayout(imgUrl: String, jumpUrl: String, topicId: Int) {
        bannerLayout?.visibility = View.VISIBLE
        val screenWidth = resources.displayMetrics.widthPixels
        val bannerWidth = screenWidth - 16.toPx() * 2
        // The banner keeps a 343:117 aspect ratio
        val bannerHeight = (bannerWidth * 1.0 * 117 / 343).toInt()
        val mBanLayoutParams = bannerImageView?.layoutParams
        mBanLayoutParams?.width = bannerWidth
        mBanLayoutParams?.height = bannerHeight
        // The image is loaded at exactly the computed size with 6dp rounded corners; a click does
        // nothing without a topic, otherwise it opens the intent built from jumpUrl.
        bannerImageView?.apply {
            val request = PicLoader.with(context).load(imgUrl)
            request.resize(bannerWidth, bannerHeight)
            request.placeholder(context.resources.getDrawable(R.drawable.bg_default_banner))
            request.transform(RoundedCornersTransform(6.toPx().toFloat()), true)
            request.into(this)
            setOnClickListener {
                if (topicInfo == null) {
                    Logger.w(
                        "TopicHeader",
                        "bannerImageView click, mTopicInfo == null"
                    )
                    return@setOnClickListener
                }
                activityContext.startActivity(FeedbackJumper().getJumpIntent(activityContext, jumpUrl))
            }
        }

    }

    /**
     * Restyles the header button for the given state and mirrors it on the title bar; the button
     * is hidden when the topic's ownerUid, compared as a string, equals the account's uidString,
     * so this overrides the visibility chosen in initView.
     */
    private fun updateSubscribed(isSubscribe: Boolean) {
        subscribeBtn?.setBackgroundResource(if (isSubscribe) R.drawable.widget_theme_header_subscribe_btn_black else R.drawable.widget_theme_header_red_bg_btn)
        subscribeTextView?.setTextColor(if (isSubscribe) Color.parseColor("#ffa6a6a6") else Color.WHITE)
        subscribeTextView?.text = if (isSubscribe) "已订阅" else "订阅"
        val account: User? = VideoApplication.getInst().account
        val isNotMine = (topicInfo?.ownerUid).toString() != account?.uidString
        subscribeBtn?.visibility = if (isNotMine) View.VISIBLE else View.GONE
        titleBar.setSubscribeBtnState(isSubscribe)
    }

    /**
     * Reports a click on the "more" panel; page_type here is type + 1, while the other reports map
     * type 1 to 2 and any other type to 1. subscribe_flag is 1 when subscribed and 2 when not.
     */
    private fun reportClickOnPanelFromMore(topicInfo: TopicInfo, shareChannel: Int, otherAction: Int) {
        val reportTask = ReportTask.create()
        reportTask.setEvent("KS000022")
        reportTask.setTopicId(topicInfo.id)
        reportTask.addParam("page_type", topicInfo.type + 1)
        reportTask.addParam("share_channel", shareChannel)
        reportTask.addParam("other_action", otherAction)
        reportTask.addParam("is_kingcard", if (KingCardHelper.getInstance().isKingCard()) 1 else 0)
        reportTask.addParam("subscribe_flag", if (topicInfo.isSubscribed) 1 else 2)
        reportTask.addParam("topic_cust_cnt", topicInfo.custCount)
        reportTask.addParam("topic_video_cnt", topicInfo.videoCount)
        reportTask.addParam("topic_comments_cnt", topicInfo.commentsCount)
        reportTask.report()
    }

    /**
     * Same fields as the "more" report but under event KS000166 and without other_action, for the
     * header's share panel.
     */
    private fun reportClickOnPanelFromShare(topicInfo: TopicInfo, shareChannel: Int) {
        val reportTask = ReportTask.create()
        reportTask.setEvent("KS000166")
        reportTask.setTopicId(topicInfo.id)
        reportTask.addParam("page_type", topicInfo.type + 1)
        reportTask.addParam("share_channel", shareChannel)
        reportTask.addParam("is_kingcard", if (KingCardHelper.getInstance().isKingCard()) 1 else 0)
        reportTask.addParam("subscribe_flag", if (topicInfo.isSubscribed) 1 else 2)
        reportTask.addParam("topic_cust_cnt", topicInfo.custCount)
        reportTask.addParam("topic_video_cnt", topicInfo.videoCount)
        reportTask.addParam("topic_comments_cnt", topicInfo.commentsCount)
        reportTask.report()
    }

    private fun reqQrSharePanelReportAction(channelId: Int) {
        Logger.i("TopicHeader", "QrSharePanelClicked shareChannel: $channelId")
    }

    /**
     * Menu positions 0 and 1 match the two entries added here, and each choice reports its click
     * before navigating; the KS000414 report is sent every time the menu opens, whatever is picked
     * afterwards.
     */
    private fun onClickManageBtn() {
        val menuList = ArrayList<String>()
        menuList.add("管理视频")
        menuList.add("编辑栏目")
        val dialog = ListPickerFragment(menuList)
        dialog.setOnItemClickListener { position ->
            when (position) {
                0 -> {
                    reportManageVideoClick()
                    manageVideo()
                }
                1 -> {
                    manageTopicDetailClick()
                    manageTopicDetail()
                }
            }
        }
        activityContext.startFragment(dialog)
        if (topicInfo != null) {
            val reportTask = ReportTask.create()
            reportTask.setEvent("KS000414")
            reportTask.setTopicId(topicInfo!!.id)
            reportTask.addParam("page_type", if (topicInfo!!.type == 1) 2 else 1)
            reportTask.addParam("topic_cust_cnt", topicInfo!!.custCount)
            reportTask.addParam("topic_video_cnt", topicInfo!!.videoCount)
            reportTask.addParam("topic_comments_cnt", topicInfo!!.commentsCount)
            reportTask.addParam("subscribe_flag", if (topicInfo!!.isSubscribed) 1 else 2)
            reportTask.addParam("collaborator_cnt", topicInfo!!.collaboratorCount)
            reportTask.report()
        }
    }

    /**
     * Opens the topic editor and then reports through the "more" path with channel 0 and
     * other_action 4.
     */
    private fun manageTopicDetail() {
        val topicInfo = topicInfo
        if (topicInfo == null) {
            Logger.w("TopicHeader", "manageTopicDetail, mTopicInfo == null")
            return
        }
        PublishTopicActivity.startEdit(context, topicInfo)
        reportClickOnPanelFromMore(topicInfo, 0, 4)
    }

    /**
     * Reports the choice of the edit entry in the manage menu, with no page_type or
     * subscribe_flag.
     */
    private fun manageTopicDetailClick() {
        if (topicInfo != null) {
            val reportTask = ReportTask.create()
            reportTask.setEvent("KS000379")
            reportTask.setTopicId(topicInfo!!.id)
            reportTask.addParam("topic_cust_cnt", topicInfo!!.custCount)
            reportTask.addParam("topic_video_cnt", topicInfo!!.videoCount)
            reportTask.addParam("topic_comments_cnt", topicInfo!!.commentsCount)
            reportTask.report()
        }
    }

    /**
     * Passes the whole TopicInfo as the "key_topic_info" extra to the video management screen.
     */
    private fun manageVideo() {
        val topicInfo = topicInfo
        if (topicInfo == null) {
            Logger.w("TopicHeader", "manageVideo, mTopicInfo == null")
            return
        }
        val intent = Intent(context, MyTopicVideoActivity::class.java)
        intent.putExtra("key_topic_info", topicInfo)
        context.startActivity(intent)
    }

    /**
     * The header share button uses ShareClickListener (KS000166), while the title bar's
     * manage-video action uses FunctionPanelListener (KS000022).
     */
    private fun onClickShareButton() {
        if (topicInfo == null) {
            Logger.w("TopicHeader", "onClickMore, mTopicInfo == null")
            return
        }
        FunctionPanelBuilder().apply {
            setListener(ShareClickListener(topicInfo!!))
        }.show(activityContext)
    }

    /**
     * Shows the private-topic toast even without a topic, but only reports when a topic is
     * present.
     */
    private fun onClickPrivateButton() {
        ToastUtil.show(context, "仅获得栏目链接的用户可以查看")
        if (topicInfo != null) {
            val reportTask = ReportTask.create()
            reportTask.setEvent("KS000384")
            reportTask.setTopicId(topicInfo!!.id)
            reportTask.addParam("topic_cust_cnt", topicInfo!!.custCount)
            reportTask.addParam("topic_video_cnt", topicInfo!!.videoCount)
            reportTask.addParam("topic_comments_cnt", topicInfo!!.commentsCount)
            reportTask.addParam("subscribe_flag", if (topicInfo!!.isSubscribed) 1 else 2)
            reportTask.report()
        }
    }

    /**
     * Sends the topic together with the cover's position and size in window coordinates to the
     * detail dialog; the dialog's delete callback is forwarded to delTopicListener, and its update
     * callback feeds updateHeadInfo, which re-inflates only if the type changed.
     */
    private fun onClickForTopicDetail() {
        if (topicInfo == null) {
            return
        }
        reportTopicInfoDetailClick()

        val bundle = Bundle()
        bundle.putSerializable("topic_info_for_detail", topicInfo)
        coverView?.let {
            val location = IntArray(2)
            it.getLocationInWindow(location)
            bundle.putInt("IMAGE_LEFT", location[0])
            bundle.putInt("IMAGE_TOP", location[1])
            bundle.putInt("IMAGE_WIDTH", it.width)
            bundle.putInt("IMAGE_HEIGHT", it.height)
        }
        TopicDetailDialog.show(context as BaseActivity, bundle).apply {
            setOnDeleteListener {
                delTopicListener?.invoke()
            }
            setOnUpdateListener {
                updateHeadInfo(it)
            }
        }
    }

    private fun reportTopicInfoDetailClick() {
        if (topicInfo != null) {
            val reportTask = ReportTask.create()
            reportTask.setEvent("KS000411")
            reportTask.setTopicId(topicInfo!!.id)
            reportTask.addParam("page_type", if (topicInfo!!.type == 1) 2 else 1)
            reportTask.addParam("topic_cust_cnt", topicInfo!!.custCount)
            reportTask.addParam("topic_video_cnt", topicInfo!!.videoCount)
            reportTask.addParam("topic_comments_cnt", topicInfo!!.commentsCount)
            reportTask.addParam("subscribe_flag", if (topicInfo!!.isSubscribed) 1 else 2)
            reportTask.report()
        }
    }

    /**
     * Opens the owner's profile with source 4 and reports the same value as "from", together with
     * the owner uid.
     */
    private fun onClickCreator() {
        if (topicInfo != null) {
            ProfileJumper().jumpToProfile(
                context as Activity,
                topicInfo!!.ownerUid.toString(),
                4
            )
            val report = ReportTask.create()
            report.setEvent("KS000173")
            report.setTopicId(topicInfo?.id)
            report.addParam("user_tinyid", topicInfo!!.ownerUid)
            report.addParam("from", 4)
            report.report()
        }
    }

    private fun reportManageVideoClick() {
        if (topicInfo != null) {
            val reportTask = ReportTask.create()
            reportTask.setEvent("KS000433")
            reportTask.setTopicId(topicInfo!!.id)
            reportTask.addParam("page_type", if (topicInfo!!.type == 1) 2 else 1)
            reportTask.addParam("topic_cust_cnt", topicInfo!!.custCount)
            reportTask.addParam("topic_video_cnt", topicInfo!!.videoCount)
            reportTask.addParam("topic_comments_cnt", topicInfo!!.commentsCount)
            reportTask.addParam("subscribe_flag", if (topicInfo!!.isSubscribed) 1 else 2)
            reportTask.addParam("collaborator_cnt", topicInfo!!.collaboratorCount)
            reportTask.report()
        }
    }

    private fun reportOnclickSubscribeCount() {
        if (topicInfo != null) {
            val reportTask = ReportTask.create()
            reportTask.setEvent("KS000412")
            reportTask.setTopicId(topicInfo!!.id)
            reportTask.addParam("page_type", if (topicInfo!!.type == 1) 2 else 1)
            reportTask.addParam("topic_cust_cnt", topicInfo!!.custCount)
            reportTask.addParam("topic_video_cnt", topicInfo!!.videoCount)
            reportTask.addParam("topic_comments_cnt", topicInfo!!.commentsCount)
            reportTask.addParam("subscribe_flag", if (topicInfo!!.isSubscribed) 1 else 2)
            reportTask.report()
        }
    }

    /**
     * Works without a topic by sending id 0; the related-user list is opened with type 0 and a
     * page size of 20, and the report is sent before the activity starts.
     */
    private fun onClickSubscribeCount() {
        val bundle = Bundle()
        bundle.putInt("topic_id_for_cooperate_subscribe",
            if (topicInfo != null) topicInfo!!.id else 0)
        bundle.putInt("type_for_cooperate_subscribe", 0)
        bundle.putInt("page_size_for_cooperate_subscribe", 20)
        val intent = Intent(context, TopicRelatedUserActivity::class.java)
        intent.putExtras(bundle)
        reportOnclickSubscribeCount()
        context.startActivity(intent)
    }

    /**
     * validViewCount starts at 3 for avatar, nickname and update time and loses one for each
     * hidden part, and the creator row is hidden only when all three are missing. For example, an
     * empty avatar URL, nickname "A" and empty updateTime give 3 - 1 - 1 = 1, so the row stays and
     * shows "A" without the separator dot.
     */
    @SuppressLint("SetTextI18n")
    private fun updateTopicDetailIntro(topicInfo: TopicInfo?) {
        if (topicInfo != null) {
            // time
            val timeString = if (topicInfo.updateTime.isNotEmpty())
                topicInfo.updateTime + "更新" else ""
            val cntString = CountFormatter.format(topicInfo.custCount) + "订阅者"
            var validViewCount = 3
            // A subscriber count of zero or less hides the count view; update calls this method
            // again after changing custCount.
            if (topicInfo.custCount > 0) {
                subscribeCountView?.visibility = View.VISIBLE
                subscribeCountView?.text = cntString
            } else {
                subscribeCountView?.visibility = View.GONE
            }
            creatorAvatarView?.apply {
                if (topicInfo.creatorAvatarUrl.isNotEmpty()) {
                    val request = PicLoader.with(context).load(topicInfo.creatorAvatarUrl)
                    request.placeholder(R.drawable.icon_common_avatar)
                    request.transform(AvatarTransform)
                    request.into(this)
                } else {
                    visibility = View.GONE
                    validViewCount--
                }
            }
            if (topicInfo.creatorNickName.isEmpty()) {
                creatorNickName?.visibility = View.GONE
                validViewCount--
            } else {
                creatorNickName?.visibility = View.VISIBLE
                // The separator dot is appended only when an update time follows the nickname.
                if (timeString.isNotEmpty()) {
                    creatorNickName?.text = topicInfo.creatorNickName + "\u30fb"
                } else {
                    creatorNickName?.text = topicInfo.creatorNickName
                }
            }
            if (timeString.isNotEmpty()) {
                updateTimeView?.visibility = View.VISIBLE
                updateTimeView?.text = timeString
            } else {
                validViewCount--
                updateTimeView?.visibility = View.GONE
            }

            creatorLayout?.apply {
                if (validViewCount <= 0) {
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * Clears any earlier inflation and inflates the header into this layout, then rebinds every
     * view field and click listener. The owner sees the manage button instead of subscribe, and
     * the banner stays hidden until showBannerLayout runs.
     */
    private fun initView(topicInfo: TopicInfo) {
        removeAllViews()
        LayoutInflater.from(context).inflate(R.layout.widget_theme_header, this, true)
        coverView = findViewById(R.id.cover_img_view)
        coverView?.setOnClickListener(this)
        titleView = findViewById(R.id.title)
        titleView?.setOnClickListener(this)
        descView = findViewById(R.id.desc)
        subscribeCountView = findViewById(R.id.subscribe_count)
        subscribeCountView?.setOnClickListener(this)
        subscribeBtn = findViewById(R.id.subscribe_btn)
        subscribeBtn?.setOnClickListener(this)
        subscribeTextView = findViewById(R.id.subscribe_text)
        manageBtn = findViewById(R.id.manage_btn)
        manageBtn?.setOnClickListener(this)
        manageText = findViewById(R.id.manage_text)
        shareBtn = findViewById(R.id.share_btn)
        shareBtn?.setOnClickListener(this)
        privateView = findViewById(R.id.iv_private)
        privateView?.setOnClickListener(this)
        creatorLayout = findViewById(R.id.iv_creator)
        creatorAvatarView = findViewById(R.id.iv_creator_icon)
        creatorAvatarView?.setOnClickListener(this)
        creatorNickName = findViewById(R.id.tv_creator_name)
        creatorNickName?.setOnClickListener(this)
        updateTimeView = findViewById(R.id.tv_update_time)
        descLayout = findViewById(R.id.desc_layout)
        descLayout?.setOnClickListener(this)
        // The owner manages the topic instead of subscribing to it
        if (isSelfTopic(topicInfo)) {
            subscribeBtn?.visibility = View.GONE
            manageBtn?.visibility = View.VISIBLE
        } else {
            subscribeBtn?.visibility = View.VISIBLE
            manageBtn?.visibility = View.GONE
        }
        bannerLayout = findViewById(R.id.banner_container)
        bannerLayout?.visibility = View.GONE
        bannerImageView = findViewById(R.id.banner_image)
    }

    /**
     * ownerUid is compared as a string with the application's accountUid; a null topic yields the
     * string "null".
     */
    private fun isSelfTopic(topicInfo: TopicInfo?): Boolean {
        return (topicInfo?.ownerUid).toString() == VideoApplication.getInst().accountUid
    }

    /**
     * Fills the views created by initView. The cover loads at 100dp square with 4dp corners, or
     * becomes a plain grey colour when coverUrl is empty. The final onScroll(0) sets the initial
     * button margin and title bar mode.
     */
    @SuppressLint("SetTextI18n")
    private fun initData(topicInfo: TopicInfo) {
        val coverView = coverView
        if (!TextUtils.isEmpty(topicInfo.coverUrl) && coverView != null) {
            val request = PicLoader.with(context).load(topicInfo.coverUrl)
            request.resize(
                DensityUtil.dp2px(context, 100f),
                DensityUtil.dp2px(context, 100f)
            )
            request.transform(
                RoundedCornersTransform(
                    DensityUtil.dp2px(context, 4f).toFloat()
                )
            )
            request.into(coverView)
        } else {
            this.coverView?.setImageDrawable(
                ColorDrawable(Color.parseColor("#d8d8d8"))
            )
        }
        titleBar.setTopicImage(topicInfo.coverUrl)
        titleBar.setOnClickListener(this)

        // The leading "#" is a placeholder at index 0 that the TopicIconSpan covers with an 18dp
        // icon; if the drawable lookup returns null, the literal "#" stays in the title.
        val sb = StringBuilder("#")
        sb.append(topicInfo.title)
        val spannableString = SpannableString(sb.toString())
        val icon = a.a.a.a.a_2.b(context, R.drawable.icon_topic_box_black)
        if (null != icon) {
            icon.setBounds(0, 0, dp2px(18), dp2px(18))
            spannableString.setSpan(TopicIconSpan(icon, 0, dp2px(4)), 0, 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        titleView?.text = spannableString
        updateTopicDetailIntro(topicInfo)
        // A null or whitespace-only description becomes empty, which hides the description view.
        val formatIntro = { intro: String? -> intro?.trim() ?: "" }
        val description = formatIntro(topicInfo.desc)
        if (description.isEmpty()) {
            descView?.visibility = View.GONE
        } else {
            descView?.visibility = View.VISIBLE
            updateIntroText(description)
        }
        updateSubscribed(topicInfo.isSubscribed)
        privateView?.visibility = if (topicInfo.isPrivate) {
            View.VISIBLE
        } else {
            View.GONE
        }
        onScroll(0)
    }

    /**
     * Reports share-panel clicks for the topic captured when the panel opened; cancelling does
     * nothing.
     */
    private inner class ShareClickListener(private val topicInfo: TopicInfo) : FunctionPanelBuilder.Listener {
        override fun onClickMenu(name: String, channel: Int) {
            reportClickOnPanelFromShare(topicInfo, channel)
        }

        override fun onCancel() {}

    }


    /**
     * Reports clicks on the title bar's function panel as "more" actions with other_action 0;
     * cancelling does nothing.
     */
    private inner class FunctionPanelListener(private val topicInfo: TopicInfo) : FunctionPanelBuilder.Listener {
        override fun onClickMenu(name: String, channel: Int) {
            reportClickOnPanelFromMore(topicInfo, channel, 0)
        }

        override fun onCancel() {

        }
    }

    /**
     * Despite its name, this sets the top margin immediately to 6dp plus targetMargin with no
     * animation; the view's layoutParams must be RelativeLayout.LayoutParams or the cast throws.
     */
    private fun animateToTopMargin(titleView: View, targetMargin: Int) {
        val params = titleView.layoutParams as LayoutParams
        params.setMargins(0, dp2px(6) + targetMargin, 0, 0)
        titleView.layoutParams = params
    }

    companion object

    /**
     * Must be paired with onDestroy; the observers are val fields, so the same instances are
     * registered here and unregistered there.
     */
    fun onCreate() {
        EventBus.getInstance().register(this, SubscribeTopicEvent::class.java)
        EventBus.getInstance().register(removeAllVideosObserver, RemoveAllVideoFromTopicEvent::class.java)
        EventBus.getInstance().register(removeVideoObserver, RemoveVideoFromTopicEvent::class.java)
        EventBus.getInstance().register(addVideoObserver, AddVideoEvent::class.java)
    }

    fun onDestroy() {
        EventBus.getInstance().unregister(this, SubscribeTopicEvent::class.java)
        EventBus.getInstance().unregister(removeAllVideosObserver, RemoveAllVideoFromTopicEvent::class.java)
        EventBus.getInstance().unregister(removeVideoObserver, RemoveVideoFromTopicEvent::class.java)
        EventBus.getInstance().unregister(addVideoObserver, AddVideoEvent::class.java)
    }

    /**
     * Acts on the topic captured when the dialog was built, which can differ from the current
     * topicInfo if updateHeadInfo ran meanwhile, while updateSubscribed restyles the current
     * views.
     */
    private inner class UnsubscribeListener(private val topicInfo: TopicInfo?) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            if (topicInfo != null) {
                TopicHelper.subscribe(topicInfo.id, 1)
                topicInfo.isSubscribed = !topicInfo.isSubscribed
                updateSubscribed(topicInfo.isSubscribed)
            }
        }

    }

    /**
     * Takes the subscribe state from the event (flag 1 means subscribed) and moves custCount by
     * one for each event, whatever the previous state, so two subscribe events for one topic add
     * two; it then restyles the button and the count text.
     */
    override fun update(data: SubscribeTopicEvent) {
        if (topicInfo != null) {
            if (data.topicId == topicInfo!!.id) {
                topicInfo!!.isSubscribed = data.subscribeFlag == 1
                var cnt = topicInfo!!.custCount
                if (topicInfo!!.isSubscribed) {
                    cnt++
                } else {
                    cnt--
                }
                topicInfo!!.custCount = cnt
                updateSubscribed(topicInfo!!.isSubscribed)
                updateTopicDetailIntro(topicInfo)
            }
        }
    }

}

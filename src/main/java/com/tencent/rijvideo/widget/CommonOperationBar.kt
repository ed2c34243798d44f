/*
 * A like/comment/share bar that inflates a subclass-chosen layout and finds five fixed child views
 * in it. bindData stores the video, interaction and topic data, and the click handlers and getters
 * read from those stored fields. While the bar is attached to a window it listens on the EventBus
 * and hands like, interaction-update and share events to the abstract onUpdate and onShare
 * overloads. Subclasses supply the layout, the unliked icon, the menu and the handling of these
 * events.
 */
package com.tencent.rijvideo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.rijvideo.R
import com.tencent.rijvideo.biz.comment.event.UpdateCommentEvent
import com.tencent.rijvideo.biz.config.ConfigManager
import com.tencent.rijvideo.biz.data.InteractData
import com.tencent.rijvideo.biz.data.TopicInfo
import com.tencent.rijvideo.biz.data.Video
import com.tencent.rijvideo.biz.interact.DoLikeEvent
import com.tencent.rijvideo.biz.interact.UpdateInteractInfoEvent
import com.tencent.rijvideo.biz.push.MessageDialog
import com.tencent.rijvideo.biz.share.ShareManager
import com.tencent.rijvideo.common.event.EventBus
import com.tencent.rijvideo.common.log.Logger
import com.tencent.rijvideo.common.statistics.ReportTask
import com.tencent.rijvideo.common.ui.activity.BaseActivity
import com.tencent.rijvideo.common.util.AdapterSearchUtil
import com.tencent.rijvideo.common.util.CountFormatter

abstract class CommonOperationBar(context: Context?, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {

    companion object

    protected val likeButton: View
    protected val likeText: TextView
    protected val commentText: TextView
    protected val shareIcon: ImageView
    protected val likeImage: ImageView

    /**
     * Null until bindData runs, so the click handlers and getters must treat it as possibly
     * absent.
     */
    protected var mVideo: Video? = null
    protected var mInteractData: InteractData? = null
    protected var mTopicInfo: TopicInfo? = null

    /**
     * Set from the constructor's context when that context is a BaseActivity, otherwise null;
     * setActivity can replace it later.
     */
    protected var mActivity: BaseActivity? = null

    var hasShownIndicateRedPoint = false
    var onCommentClickListener: (() -> Unit)? = null

    private val mDoLikeObserver = object : EventBus.IObserver<DoLikeEvent> {
        override fun onCallback(obj: DoLikeEvent?) {
            // A null event is dropped here, so the subclass overload only ever receives a non-null
            // event.
            onUpdate(obj?:return)
        }
    }

    private val mShareObserver: (ShareManager.ShareEvent) -> Unit = {
        onShare(it)
    }

    private val mUpdateInteractInfoObserver = object : EventBus.IObserver<UpdateInteractInfoEvent>{
        override fun onCallback(obj: UpdateInteractInfoEvent?) {
            onUpdate(obj ?: return)
        }
    }

    private val mUpdateCommentObserver = object : EventBus.IObserver<UpdateCommentEvent>{
        override fun onCallback(obj: UpdateCommentEvent?) {

        }
    }


    abstract fun getLayoutId():Int

    abstract fun onReportEvent(reportTask: ReportTask):ReportTask

    protected abstract fun showMenuFragment(isShowShareMenu: Boolean, isShowFunctionsMenu:Boolean)

    protected abstract fun onUpdate(data: DoLikeEvent)

    protected abstract fun onUpdate(data: UpdateInteractInfoEvent)

    protected abstract fun onShare(data: ShareManager.ShareEvent)

    /**
     * The unliked value is a full-alpha ARGB color written as a Long literal, because 0xff262626
     * exceeds Int.MAX_VALUE; toInt() keeps the same bit pattern.
     */
    protected open fun getLikeCountColor(isLike: Boolean): Int {
        return if (isLike) {
            context.resources.getColor(R.color.colorPrimary)
        } else {
            0xff262626.toInt()
        }
    }

    protected abstract fun getUnLikeImageRes(): Int

    protected open fun getLikeImageRes(): Int {
        return R.drawable.animation_like_00055
    }

    /**
     * Each attach registers the same four observers that onDetachedFromWindow removes, so the
     * registrations pair up across repeated attach and detach cycles.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val registerObservers = {
            EventBus.instance.addObserver(mDoLikeObserver, DoLikeEvent::class.java)
            EventBus.instance.addObserver(mShareObserver, ShareManager.ShareEvent::class.java)
            EventBus.instance.addObserver(mUpdateInteractInfoObserver, UpdateInteractInfoEvent::class.java)
            EventBus.instance.addObserver(mUpdateCommentObserver, UpdateCommentEvent::class.java)
            updateLikeInfo()
        }
        registerObservers()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.instance.removeObserver(mDoLikeObserver, DoLikeEvent::class.java)
        EventBus.instance.removeObserver(mUpdateInteractInfoObserver, UpdateInteractInfoEvent::class.java)
        EventBus.instance.removeObserver(mUpdateCommentObserver, UpdateCommentEvent::class.java)
        EventBus.instance.removeObserver(mShareObserver, ShareManager.ShareEvent::class.java)
    }

    init {

        mActivity = context as? BaseActivity
        // getLayoutId is called during construction, before subclass properties are initialized,
        // so it must return a value that does not depend on subclass state; the layout must also
        // contain all five ids looked up below.
        LayoutInflater.from(context).inflate(getLayoutId(), this)

        likeButton = findViewById(R.id.like_button)
        likeText = findViewById(R.id.like_text)
        likeImage = findViewById(R.id.like_icon_view)
        commentText = findViewById(R.id.comment_text)
        shareIcon = findViewById(R.id.share_image)
        likeButton.setOnClickListener { performDoLike(false) }
        commentText.setOnClickListener { onCommentClickListener?.invoke() }
        // isShowShareMenu is read at click time, so it reflects whatever video was bound most
        // recently.
        shareIcon.setOnClickListener { showMenuFragment(isShowShareMenu, true) }
    }

    fun setActivity(activity: BaseActivity?) {
        mActivity = activity
    }

    /**
     * Does nothing when no InteractData is bound, so the icon and text keep their previous state.
     */
    private fun updateLikeInfo() {
        mInteractData?.let { interactData ->
            if (interactData.isLike) {
                likeImage.setImageResource(getLikeImageRes())
            } else {
                likeImage.setImageResource(getUnLikeImageRes())
            }
            likeText.setTextColor(getLikeCountColor(interactData.isLike))
            likeText.text = CountFormatter.formatLikeCount(interactData.likeCount)
        }
    }

    open fun bindData(video: Video?, interactData: InteractData?, topicInfo: TopicInfo?) {
        // Clearing the animation first stops one still running from a previously bound item when
        // this bar is reused.
        commentText.clearAnimation()
        mVideo = video
        mInteractData = interactData
        mTopicInfo = topicInfo
        // With null interactData the old comment and like texts stay as they were; only the stored
        // fields are cleared.
        interactData?.let {
            commentText.text = CountFormatter.formatCommentCount(it.commentCount)
            likeText.text = CountFormatter.formatLikeCount(it.likeCount)
        }
        updateLikeInfo()
        // A null video counts as not hidden, so the comment text becomes visible.
        if (mVideo?.isCommentHidden == true) {
            commentText.visibility = View.GONE
        } else {
            commentText.visibility = View.VISIBLE
        }
    }

    val isAladdinConfigAddToMyTopicEnabled: Boolean
        get() {
            return ConfigManager.getAladdinConfig(162, "ugc_video_forward_enable", 0) == 1
        }

    val isShowShareMenu: Boolean
        get() {
            // A null video gives true, while a bound video with isShareable false gives false.
            return if (mVideo != null) {
                mVideo?.isShareable ?: false
            } else {
                true
            }
        }

    protected open fun performDoLike(useNewAnimation: Boolean) {
        AdapterSearchUtil.doLike(mVideo, mInteractData) {
            if (mInteractData?.isLike == true) {
                // after a like, invite the user to turn on push notifications
                MessageDialog(4).show("喜欢这个视频？", "开启推送，更多精彩内容不错过")
            }
            // The click handler passes false, so a tap always refreshes the like icon, color and
            // count once doLike calls back.
            if (!useNewAnimation) {
                updateLikeInfo()
            }
        }
    }

    /**
     * Returns 0 when no TopicInfo is bound.
     */
    protected fun getSubscribeFlag(): Int {
        mTopicInfo?.let {
            return it.subscribeFlag
        }
        return 0
    }

    /**
     * The returned lambda only logs shareChannel through reqQrSharePanelReportAction; the other
     * arguments are not read.
     */
    protected fun getPanelClickReportAction(video: Video, isShowFunctionsMenu: Boolean, hasShownHaveATry: Boolean, shareChannel: Int, otherAction: Int): () -> Unit {
        return {
            reqQrSharePanelReportAction(shareChannel)
        }
    }

    protected fun reqQrSharePanelReportAction(channelId: Int) {
        Logger.info("CommonOperationBar", "QrSharePanelClicked shareChannel: $channelId")
    }
}

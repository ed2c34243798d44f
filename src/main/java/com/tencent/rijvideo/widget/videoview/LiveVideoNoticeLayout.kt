/*
 * Overlays a video with a notice for a live stream that has not started: a cover image, a
 * start-time line, a countdown and a subscribe button. setupUI is the entry point: it stores the
 * row key and topic, clears pending ticks and the dot animation, then shows either the countdown
 * or a preparing hint, and sets the button style. The countdown reposts itself on uiHandler once a
 * minute until the start time passes, then switches to the hint's looping animator. While visible,
 * the layout listens on the EventBus for subscribe events; hiding or detaching stops the ticks and
 * the animator.
 */
package com.tencent.rijvideo.widget.videoview

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.tencent.rijvideo.R
import com.tencent.rijvideo.library.video.CoverLoader
import com.tencent.rijvideo.library.video.VideoPlayParam
import com.tencent.rijvideo.biz.data.TopicInfo
import com.tencent.rijvideo.biz.topic.SubscribeTopicEvent
import com.tencent.rijvideo.common.eventdispatch.EventBus
import com.tencent.rijvideo.common.eventdispatch.IObserver
import com.tencent.rijvideo.common.log.Logger
import com.tencent.rijvideo.common.util.AnimationUtil
import com.tencent.rijvideo.common.util.TimeFormatter

/**
 * 直播预告弹层
 *
 */
class LiveVideoNoticeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr),
        IObserver<SubscribeTopicEvent> {
    companion object {
        private const val TAG = "LiveVideoNoticeLayout"
    }

    private val msgContent: ViewGroup
    private val maskView: View
    private val msgText: TextView
    private val extMsgText: TextView
    private val subscribeBtn: ViewGroup
    private val subscribeBtnText: TextView
    private val coverImage: ImageView

    /**
     * Elapsed-realtime stamp taken when the countdown was last drawn; the next tick measures the
     * time passed from it, so wall-clock changes don't shift the countdown.
     */
    private var lastSytemClockTime = 0L

    private var rowkey: String? = null
    private var topicInfo: TopicInfo? = null
    var subscribeCallback: ((isSubscribe: Boolean) -> Unit)? = null

    /**
     * A Handler built with no Looper binds to the thread that creates the view, and every caller
     * clears all of its posts at once with removeCallbacksAndMessages(null).
     */
    private val uiHandler = Handler()

    init {
        val root = inflate(context, R.layout.layout_live_video_subscribe, this)

        msgContent = root.findViewById(R.id.msg_content)
        maskView = root.findViewById(R.id.mask_view)
        msgText = root.findViewById(R.id.tv_msg)
        extMsgText = root.findViewById(R.id.tv_ext_msg)
        subscribeBtn = root.findViewById(R.id.btn_subscribe)
        subscribeBtnText = root.findViewById(R.id.btn_subscribe_msg)
        coverImage = root.findViewById(R.id.iv_cover)

        subscribeBtn.setOnClickListener(SubscribeClickListener(this, root))
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Any state but VISIBLE, INVISIBLE included, stops the tick and the dots, and nothing here
        // restarts them when the view becomes visible again.
        if (visibility != View.VISIBLE) {
            uiHandler.removeCallbacksAndMessages(null)
            cancelPointAnimation()
        }

        // The visibility passed in also changes when an ancestor is shown or hidden, so
        // registration follows what the user can actually see.
        if (visibility == View.VISIBLE) {
            EventBus.getInstance().register(this, SubscribeTopicEvent::class.java)
        } else {
            EventBus.getInstance().unregister(this, SubscribeTopicEvent::class.java)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        uiHandler.removeCallbacksAndMessages(null)
        cancelPointAnimation()
    }

    fun setSubscribeEnable(enable: Boolean) {
        if (enable) {
            subscribeBtn.visibility = View.VISIBLE
        } else {
            subscribeBtn.visibility = View.GONE
        }
    }

    private fun cancelPointAnimation() {
        if (Logger.isDebugEnabled()) {
            Logger.debug(TAG, "cancelPointAnimation: ")
        }
        AnimationUtil.cancelAnimator(msgText)
        // cancelAnimator is passed only the view; afterwards the plain tag is set to -1, while the
        // animator slot stays under R.id.tag_animator.
        msgText.tag = -1
    }

    private fun showPreparingHint() {
        if (Logger.isDebugEnabled()) {
            Logger.debug(TAG, "showPreparingHint: ")
        }
        extMsgText.visibility = View.GONE
        msgText.text = "直播准备中"
        cancelPointAnimation()

        // Counts 0 to 4 over two seconds and restarts forever, giving each value to
        // PointAnimatorUpdateListener, until cancelPointAnimation stops it.
        val animator = ValueAnimator.ofInt(0, 4)
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.RESTART
        animator.duration = 2000
        animator.addUpdateListener(PointAnimatorUpdateListener(this))
        // Stored on msgText so cancelPointAnimation, called above before this animator is built,
        // can reach the previous one, and only one animator runs at a time.
        msgText.setTag(R.id.tag_animator, animator)
        animator.start()
    }

    fun showWithAnim() {
        visibility = View.VISIBLE
        msgContent.visibility = View.GONE
        maskView.visibility = View.GONE
        // Both parts are hidden first, then faded in with zero duration, so they appear at once.
        AnimationUtil.fadeIn(maskView, duration = 0)
        AnimationUtil.fadeIn(msgContent, duration = 0)
    }

    /**
     * 更新页面UI
     */
    fun setupUI(playParam: VideoPlayParam?, startTime: Long, currentTime: Long) {
        if (Logger.isDebugEnabled()) {
            Logger.debug(TAG, "setupUI: startTime=${startTime}, currentTime=${currentTime}, ${playParam}")
        }

        // Both stay null when playParam is null; update then compares event topic ids against
        // null.
        rowkey = playParam?.getRowkey()
        topicInfo = playParam?.getTopicInfo()

        uiHandler.removeCallbacksAndMessages(null)
        cancelPointAnimation()
        // Times arrive in seconds and are passed on as milliseconds. When the start is now or
        // already past, the preparing hint shows instead of a countdown.
        if (currentTime < startTime) {
            setupTimeText(startTime * 1000, currentTime * 1000)
        } else {
            showPreparingHint()
        }

        // Only an explicit true counts as subscribed; a missing topic or flag shows the
        // unsubscribed style.
        val isAlreadySubscribed = playParam?.getTopicInfo()?.isSubscribed == true
        refreshSubscribeBtn(isAlreadySubscribed)

        CoverLoader.load(coverImage, playParam)

        // Always re-enables the button, undoing any earlier setSubscribeEnable(false).
        setSubscribeEnable(true)
    }

    /**
     * 设置剩余时间
     */
    private fun setupTimeText(startTimeMS: Long, currentTimeMS: Long) {
        val msgSb = StringBuilder()
        val leftSb = StringBuilder()

        val startDate = TimeFormatter.formatDateTime(startTimeMS)
        msgSb.append(startDate).append(" 开始直播")

        // For example, a gap of 90,061,000 ms rounds up to 1 day, 1 h and 2 min, and the text
        // reads "1天1小时2分".
        val gapMS = startTimeMS - currentTimeMS
        // Rounds the gap to whole minutes. A remainder of one second or more adds a minute, and
        // less is dropped: 61,000 ms gives 120,000, while 60,500 gives 60,000.
        val diffms = gapMS / 60000 * 60000 + (if (gapMS % 60000 >= 1000) 60000 else 0)
        val days = diffms / (24 * 60 * 60 * 1000)
        var diffTimes = diffms - days * (24 * 60 * 60 * 1000)
        val hours = diffTimes / (60 * 60 * 1000)
        diffTimes = diffTimes - hours * (60 * 60 * 1000)
        val minutes = diffTimes / (60 * 1000)
        diffTimes = diffTimes - minutes * (60 * 1000)
        val seconds = diffTimes / 1000

        var daysInfo = ""
        var hoursInfo = ""
        var minutesInfo = ""

        // Zero parts are left out, so a gap of exactly 7,200,000 ms reads just "2小时".
        if (days > 0) {
            daysInfo = "${days}天"
        }
        if (hours > 0) {
            hoursInfo = "${hours}小时"
        }
        if (minutes > 0 && seconds > 0) {
            minutesInfo = "${minutes + 1}分"
        } else if (minutes > 0) {
            minutesInfo = "${minutes}分"
        } else if (seconds > 0) {
            minutesInfo = "1分"
        }

        leftSb.append("距离直播开始还有")
                .append(daysInfo)
                .append(hoursInfo)
                .append(minutesInfo)

        msgText.visibility = View.VISIBLE
        extMsgText.visibility = View.VISIBLE
        msgText.text = msgSb.toString()
        extMsgText.text = leftSb.toString()

        // Reset right before posting so the next tick measures from this draw; the removeCallbacks
        // call keeps only one tick pending.
        lastSytemClockTime = SystemClock.elapsedRealtime()
        uiHandler.removeCallbacksAndMessages(null)
        // 每分钟按流逝时间刷新一次剩余时间
        uiHandler.postDelayed({
            val elapsedMS = SystemClock.elapsedRealtime() - lastSytemClockTime
            // Each tick passes the advanced current time back into setupTimeText, which posts the
            // next tick, so the chain runs until the start time is reached.
            if (currentTimeMS + elapsedMS >= startTimeMS) {
                showPreparingHint()
            } else {
                setupTimeText(startTimeMS, currentTimeMS + elapsedMS)
            }
        }, 60000)
    }

    private fun refreshSubscribeBtn(subscribed: Boolean) {
        if (subscribed) {
            subscribeBtn.setBackgroundResource(R.drawable.shape_rect_white_50)
            subscribeBtnText.text = "已订阅"
        } else {
            subscribeBtn.setBackgroundResource(R.drawable.shape_rect_border_white)
            subscribeBtnText.text = "订阅"
        }
    }

    override fun update(data: SubscribeTopicEvent) {
        // Only events with status 0 for this layout's topicId change anything. A subscribed value
        // of 1 means subscribed and any other value means not. topicInfo is updated as well, so
        // later reads of it agree with the button.
        if (data.status() == 0) {
            if (data.topicId() == topicInfo?.topicId) {
                topicInfo?.isSubscribed = data.subscribed() == 1
                refreshSubscribeBtn(data.subscribed() == 1)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Consumes every touch that reaches this view, so taps don't pass to views behind it;
        // children such as the subscribe button still get events first.
        return true
    }
}

/*
 * Shows a single video card on top of the lock screen, built from serialized ScreenLockResponse
 * bytes passed in the launching intent. onCreate inflates the layout and calls initUI, which binds
 * views, reads the jump type and refresh limit from ConfigManager, then passes the bytes to
 * handlerRequestData. That method parses the first feed, fills a CardData through handVideoInfo
 * and createJumpIntent, and updateUI binds the card and registers its click handlers, most of
 * which go through handleJumpVideo to dismiss the keyguard and open the card's URI. Refreshes
 * fetch new bytes through LockScreenHelper and re-enter the same parse path; hasShown and
 * hasRefreshCounts decide whether a failure closes the screen and whether the refresh button
 * stays.
 */
package com.tencent.rijvideo.biz.lockscreen

import android.app.Activity
import android.app.KeyguardManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.tencent.rijvideo.R
import com.tencent.rijvideo.app.config.ConfigManager
import com.tencent.rijvideo.biz.jump.scheme.JumpHelper
import com.tencent.rijvideo.biz.topic.TopicDetailActivity
import com.tencent.rijvideo.biz.topic.TopicHelper
import com.tencent.rijvideo.common.VideoApplication
import com.tencent.rijvideo.common.log.Logger
import com.tencent.rijvideo.common.report.ReportTask
import com.tencent.rijvideo.common.utils.DensityUtil
import com.tencent.rijvideo.common.utils.DisplayUtil
import com.tencent.rijvideo.common.utils.TimeFormatter
import com.tencent.rijvideo.common.utils.ViewBackgroundUtil
import com.tencent.rijvideo.common.widget.span.TopicIconSpan
import com.tencent.rijvideo.library.picloader.PicLoader
import com.tencent.rijvideo.proto.ScreenLockProto
import com.tencent.rijvideo.proto.common.FeedProto
import com.tencent.rijvideo.proto.common.Video
import com.tencent.rijvideo.widget.RoundBackgroundRelativeLayout
import com.tencent.rijvideo.widget.RoundBackgroundTextView
import java.util.Calendar
import java.util.Date

/**
 * onCreate ignores savedInstanceState and initUI reads the intent again, so a recreated instance
 * re-parses the original bytes and starts with hasRefreshCounts back at zero.
 */
class KsLSActivity : Activity() {

    companion object {
        /**
         * createJumpIntent compares the configured jumpType against these two values, and any
         * other value falls back to the main feed URI.
         */
        const val JUMP_MAIN_FEEDS = 1
        /**
         * Sent as the source query parameter on both kinds of jump URI.
         */
        const val JUMP_SOURCE = "from_lock_screen"
        const val JUMP_VIDEO_INFO = 2
        const val MAIN_FEEDS_HOST_URI = "rijvideo://main/"
        const val MULTI_VIDEO_HOST_URI = "rijvideo://multivideo/"
        /**
         * Intent extra key for the serialized response; initUI finishes at once when it is absent.
         */
        const val RESPONSE_DATA = "response_data"
        const val TAG = "KsLSActivitytag"
    }

    private lateinit var dateView: TextView
    private lateinit var playIconView: ImageView
    private lateinit var refreshTxtView: TextView
    private lateinit var contentLayout: RelativeLayout
    private lateinit var logoView: ImageView
    private lateinit var mainContentView: View
    private lateinit var rootView: RoundBackgroundRelativeLayout
    private lateinit var coverImageView: ImageView
    private lateinit var goKsTxtView: TextView
    private lateinit var topicTitleView: TextView
    private lateinit var subcribleView: RoundBackgroundTextView
    private lateinit var timeView: TextView
    private lateinit var refreshLayout: RelativeLayout
    private lateinit var refreshImgView: ImageView
    private lateinit var durationView: TextView
    private lateinit var videoTitleView: TextView
    private lateinit var settingView: ImageView
    /**
     * The card last bound by updateUI. The refresh layout's go-to-app listener reads this field
     * when clicked, so it uses the newest card rather than one captured earlier.
     */
    private var cardData: CardData? = null
    private var jumpType = 2
    /**
     * Set once updateUI has bound a card. After that, a failed or empty response keeps the current
     * card on screen instead of finishing.
     */
    private var hasShown = false
    /**
     * Counts refresh fetches that returned non-null bytes, and updateUI compares it against
     * configRefreshCounts. With a limit of 3, the first show and two refreshes give 0, 1 and 2
     * (all below 3), so refresh stays; the third refresh gives 3 < 3 false, and the button
     * switches to the go-to-app text.
     */
    private var hasRefreshCounts = 0
    private var configRefreshCounts = 999
    /**
     * Seven labels indexed by getWeekChineseName using calendar.get(7) minus one.
     */
    private val weekChineseNames = arrayOf("\u661f\u671f\u65e5", "\u661f\u671f\u4e00", "\u661f\u671f\u4e8c", "\u661f\u671f\u4e09", "\u661f\u671f\u56db", "\u661f\u671f\u4e94", "\u661f\u671f\u516d")
    /**
     * Bound to the main looper so delayed clock ticks touch views on the UI thread; updateDate and
     * onDestroy both clear it.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * On first load there is no card to keep, so the activity finishes. Once shown, the screen
     * switches to go-to-app mode with a null card, so the KS000428 report is skipped because
     * reportCardDataWithOp ignores null.
     */
    private fun closeForRequestError() {
        if (hasShown) {
            updateRefreshUI(false, null)
        } else {
            finish()
        }
    }

    private fun initUI() {
        topicTitleView = findViewById(R.id.topicTitle)
        subcribleView = findViewById(R.id.subcrible)
        videoTitleView = findViewById(R.id.title_textView)
        durationView = findViewById(R.id.duration_text)
        coverImageView = findViewById(R.id.cover_image)
        refreshLayout = findViewById(R.id.refresh)
        settingView = findViewById(R.id.setting)
        logoView = findViewById(R.id.logo)
        rootView = findViewById(R.id.root_view)
        mainContentView = findViewById(R.id.content)
        contentLayout = findViewById(R.id.content_layout)
        dateView = findViewById(R.id.date)
        timeView = findViewById(R.id.time)
        playIconView = findViewById(R.id.video_item_play_button)
        refreshTxtView = findViewById(R.id.refresh_txt)
        goKsTxtView = findViewById(R.id.go_ks_txt)
        refreshImgView = findViewById(R.id.refresh_img)
        (findViewById<View>(R.id.close) as ImageView).setOnClickListener { finish() }
        // Must be read before handlerRequestData, because createJumpIntent uses jumpType while the
        // card is being built.
        jumpType = ConfigManager.getInt(189, "lock_screen_jump_type", 2)
        configRefreshCounts = ConfigManager.getInt(189, "lock_screen_refresh_counts", 999)
        val data = intent.getByteArrayExtra(RESPONSE_DATA)
        if (data != null) {
            handlerRequestData(data)
        } else {
            Logger.i(TAG, "error,initUI data is null!")
            finish()
        }
    }

    /**
     * Runs on first load and after each refresh, and replaces every listener each time, so the
     * closures always hold the newest card. It reports the show, marks hasShown, restarts the
     * clock and chooses the refresh mode.
     */
    private fun updateUI(cardData: CardData) {
        this.cardData = cardData
        // The leading "#" is the one character the icon span covers, range 0 to 1.
        val topicTitle = SpannableString("#" + cardData.topicTitle)
        val drawable = AppCompatResources.getDrawable(VideoApplication.getInstance().context, R.drawable.icon_topic_box_gray)
        if (drawable != null) {
            drawable.setBounds(0, 0, DensityUtil.dpToPx(14), DensityUtil.dpToPx(14.0f))
            topicTitle.setSpan(TopicIconSpan(drawable, 0, DensityUtil.dpToPx(2)), 0, 1, 33)
        }

        topicTitleView.text = topicTitle
        topicTitleView.setOnClickListener { jumpTopicDetail(cardData.topicID) }
        // This local, not cardData.hasSubcrible, holds the toggle state between taps. TopicHelper
        // is called only on a tap that moves from unsubscribed to subscribed; a tap the other way
        // only restyles the button and reports KS000403.
        var subscribed = cardData.hasSubcrible
        subcribleView.setOnClickListener {
            val opType = if (!subscribed) "KS000402" else "KS000403"
            if (!subscribed) {
                subscribeTopic(cardData.topicID)
            }
            subscribed = !subscribed
            changeSubcribleBg(subscribed)
            reportCardDataWithOp(opType, cardData)
        }
        changeSubcribleBg(subscribed)
        videoTitleView.text = cardData.videoTitle
        durationView.text = cardData.videoDuring
        val request = PicLoader.with(this).load(cardData.coverPath)
        request.centerCrop()
        request.into(coverImageView)
        logoView.setOnClickListener { handleJumpVideo(cardData) }
        rootView.setOnClickListener { handleJumpVideo(cardData) }
        playIconView.setOnClickListener { handleJumpVideo(cardData) }
        mainContentView.setOnClickListener { handleJumpVideo(cardData) }
        settingView.setOnClickListener { SettingActivity.start(this) }
        // this.cardData was assigned at the top of this method, so the show report always runs
        // here.
        this.cardData?.let { reportCardDataWithOp("KS000401", it) }
        contentLayout.visibility = 0
        hasShown = true
        updateDate()
        updateRefreshUI(hasRefreshCounts < configRefreshCounts, cardData)
    }

    /**
     * API 26 and above ask the KeyguardManager to dismiss the keyguard; older versions add a
     * window flag instead. Both paths finish, so callers that navigate afterwards do so from a
     * finishing activity.
     */
    fun unlockScreen() {
        Logger.i(TAG, "unlockScreen!")
        if (Build.VERSION.SDK_INT >= 26) {
            val manager = getSystemService("keyguard") as KeyguardManager
            manager.requestDismissKeyguard(this, null)
        } else {
            window.addFlags(4194304)
        }

        finish()
    }

    fun updateDate() {
        try {
            val calendar = Calendar.getInstance()
            calendar.time = Date(System.currentTimeMillis())
            // Example: get(2)=0 and get(5)=7 give "1/7", followed by the weekday label.
            dateView.text = (calendar.get(2) + 1).toString() + "/" + calendar.get(5).toString() + " " + getWeekChineseName(calendar)
            // plus0 pads each part, so hour 9 and minute 5 show as "09:05".
            timeView.text = plus0(calendar.get(11)) + ":" + plus0(calendar.get(12))
        } catch (e: Exception) {
            Logger.i(TAG, "updateDate! $e")
        }

        // Refresh the clock every 20 seconds
        handler.removeCallbacksAndMessages(null)
        // Clearing pending callbacks first leaves only one tick queued, even though every updateUI
        // calls this again.
        handler.postDelayed({ updateDate() }, 20000L)
    }

    override fun finish() {
        super.finish()
        // Zero resources disable the exit animation every time the activity closes.
        overridePendingTransition(0, 0)
    }

    fun getWeekChineseName(calendar: Calendar): String {
        // A get(7) result of 1 maps to entry 0. The guard only covers results below zero, which
        // also fall back to entry 0.
        val index = calendar.get(7) - 1
        return if (index < 0) weekChineseNames[0] else weekChineseNames[index]
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lock_screen)
        initUI()
        // Runs after initUI, so it is applied even when initUI has already called finish.
        if (Build.VERSION.SDK_INT >= 27) {
            setShowWhenLocked(true)
        } else {
            window.addFlags(524288)
        }

        LockScreenHelper.onLockScreenShow()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending clock tick so no updateDate runs after destroy.
        handler.removeCallbacksAndMessages(null)
        Logger.i(TAG, "KsLSActivity onDestroy\uff01")
    }

    override fun onPause() {
        super.onPause()
        Logger.i(TAG, "KsLSActivity onPause\uff01")
    }

    override fun onStop() {
        super.onStop()
        Logger.i(TAG, "KsLSActivity onStop\uff01")
    }

    /**
     * A null card is skipped silently, with nothing sent.
     */
    private fun reportCardDataWithOp(opType: String, cardData: CardData?) {
        if (cardData != null) {
            val task = ReportTask.create()
            task.setOpType(opType)
            task.setVid(cardData.vid)
            task.setRowkey(cardData.rowkey)
            task.setTopicId(cardData.topicID)
            task.report()
        }
    }

    /**
     * Refresh mode wires the layout to refreshData. Go-to-app mode reports KS000428 on each call
     * and, when clicked, jumps with the cardData field read at click time.
     */
    private fun updateRefreshUI(isRefresh: Boolean, cardData: CardData?) {
        if (isRefresh) {
            refreshImgView.visibility = 0
            refreshTxtView.visibility = 0
            goKsTxtView.visibility = 8
            refreshLayout.setOnClickListener { refreshData() }
        } else {
            refreshImgView.visibility = 8
            refreshTxtView.visibility = 8
            goKsTxtView.visibility = 0
            reportCardDataWithOp("KS000428", cardData)
            refreshLayout.setOnClickListener {
                handleJumpVideo(this@KsLSActivity.cardData)
                reportCardDataWithOp("KS000425", this@KsLSActivity.cardData)
            }
        }
    }

    /**
     * The subscribed state uses a 53dp-wide button and the other state 42dp; both use a 16dp
     * corner radius. The layout params are reassigned so the new width takes effect.
     */
    private fun changeSubcribleBg(subcrible: Boolean) {
        val radius = DisplayUtil.dp2px(this, 16.0f)
        var width = DisplayUtil.dp2px(this, 42.0f)
        val bgColor: String
        val textColor: String
        val text: String
        if (subcrible) {
            width = DisplayUtil.dp2px(this, 53.0f)
            bgColor = "#1A000000"
            textColor = "#59000000"
            text = "\u5df2\u8ba2\u9605"
        } else {
            text = "\u8ba2\u9605"
            bgColor = "#FFFFFF"
            textColor = "#262626"
        }

        val layoutParams = subcribleView.layoutParams
        layoutParams.width = width
        subcribleView.layoutParams = layoutParams
        subcribleView.text = text
        subcribleView.setTextColor(Color.parseColor(textColor))
        ViewBackgroundUtil.setRoundBackground(subcribleView, Color.parseColor(bgColor), radius)
    }

    private fun plus0(number: Int): String {
        if (number >= 10) {
            return number.toString()
        }
        return "0$number"
    }

    /**
     * With a null card, the fallback is the bare main-feed URI with no query parameters.
     * unlockScreen runs first, and it finishes this activity.
     */
    private fun handleJumpVideo(cardData: CardData?) {
        unlockScreen()
        val uri: Uri?
        if (cardData != null) {
            uri = cardData.jumpUri
        } else {
            uri = Uri.parse(MAIN_FEEDS_HOST_URI).buildUpon().build()
        }

        JumpHelper.jump(this, uri)
    }

    /**
     * When hidden, visibility value 4 is used instead of the value 8 used elsewhere in this file.
     */
    private fun updateTopicUI(show: Boolean) {
        val visibility: Int
        if (show) {
            visibility = 0
        } else {
            visibility = 4
        }

        topicTitleView.visibility = visibility
        subcribleView.visibility = visibility
    }

    /**
     * Takes the rowkey and size from the proto, and the title and cover from the card, which
     * handVideoInfo must have filled in beforehand.
     */
    private fun createVideoDetailIntent(videoInfo: Video.VideoInfo, cardData: CardData): Uri {
        val builder = Uri.parse(MULTI_VIDEO_HOST_URI).buildUpon()
        builder.appendQueryParameter("source", JUMP_SOURCE)
        builder.appendQueryParameter("rowkey", videoInfo.strRowkey)
        builder.appendQueryParameter("title", cardData.videoTitle)
        builder.appendQueryParameter("coverimageurl", cardData.coverPath)
        builder.appendQueryParameter("width", videoInfo.uint32Width.toString())
        builder.appendQueryParameter("height", videoInfo.uint32Height.toString())
        return builder.build()
    }

    /**
     * Unlocks and finishes before starting the topic screen, the same pattern as handleJumpVideo.
     */
    private fun jumpTopicDetail(topicID: Int) {
        unlockScreen()
        TopicDetailActivity.start(this, topicID, 23, null)
    }

    /**
     * Only the first feed in the list is used. handVideoInfo must run before updateUI because it
     * fills the fields that updateUI binds.
     */
    private fun handlerRequestData(data: ByteArray) {
        val respBody = ScreenLockProto.ScreenLockResponse.parseFrom(data)
        val account = VideoApplication.getInstance().accountUidLong
        if (respBody.readScreenLockFeedsRsp.feedInfoListCount > 0) {
            val feedBody = respBody.readScreenLockFeedsRsp.feedInfoListList[0]
            val cardData = CardData(feedBody.type, feedBody.feedId)
            handVideoInfo(feedBody.videoInfo, cardData)
            updateUI(cardData)
            Logger.i(TAG, "handlerRequestData! account=$account, cardData=$cardData")
        } else {
            Logger.i(TAG, "handlerRequestData error or empty!  account=$account")
            closeForRequestError()
        }
    }

    /**
     * Null bytes are ignored: the counter does not change and the UI stays as it is. Non-null
     * bytes with no feeds still count, then reach closeForRequestError, which switches a shown
     * screen to go-to-app mode.
     */
    fun refreshData() {
        LockScreenHelper.refreshLockScreenData { data: ByteArray? ->
            if (data != null) {
                hasRefreshCounts++
                handlerRequestData(data)
            }
        }
    }

    private fun subscribeTopic(topicID: Int) {
        TopicHelper.subscribeTopic(topicID, 11)
    }

    private fun handVideoInfo(video: Video.VideoInfo, cardData: CardData) {
        cardData.videoTitle = video.strTitle
        // The title and cover path are set before createJumpIntent runs, because
        // createVideoDetailIntent reads both from the card.
        cardData.coverPath = video.msgCoverInfo.strUrl
        cardData.videoDuring = TimeFormatter.formatDuration(video.uint32Duration)
        cardData.jumpUri = createJumpIntent(video, cardData)
        cardData.vid = video.strVid
        cardData.rowkey = video.strRowkey
        var show = false
        // Only the first topic is used. Without a topic, the topic fields keep their defaults and
        // the topic row is hidden.
        if (video.rptMsgTopicInfoCount > 0) {
            val topicInfo = video.rptMsgTopicInfoList[0]
            cardData.topicTitle = topicInfo.title
            cardData.topicID = topicInfo.id
            val ext = topicInfo.ext
            // With no ext, hasSubcrible stays false, so the button starts in the unsubscribed
            // style.
            if (ext != null) {
                cardData.hasSubcrible = ext.hasSubscribe
            }

            show = true
        }

        updateTopicUI(show)
    }

    private fun createJumpIntent(videoInfo: Video.VideoInfo, cardData: CardData): Uri {
        // Example: a jumpType of 1 gives the main-feed URI, 2 gives the multivideo URI, and any
        // other number such as 5 gives the main-feed URI.
        val uri = when (jumpType) {
            JUMP_MAIN_FEEDS -> createMainFeedIntent(cardData)
            JUMP_VIDEO_INFO -> createVideoDetailIntent(videoInfo, cardData)
            else -> createMainFeedIntent(cardData)
        }

        Logger.i(TAG, "createJumpIntent!  uri=$uri")
        return uri
    }

    private fun createMainFeedIntent(cardData: CardData): Uri {
        val builder = Uri.parse(MAIN_FEEDS_HOST_URI).buildUpon()
        builder.appendQueryParameter("source", JUMP_SOURCE)
        // The numeric value of the proto enum is sent, not its name.
        builder.appendQueryParameter("mainfeedtype", cardData.feedsType.number.toString())
        builder.appendQueryParameter("mainfeedid", cardData.feedsID)
        return builder.build()
    }

    /**
     * Only feedsType and feedsID are set when the card is constructed. handVideoInfo assigns the
     * rest afterwards, and the topic fields keep their empty, 0 or false defaults when the video
     * has no topic.
     */
    data class CardData(
        val feedsType: FeedProto.FeedType,
        val feedsID: String,
        var rowkey: String = "",
        var vid: String = "",
        var topicTitle: String = "",
        var topicID: Int = 0,
        var hasSubcrible: Boolean = false,
        var videoTitle: String = "",
        var videoDuring: String = "",
        var coverPath: String = "",
        var jumpUri: Uri? = null
    )
}

/*
 * Full-screen overlay that shows a video's title and a grid of share buttons, and sends a tapped
 * button to the matching ShareManager channel. Assigning video refreshes the title and re-lays out
 * the grid for portrait or landscape. topicInfo and shareReport are only read when a button is
 * clicked, so they should be set before then. Every click, including close or a click with no
 * video, ends by invoking onExitClickListener. All touches are consumed, so nothing beneath the
 * overlay receives them.
 */
package com.tencent.rijvideo.biz.videofeeds.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.GridLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.rijvideo.R
import com.tencent.rijvideo.base.share.ActionTask
import com.tencent.rijvideo.base.ui.immersive.ImmersiveHelper
import com.tencent.rijvideo.biz.data.TopicInfo
import com.tencent.rijvideo.biz.data.Video
import com.tencent.rijvideo.biz.share.ShareManager
import com.tencent.rijvideo.biz.share.ShareTextBuilder
import com.tencent.rijvideo.common.VideoApplication
import com.tencent.rijvideo.common.util.DisplayUtil
import com.tencent.rijvideo.common.util.ViewUtil
import com.tencent.rijvideo.library.video.VideoShareHelper
import com.tencent.rijvideo.library.video.report.IShareReport

class FullScreenShareLayout(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs), View.OnClickListener {
    private val mShareContainer: GridLayout
    private val mTitleView: TextView
    private val mCloseBtn: View
    private val mShareQQBtn: View
    private val mShareQZoneBtn: View
    private val mShareWeChatBtn: View
    private val mShareCircleBtn: View
    private val mShareWatchwordBtn: View

    var video: Video? = null
        set(value) {
            // The field is assigned before resetUI runs because resetUI reads video to choose the
            // layout; a null video clears the title.
            field = value
            mTitleView.text = value?.title
            resetUI()
        }

    /**
     * Its id goes into the share URL; when it is null, 0 is used instead.
     */
    var topicInfo: TopicInfo? = null

    var shareReport: IShareReport? = null
    var onExitClickListener: (() -> Unit)? = null

    init {
        // Inflating with this as the root must happen before the findViewById lookups below, which
        // search the inflated children.
        LayoutInflater.from(context).inflate(R.layout.layout_fullscreen_share, this)

        mShareContainer = findViewById(R.id.layout_share_container)
        mTitleView = findViewById(R.id.tv_title)
        mCloseBtn = findViewById(R.id.btn_close)
        mShareQQBtn = findViewById(R.id.btn_share_qq)
        mShareQZoneBtn = findViewById(R.id.btn_share_qzone)
        mShareWeChatBtn = findViewById(R.id.btn_share_wechat)
        mShareCircleBtn = findViewById(R.id.btn_share_circle)
        mShareWatchwordBtn = findViewById(R.id.btn_share_watchword)

        // All six buttons share one listener; onClick tells them apart by comparing view identity.
        mCloseBtn.setOnClickListener(this)
        mShareQQBtn.setOnClickListener(this)
        mShareQZoneBtn.setOnClickListener(this)
        mShareWeChatBtn.setOnClickListener(this)
        mShareCircleBtn.setOnClickListener(this)
        mShareWatchwordBtn.setOnClickListener(this)

        setBackgroundColor(context.resources.getColor(R.color.black_70))
    }

    private fun resetUI() {
        // If the context is not an Activity, the grid and margins are left as they were.
        val activity = context as? Activity ?: return

        // Portrait uses 4 columns with a 20dp top margin on the watchword button; landscape uses 5
        // columns with a 40dp left margin instead, and each branch clears the other margin.
        if (VideoShareHelper.isPortraitVideo(video)) {
            ViewUtil.setColumnCount(mShareContainer, 4)
            (mShareWatchwordBtn.layoutParams as GridLayout.LayoutParams).topMargin = DisplayUtil.dpToPx(20F)
            (mShareWatchwordBtn.layoutParams as GridLayout.LayoutParams).leftMargin = 0
            // Both branches call reset before update; only the update flags differ.
            ImmersiveHelper.reset(this)
            ImmersiveHelper.update(activity, this, false, true, false, false)
        } else {
            ViewUtil.setColumnCount(mShareContainer, 5)
            (mShareWatchwordBtn.layoutParams as GridLayout.LayoutParams).topMargin = 0
            (mShareWatchwordBtn.layoutParams as GridLayout.LayoutParams).leftMargin = DisplayUtil.dpToPx(40F)
            ImmersiveHelper.reset(this)
            ImmersiveHelper.update(activity, this, true, false, true, false)
        }
    }

    override fun onClick(v: View) {
        val shareManager = VideoApplication.getInstance().getManager(ShareManager::class.java)
        // Requires the context to be an Activity, since this cast is not guarded.
        val activity = context as Activity
        // With no video nothing is shared or reported, but the exit callback below still runs.
        video?.let {
            // The current id and report info are set, and a ShareTask is built, for every click,
            // including the close button.
            ShareManager.setCurrentVideoId(it.id)
            ShareManager.setCurrentReportInfo(it.reportInfo)

            val url = VideoShareHelper.getShareUrl(it.rowKey, topicInfo?.id ?: 0)
            // Published videos use share type 3 and all others use 1.
            val shareType = if (it.isPub) {
                3
            } else {
                1
            }
            val shareTask = ShareTask(url, it, shareType, this, v, shareManager, activity)
            val actionTask = ActionTask(shareTask)
            // Channel and report codes: WeChat uses share(…, 0) and reports 1, Circle uses
            // share(…, 1) and reports 2, QQ reports 3, QZone 4 and watchword 8. The close button
            // matches no branch.
            when {
                v == mShareWeChatBtn -> {
                    shareManager.share(actionTask, 0)
                    shareReport?.report(1)
                }
                v == mShareCircleBtn -> {
                    shareManager.share(actionTask, 1)
                    shareReport?.report(2)
                }
                v == mShareQQBtn -> {
                    shareManager.shareQQ(activity, actionTask.title, actionTask.summary,
                                         actionTask.targetUrl,
                                         actionTask.imageUrl,
                                         actionTask.appName
                    )
                    shareReport?.report(3)
                }
                v == mShareQZoneBtn -> {
                    shareManager.shareQZone(activity,
                                            actionTask.title,
                                            actionTask.summary,
                                            actionTask.targetUrl,
                                            actionTask.imageUrl,
                                            actionTask.appName
                    )
                    shareReport?.report(4)
                }
                v == mShareWatchwordBtn -> {
                    // The watchword text is built from the author name and title rather than from
                    // actionTask.
                    val title = ShareTextBuilder.buildWatchword(it.author.name, it.title)
                    shareManager.shareWatchword(it, title)
                    shareReport?.report(8)
                }
            }
        }
        // Runs after every click, so any share or close dismisses the overlay through the
        // listener.
        onExitClickListener?.invoke()
    }

    /**
     * Consumes every touch event so it does not reach the views below this layout.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }
}

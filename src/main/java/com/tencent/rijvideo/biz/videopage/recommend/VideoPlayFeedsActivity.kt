/*
 * Opens the recommended-video feed page. The companion start packs a Video, optional interaction
 * and topic data, an entrance source, a start source and an optional extra Bundle into an Intent.
 * onCreate reads the same keys back and hosts a VideoPlayFeedsFragment built from them, or
 * finishes at once when no Video arrived. Timing marks bracket creation and window focus, and
 * focus also triggers a statistics report.
 */
package com.tencent.rijvideo.biz.videopage.recommend

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import com.tencent.rijvideo.R
import com.tencent.rijvideo.biz.data.InteractData
import com.tencent.rijvideo.biz.data.TopicInfo
import com.tencent.rijvideo.biz.data.Video
import com.tencent.rijvideo.common.log.Logger
import com.tencent.rijvideo.common.ui.activity.BaseActivity
import com.tencent.rijvideo.statistics.Measures
import com.tencent.rijvideo.statistics.StatisticsReporter

/**
 * 推荐视频播放页
 */
class VideoPlayFeedsActivity : BaseActivity() {

    /**
     * Assigned only when the intent carries a Video, so reading it after onCreate finished on
     * missing data would throw UninitializedPropertyAccessException.
     */
    private lateinit var videoPlayFeedsFragment: VideoPlayFeedsFragment

    companion object {

        /**
         * The extra key strings here must match the ones read in onCreate.
         */
        fun start(entranceSource: Int, startSource: String, context: Context, video: Video, interactData: InteractData?, topicInfo: TopicInfo?, bundle: Bundle?) {
            val intent = Intent(context, VideoPlayFeedsActivity::class.java)
            intent.putExtra("ARGS_REQUEST_VIDEO", video)
            intent.putExtra("ARGS_REQUEST_VIDEO_INTERACTDATA", interactData)
            intent.putExtra("ARGS_REQUEST_VIDEO_TOPICINFO", topicInfo)
            intent.putExtra("ARGS_ENTRANCE_SOURCE", entranceSource)
            intent.putExtra("ARGS_START_SOURCE", startSource)
            // The Bundle is added only when non-null, so getBundleExtra in onCreate returns null
            // otherwise.
            if (bundle != null) {
                intent.putExtra("ARGS_EXTRA_BUNDLE", bundle)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Measures.markPoint(Measures.KeyPoint.VideoActivityCreateStart)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_play_feeds)
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The as? casts turn a missing or wrong-typed extra into null instead of throwing, and a
        // missing entrance source reads as 0.
        val video: Video? = intent.getSerializableExtra("ARGS_REQUEST_VIDEO") as? Video
        val interactData: InteractData? = intent.getSerializableExtra("ARGS_REQUEST_VIDEO_INTERACTDATA") as? InteractData
        val topicInfo: TopicInfo? = intent.getSerializableExtra("ARGS_REQUEST_VIDEO_TOPICINFO") as? TopicInfo
        val entranceSource: Int = intent.getIntExtra("ARGS_ENTRANCE_SOURCE", 0)
        val bundle: Bundle? = intent.getBundleExtra("ARGS_EXTRA_BUNDLE")
        video?.let {
            if (Logger.isDebugEnabled()) {
                Logger.debug("VideoPlayFeedsActivity", "onCreate: enter fragment")
            }
            videoPlayFeedsFragment = VideoPlayFeedsFragment.newInstance(entranceSource, video, interactData, topicInfo, null, bundle)
            videoPlayFeedsFragment.setActivityListener(FeedsActivityListener(this))
            val transaction = supportFragmentManager.beginTransaction()
            transaction.a(requireFragmentLayout().getId(), videoPlayFeedsFragment)
            transaction.a()
        } ?: run {
            if (Logger.isDebugEnabled()) {
                Logger.debug("VideoPlayFeedsActivity", "onCreate: video data null, finish")
            }
            // finish() does not end onCreate, so the swipe-back attach and exit animation setting
            // below still run.
            finish()
        }
        // Swipe-back is attached only on API 23 or later and not on one excluded device brand; a
        // null swipeBackHelper attaches nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.BRAND != "HUAWEI") {
            swipeBackHelper?.attach(this)
        }
        exitAnimationMode = 1
        Measures.markPoint(Measures.KeyPoint.VideoActivityCreateEnd)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs on every focus gain, not only the first, so the mark and report repeat each time
        // the window regains focus.
        if (hasFocus) {
            Measures.markPoint(Measures.KeyPoint.VideoActivityWindowFocus)
            StatisticsReporter.report()
        }
    }
}

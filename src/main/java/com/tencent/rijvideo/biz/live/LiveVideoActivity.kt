/*
 * Opens a live video screen from extras packed by start. onCreate reads the video, interaction
 * data, topic info, entrance source and optional bundle, and builds a LiveVideoFragment from them.
 * It then attaches a LiveVideoListener and places the fragment in the activity's fragment layout
 * through the support fragment manager. Without a video the activity finishes at once. Callers
 * should go through start so the extra keys match the ones read here.
 */
package com.tencent.rijvideo.biz.live

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.tencent.rijvideo.R
import com.tencent.rijvideo.biz.data.InteractData
import com.tencent.rijvideo.biz.data.TopicInfo
import com.tencent.rijvideo.biz.data.Video
import com.tencent.rijvideo.common.log.Logger
import com.tencent.rijvideo.common.ui.activity.BaseActivity

/**
 * 视频播放
 */
class LiveVideoActivity : BaseActivity() {


    /**
     * Set only in onCreate when the video extra is present; as a lateinit it stays unassigned
     * otherwise.
     */
    private lateinit var liveVideoFragment: LiveVideoFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_video)

        val video = intent.getSerializableExtra("ARGS_REQUEST_VIDEO") as? Video
        val interactData = intent.getSerializableExtra("ARGS_REQUEST_VIDEO_INTERACTDATA") as? InteractData
        val topicInfo = intent.getSerializableExtra("ARGS_REQUEST_VIDEO_TOPICINFO") as? TopicInfo
        // The entrance source falls back to 0 when the extra is absent; interaction data and topic
        // info may be null.
        val entranceSource = intent.getIntExtra("ARGS_ENTRANCE_SOURCE", 0)
        val bundle = intent.getBundleExtra("ARGS_EXTRA_BUNDLE")
        if (video != null) {
            if (Logger.isDebugEnabled()) Logger.debug("LiveVideoActivity", "onCreate: enter fragment")
            liveVideoFragment = LiveVideoFragment.newInstance(
                entranceSource,
                video,
                interactData,
                topicInfo,
                null,
                bundle
            )
            liveVideoFragment.setListener(LiveVideoListener(this))
            supportFragmentManager.beginTransaction()
                .a(requireFragmentLayout().id, liveVideoFragment)
                .a()
        } else {
            if (Logger.isDebugEnabled()) Logger.debug("LiveVideoActivity", "onCreate: video data null, finish")
            finish()
        }
        // Swipe-back is attached only on API 23 and above, and only when the brand is not HUAWEI;
        // the empty first branch leaves it off.
        if (android.os.Build.VERSION.SDK_INT < 23 || android.os.Build.BRAND == "HUAWEI") {
        } else {
            swipeBackHelper?.attach(this)
        }
        exitAnimationMode = 1
    }



    companion object {

        fun start(
            entranceSource: Int,
            context: Context,
            video: Video,
            interactData: InteractData?,
            topicInfo: TopicInfo?,
            bundle: Bundle?
        ) {
            val intent = Intent(context, LiveVideoActivity::class.java)
            intent.putExtra("ARGS_REQUEST_VIDEO", video)
            intent.putExtra("ARGS_REQUEST_VIDEO_INTERACTDATA", interactData)
            intent.putExtra("ARGS_REQUEST_VIDEO_TOPICINFO", topicInfo)
            intent.putExtra("ARGS_ENTRANCE_SOURCE", entranceSource)
            // The bundle extra is put only when non-null, so getBundleExtra then returns null on
            // the receiving side.
            if (null != bundle) intent.putExtra("ARGS_EXTRA_BUNDLE", bundle)
            context.startActivity(intent)
        }
    }
}

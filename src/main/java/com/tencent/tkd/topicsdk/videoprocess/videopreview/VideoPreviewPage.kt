/*
 * open puts the path in the page arguments and opens the page. onCreateView builds a black frame
 * holding a full-size VideoView, starts playback once the video is prepared, and finishes the page
 * on a tap on the frame. The VideoView shows no playback controls.
 */
package com.tencent.tkd.topicsdk.videoprocess.videopreview

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.VideoView
import com.tencent.tkd.topicsdk.framework.BaseSDKPage
import com.tencent.tkd.topicsdk.framework.openPage

/** Plays a post's video full screen; a tap closes it. */
class VideoPreviewPage : BaseSDKPage() {

    override lateinit var rootView: ViewGroup

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val context = inflater.context
        rootView = FrameLayout(context).apply { setBackgroundColor(android.graphics.Color.BLACK) }
        val videoView = VideoView(context)
        rootView.addView(videoView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        // The arguments or the key may be missing, and ?: keeps setVideoPath from receiving null.
        videoView.setVideoPath(arguments?.getString(KEY_VIDEO_PATH) ?: "")
        // start is called only from the prepared callback, so playback waits until the video has
        // loaded.
        videoView.setOnPreparedListener { videoView.start() }
        rootView.setOnClickListener { finish() }
        return rootView
    }

    companion object {
        private const val KEY_VIDEO_PATH = "video_path"

        fun open(activity: Activity, videoPath: String) {
            openPage(activity, VideoPreviewPage::class.java, Bundle().apply { putString(KEY_VIDEO_PATH, videoPath) })
        }
    }
}

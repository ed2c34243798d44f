/*
 * Lets the user scrub through a video and keep the frame at the slider's position as its cover.
 * onCreateView reads the CoverSelectData passed by open, reads the video's duration once, sets the
 * slider from initialProgress and shows that frame. Every later slider change decodes a new frame
 * into `frame`. confirm compresses that frame to a JPEG in the publish temp dir and returns it in
 * the activity result. Each decode opens and releases its own MediaMetadataRetriever.
 */
package com.tencent.tkd.topicsdk.coverselect

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import com.tencent.tkd.R
import com.tencent.tkd.topicsdk.common.CompressUtils
import com.tencent.tkd.topicsdk.framework.BaseSDKPage
import com.tencent.tkd.topicsdk.framework.getLogger
import com.tencent.tkd.topicsdk.framework.getPublishTempDir
import com.tencent.tkd.topicsdk.framework.openPageForResult
import com.tencent.tkd.topicsdk.framework.showToast
import com.tencent.tkd.topicsdk.common.setDataResourceSafely
import java.io.File

/**
 * Picks a frame of the video as its cover: a slider over the video's length shows the frame there;
 * confirm saves it as a JPEG and returns its path, where it was taken (0 to 1) and its width/height.
 */
class CoverSelectPage : BaseSDKPage() {

    override lateinit var rootView: ViewGroup
    private lateinit var previewView: ImageView
    private lateinit var seekBar: SeekBar
    /**
     * Replaced by the argument when it is a CoverSelectData; otherwise these empty defaults, with
     * no video path, stay.
     */
    private var data = CoverSelectData()
    /**
     * Video length in milliseconds. It stays 0 when the video can't be opened or its duration
     * metadata is missing or not a number, and then every frame is taken at time 0.
     */
    private var durationMs = 0L
    /**
     * The last decoded frame, which confirm saves; null when decoding failed.
     */
    private var frame: Bitmap? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        rootView = inflater.inflate(R.layout.tkdp_layout_cover_select, container, false) as ViewGroup
        previewView = rootView.findViewById(R.id.iv_cover_preview)
        seekBar = rootView.findViewById(R.id.sb_cover_progress)
        (arguments?.getSerializable(KEY_DATA) as? CoverSelectData)?.let { data = it }
        durationMs = retriever()?.let { r ->
            r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull().also { r.release() }
        } ?: 0L
        seekBar.max = SEEK_MAX
        // initialProgress is a fraction from 0 to 1, so 0.25 gives progress 250 of 1000.
        seekBar.progress = (data.initialProgress * SEEK_MAX).toInt()
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) = showFrame(progress)
            override fun onStartTrackingTouch(bar: SeekBar) {}
            override fun onStopTrackingTouch(bar: SeekBar) {}
        })
        rootView.findViewById<View>(R.id.tv_cover_cancel).setOnClickListener { finish() }
        rootView.findViewById<View>(R.id.tv_cover_confirm).setOnClickListener { confirm() }
        // The progress was set before the listener was attached, so no frame has been decoded yet
        // and the first one is shown here.
        showFrame(seekBar.progress)
        return rootView
    }

    private fun retriever(): MediaMetadataRetriever? = MediaMetadataRetriever().setDataResourceSafely(data.videoPath, getLogger())

    private fun showFrame(progress: Int) {
        val retriever = retriever() ?: return
        // getFrameAtTime takes microseconds. For a 20000 ms video at progress 250: 20000 × 1000 ×
        // 250 / 1000 = 5000000 µs, which is 5 s. The closest sync frame is taken, so the picture
        // can come from near that time rather than exactly at it.
        frame = retriever.getFrameAtTime(durationMs * 1000 * progress / SEEK_MAX, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        retriever.release()
        previewView.setImageBitmap(frame)
    }

    private fun confirm() {
        val bitmap = frame
        val activity = activity ?: return
        val path = File(getPublishTempDir(), "cover_${System.currentTimeMillis()}.jpg").path
        // A missing frame, or any compress code other than success, shows a failure toast, sets no
        // result and leaves the page open.
        if (bitmap == null || CompressUtils.compressBitmapToFile(bitmap, path) != CompressUtils.ERR_CODE_SUCCESS) {
            showToast(activity.getString(R.string.tkdp_cover_select_failed))
            return
        }
        activity.setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("result_path", path)
            putExtra("from_page", TAB_CAPTURE)
            // The same 0-to-1 fraction that initialProgress takes on the way in.
            putExtra("initial_progress", seekBar.progress.toFloat() / SEEK_MAX)
            // Width over height of the saved frame, so a 1920×1080 frame gives about 1.78.
            putExtra("cover_ratio", bitmap.width.toFloat() / bitmap.height)
        })
        finish()
    }

    companion object {
        private const val KEY_DATA = "cover_select_data"
        private const val SEEK_MAX = 1000
        private const val TAB_CAPTURE = 1

        /**
         * The data travels serialized in the page arguments under KEY_DATA, where onCreateView
         * reads it back.
         */
        fun open(activity: Activity, requestCode: Int, data: CoverSelectData) {
            openPageForResult(activity, CoverSelectPage::class.java, requestCode, Bundle().apply { putSerializable(KEY_DATA, data) })
        }
    }
}

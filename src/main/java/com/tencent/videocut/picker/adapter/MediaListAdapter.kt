/*
 * Shows media items, either videos or pictures, from a ListAdapter whose list updates are diffed
 * by MediaDiffCallback. On bind, each holder shows either its TextureView and cover image (for a
 * video) or a single picture view, depending on the item's type. Tapping the video area reports
 * the item's path and the holder's adapter position to the listener. A player can call getSurface
 * to render into a holder's TextureView and call setSize to fit that view to the video's
 * dimensions.
 */
package com.tencent.videocut.picker.adapter

import android.graphics.SurfaceTexture
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.tencent.tavcut.app.R
import com.tencent.videocut.imageloader.ImageLoader
import com.tencent.videocut.picker.MediaData
import com.tencent.videocut.picker.callback.MediaDiffCallback
import com.tencent.videocut.utils.ScreenUtils

class MediaListAdapter : ListAdapter<MediaData, MediaListAdapter.VideoOrPicViewHolder>(MediaDiffCallback()) {
    private var listenerPreview: OnPreviewItemClickListener? = null

    /**
     * A position outside 0 until itemCount returns an empty string instead of throwing.
     */
    fun getVideoPath(position: Int): String {
        return if (position in 0 until itemCount) {
            val model = getItem(position)
            model.mediaPath
        } else {
            ""
        }
    }

    class VideoOrPicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val textureVideoContainer: TextureView? =
            itemView.findViewById(R.id.video_container)
        private val ivVideoCover: ImageView? = itemView.findViewById(R.id.iv_cover)
        private val ivPic: ImageView? = itemView.findViewById(R.id.iv_pic)

        /**
         * The bound item is captured here, so a click reports this item's path. adapterPosition is
         * read at click time, so it reflects moves made after binding.
         */
        private fun initListener(listenerPreview: OnPreviewItemClickListener?, mediaPreviewModel: MediaData) {
            textureVideoContainer?.setOnClickListener {
                listenerPreview?.onClickVideo(
                    mediaPreviewModel.mediaPath,
                    adapterPosition
                )
            }
        }

        /**
         * For a video, both the texture view and its cover are shown. For a picture, only ivPic is
         * shown.
         */
        private fun setViewsVisibility(isVideo: Boolean) {
            textureVideoContainer?.visibility = if (isVideo) View.VISIBLE else View.GONE
            ivVideoCover?.visibility = if (isVideo) View.VISIBLE else View.GONE
            ivPic?.visibility = if (isVideo) View.GONE else View.VISIBLE
        }

        /**
         * The item's mediaPath is what initView passes as coverPath, so both videos and pictures
         * load their image from the media path itself.
         */
        private fun showPic(isVideo: Boolean, coverPath: String) {
            val coverView = if (isVideo) ivVideoCover else ivPic
            coverView?.let {
                ImageLoader.load(it.context, coverPath).fitCenter().into(it)
            }
        }

        /**
         * Each call wraps the texture in a new Surface. The result is null while the TextureView
         * has no surface texture yet.
         */
        fun getSurface(): Surface? {
            val surfaceTexture: SurfaceTexture? = textureVideoContainer?.surfaceTexture
            if (surfaceTexture != null) {
                return Surface(surfaceTexture)
            }
            return null
        }

        fun initView(mediaPreviewModel: MediaData, listenerPreview: OnPreviewItemClickListener?) {
            // An empty path clears the images and the click listener left from the previous item,
            // then returns.
            if (TextUtils.isEmpty(mediaPreviewModel.mediaPath)) {
                ivVideoCover?.setImageDrawable(null)
                ivPic?.setImageDrawable(null)
                textureVideoContainer?.setOnClickListener(null)
                return
            }
            // Type 0 marks a video item
            val isVideo = mediaPreviewModel.type == 0
            showPic(isVideo, mediaPreviewModel.mediaPath)
            setViewsVisibility(isVideo)
            initListener(listenerPreview, mediaPreviewModel)
        }

        /**
         * A zero width or height, or a missing texture view, leaves the layout unchanged.
         */
        fun setSize(width: Int, height: Int) {
            val container = textureVideoContainer
            if (container != null && width != 0 && height != 0) {
                // If the layout params are not ConstraintLayout params, the method returns without
                // resizing.
                val params = container.layoutParams as? ConstraintLayout.LayoutParams ?: return
                // The display size is used only when the cover view is absent; otherwise the
                // cover's measured size is used.
                val vWidth = ivVideoCover?.measuredWidth ?: ScreenUtils.getDisplayWidth(container.context)
                val vHeight = ivVideoCover?.measuredHeight ?: ScreenUtils.getDisplayHeight(container.context)
                // A ratio above 1 means a portrait video, which keeps the full height and narrows
                // the width.
                val ratio = height.toFloat() / width
                if (ratio > 1) {
                    // For example, a 1080×1920 video has a ratio of about 1.778. With vHeight
                    // 1600, the width is rint(1600 / 1.778) = 900.
                    params.width = Math.rint((vHeight / ratio).toDouble()).toFloat().toInt()
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    // For example, a 1920×1080 video has a ratio of 0.5625. With vWidth 1080, the
                    // height is 607.5, which Math.rint rounds to the even value 608.
                    params.height = Math.rint((vWidth.toFloat() * ratio).toDouble()).toFloat().toInt()
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                container.layoutParams = params
            }
        }
    }

    /**
     * Holders pick up the listener only when they are bound. Rows bound before this call keep the
     * previous listener until they are rebound.
     */
    fun setOnPreviewItemClickListener(onPreviewItemClickListener: OnPreviewItemClickListener) {
        listenerPreview = onPreviewItemClickListener
    }

    override fun onBindViewHolder(holder: VideoOrPicViewHolder, position: Int) {
        holder.initView(getItem(position), listenerPreview)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoOrPicViewHolder {
        return VideoOrPicViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_preview_video_or_pic, parent, false)
        )
    }

    interface OnPreviewItemClickListener {
        fun onClickVideo(uri: String, position: Int)
    }
}

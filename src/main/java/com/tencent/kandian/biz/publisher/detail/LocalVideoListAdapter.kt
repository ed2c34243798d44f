/*
 * Shows locally published articles in a RecyclerView whose position 0 is a plain text header and
 * whose later rows are item cards, each bound from one PublishArticleInfo. Adapter positions are
 * therefore offset by one from dataList. Binding loads the cover, shows the content, a status
 * label and, when video info exists, progress and speed, and routes row and close taps to the two
 * optional callbacks.
 */
package com.tencent.kandian.biz.publisher.detail

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tencent.kandian.R
import com.tencent.tkd.topicsdk.bean.PublishArticleInfo
import com.tencent.tkd.topicsdk.bean.PublishArticleInfo.PublishStatus
import com.tencent.tkd.topicsdk.framework.ImageLoader

class LocalVideoListAdapter(val context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val TYPE_TITLE = -1
        private const val TYPE_CONTENT = 0
    }

    /**
     * Copied into the header only when its holder is created; binding never refreshes it.
     */
    var title = ""
    var dataList: ArrayList<PublishArticleInfo> = ArrayList()
    /**
     * Read at tap time, so a callback set after binding still applies; while null, taps do
     * nothing.
     */
    var onItemClickListener: ((PublishArticleInfo) -> Unit)? = null
    var onItemCancelListener: ((PublishArticleInfo) -> Unit)? = null

    /**
     * The when has no else branch and must be exhaustive, so each new PublishStatus value needs
     * its own label here before this compiles.
     */
    private fun getPublishStatusStr(status: PublishStatus): String {
        return when(status) {
            PublishStatus.STATUS_IDLE -> "默认状态"
            PublishStatus.STATUS_READY -> "发表流程中"
            PublishStatus.STATUS_COMPRESS_PICS -> "图片压缩中"
            PublishStatus.STATUS_UPLOADING_PICS -> "图片上传中"
            PublishStatus.STATUS_COMPRESS_VIDEO -> "视频压缩中"
            PublishStatus.STATUS_UPLOADING_VIDEO -> "视频上传中"
            PublishStatus.STATUS_PAUSE -> "暂停中"
            PublishStatus.STATUS_FINISH -> "发表成功"
            PublishStatus.STATUS_FAILED -> "发表失败"
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TYPE_TITLE else TYPE_CONTENT
    }

    /**
     * One extra slot for the header, so an empty dataList still yields one row.
     */
    override fun getItemCount(): Int {
        return dataList.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VideoViewHolder) {
            // Shifted for the header: position 2 reads dataList[1]. Only content holders get here,
            // so position is at least 1.
            val data = dataList[position - 1]
            val requestBuilder = ImageLoader.with(context)
                .view(holder.coverView)
                .error(ColorDrawable(context.resources.getColor(R.color.tkdp_theme_color)))
                .loading(ColorDrawable(context.resources.getColor(R.color.tkdp_theme_color)))
            // An empty string is passed when video or cover info is null; loading and error show
            // the theme colour.
            requestBuilder.load(data.videoInfo?.coverInfo?.coverUrl ?: "")
            holder.titleView.text = data.content
            holder.detailView.text = getPublishStatusStr(data.publishStatus)
            val videoInfo = data.getVideoInfo()
            // 上传进度
            if (videoInfo != null) {
                holder.tipsView.visibility = View.VISIBLE
                holder.tipsView.text = "${videoInfo.videoProgress}% | ${videoInfo.speedStr}"
            } else {
                holder.tipsView.visibility = View.GONE
            }
            holder.closeView.visibility = View.VISIBLE
            // Replaced on every bind and capturing this bind's article, so a recycled view reports
            // its current item.
            holder.itemView.setOnClickListener{
                onItemClickListener?.invoke(data)
            }
            holder.closeView.setOnClickListener {
                onItemCancelListener?.invoke(data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_TITLE) {
            val view = TextView(context)
            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            view.layoutParams = layoutParams
            view.text = title
            VideoTitleHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.tkdp_item_content, parent, false)
            VideoViewHolder(view)
        }
    }

    class VideoTitleHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val coverView: ImageView = itemView.findViewById(R.id.iv_cover)
        val titleView: TextView = itemView.findViewById(R.id.tv_content_title)
        val detailView: TextView = itemView.findViewById(R.id.tv_content_detail)
        val tipsView: TextView = itemView.findViewById(R.id.tv_content_tips)
        val closeView: ImageView = itemView.findViewById(R.id.iv_close)
    }
}

/*
 * Lists remote articles in a RecyclerView with a text header at position 0 and one item card per
 * UGCArticleInfo after it, so positions are offset by one from dataList. Content rows show the
 * cover, title and a verification label that PublisherNetworkUtils derives from the article's
 * verifyStatus; no click handling is set.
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
import com.tencent.kandian.biz.publisher.bean.UGCArticleInfo
import com.tencent.kandian.biz.publisher.network.PublisherNetworkUtils
import com.tencent.tkd.topicsdk.framework.ImageLoader

class RemoteVideoListAdapter(val context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val TYPE_TITLE = -1
        private const val TYPE_CONTENT = 0
    }

    /**
     * Copied into the header TextView only when its holder is created; later changes are not
     * rebound.
     */
    var title = ""
    var dataList: ArrayList<UGCArticleInfo> = ArrayList()

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TYPE_TITLE else TYPE_CONTENT
    }

    /**
     * Plus one for the header; an empty list still shows the header row.
     */
    override fun getItemCount(): Int {
        return dataList.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VideoViewHolder) {
            // Position 1 maps to dataList[0]; header holders skip binding entirely.
            val data = dataList[position - 1]
            val requestBuilder = ImageLoader.with(context)
                .view(holder.coverView)
                .error(ColorDrawable(context.resources.getColor(R.color.tkdp_theme_color)))
                .loading(ColorDrawable(context.resources.getColor(R.color.tkdp_theme_color)))
            // Falls back to an empty string when video or cover info is null; loading and error
            // states show the theme colour.
            requestBuilder.load(data.videoInfo?.coverInfo?.coverUrl ?: "")
            holder.titleView.text = data.title
            holder.detailView.text = PublisherNetworkUtils.getVideoVerifyStrByStatus(data.verifyStatus)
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
            // attachToRoot is false, so the RecyclerView attaches the view itself while parent
            // still supplies layout params.
            val view = LayoutInflater.from(context).inflate(R.layout.tkdp_item_content, parent, false)
            VideoViewHolder(view)
        }
    }

    class VideoTitleHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Shares the local list's item layout but looks up only the cover, title and detail views.
     */
    class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val coverView: ImageView = itemView.findViewById(R.id.iv_cover)
        val titleView: TextView = itemView.findViewById(R.id.tv_content_title)
        val detailView: TextView = itemView.findViewById(R.id.tv_content_detail)
    }
}

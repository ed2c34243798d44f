/*
 * Builds the cells of the gallery grid. It inflates the item layout and keeps its image and info
 * views in a SelectMediaViewHolder. On each bind it loads the file through the gallery SDK's image
 * loader and shows a video's length.
 */
package com.tencent.tkd.topicsdk.gallery.mediaPicker

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.tencent.tkd.topicsdk.bean.Media
import com.tencent.tkd.topicsdk.bean.MediaType
import com.tencent.tkd.topicsdk.common.DisplayUtils
import com.tencent.tkd.topicsdk.framework.ImageLoader
import com.tencent.tkd.topicsdk.gallery.GallerySDK
import com.tencent.tkd.topicsdk.gallery.R
import com.tencent.tkd.topicsdk.list.CommonListAdapter

/** Square thumbnails of the gallery grid; videos show their length as m:ss. */
class MediaGridAdapter(context: Context, private val activity: Activity) :
    CommonListAdapter<Media, GalleryPage.SelectMediaViewHolder>(context) {

    override fun createView(context: Context, parent: ViewGroup?): View =
        LayoutInflater.from(context).inflate(R.layout.tkdp_item_select_media, parent, false)

    override fun createViewHolder(context: Context, itemView: View, parent: ViewGroup?) =
        GalleryPage.SelectMediaViewHolder(itemView.findViewById(R.id.iv_media), itemView.findViewById(R.id.tv_media_info))

    override fun bindViewHolder(position: Int, bean: Media, holder: GalleryPage.SelectMediaViewHolder, itemView: View, parent: ViewGroup?) {
        // A quarter of the display width, so a 1080 px screen asks for 270×270 thumbnails.
        val size = DisplayUtils.getDisplayWidth(activity) / 4
        ImageLoader.with(activity, GallerySDK.instance().sdkConfig.imageLoader).size(size, size).view(holder.imageView).load(bean.filePath)
        // Integer division drops the milliseconds, so 125900 ms gives 125 s, shown as "2:05".
        // Minutes are not capped, so a 3600 s video shows "60:00".
        val seconds = bean.durationMs / 1000
        holder.infoView.text = if (bean.type == MediaType.VIDEO) "%d:%02d".format(seconds / 60, seconds % 60) else ""
        // Cells that are not videos hide the info view entirely rather than only emptying it.
        holder.infoView.visibility = if (bean.type == MediaType.VIDEO) View.VISIBLE else View.GONE
    }
}

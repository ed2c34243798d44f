/*
 * Shows a list of media albums to pick from. The first row is an album of all recent media,
 * followed by one row per directory key in the map; each row shows a thumbnail of its first media,
 * its name and its count. The constructor builds the album list. Attaching to a window installs
 * the adapter, gives it that list and routes row clicks to onSelectCallback. Measuring caps the
 * view's height at three quarters of the display height.
 */
package com.tencent.tkd.topicsdk.mediaselector

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tencent.tkd.R
import com.tencent.tkd.topicsdk.TopicSDK
import com.tencent.tkd.topicsdk.bean.Media
import com.tencent.tkd.topicsdk.bean.MediaType
import com.tencent.tkd.topicsdk.common.DisplayUtils
import com.tencent.tkd.topicsdk.framework.ImageLoader
import com.tencent.tkd.topicsdk.list.CommonListAdapter
import java.io.File

@SuppressLint("ViewConstructor")
class RecentMediaListView(context: Context, allMedia: ArrayList<Media>,
                          mediaMap: HashMap<String, List<Media>>) :
        ListView(context) {

    /**
     * Filled once in init, with the recent album at index 0. Click positions index straight into
     * this list, so it must stay the same list and order that the adapter was given.
     */
    private val mMediaMapList = ArrayList<Album>(mediaMap.size)

    /**
     * Height cap used in onMeasure; for example, a display height of 1920 px gives 1920 * 3 / 4 =
     * 1440 px.
     */
    private var maxHeight = DisplayUtils.getDisplayHeight(context) * 3 / 4


    private val adapter: CommonListAdapter<Album, RecentMediaListHolder> =
        object : CommonListAdapter<Album, RecentMediaListHolder>(context) {

            override fun createView(context: Context, parent: ViewGroup?): View {
                return LayoutInflater.from(context).inflate(R.layout.tkdp_item_recent_media_layout, parent, false)
            }

            @SuppressLint("SetTextI18n")
            override fun bindViewHolder(
                position: Int,
                bean: Album,
                holder: RecentMediaListHolder,
                itemView: View,
                parent: ViewGroup?
            ) {
                // Both branches load the first media's filePath, so every album must hold at least
                // one media, or medias[0] throws.
                if (bean.medias[0].type == MediaType.PHOTO) {
                    holder.imageLoader.load(bean.medias[0].filePath)
                } else {
                    holder.imageLoader.load(bean.medias[0].filePath)
                }

                holder.dirNameView.text = bean.name
                // Shows the count in brackets; for example, 12 medias display as "(12)".
                holder.itemNumView.text = "(${bean.medias.size})"
            }

            override fun createViewHolder(
                context: Context,
                itemView: View,
                parent: ViewGroup?
            ): RecentMediaListHolder {
                return RecentMediaListHolder(itemView)
            }
        }

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.tkdp_common_background_color))
        // 最近
        mMediaMapList.add(Album(resources.getString(R.string.recent_item), "", allMedia))
        // 其余的
        mediaMap.keys.forEach {
            // Keys that map to null are skipped. Each list is copied into a new ArrayList, and the
            // album name is the last path segment of the key, so "/sdcard/DCIM/Camera" becomes
            // "Camera". Row order after the recent album follows HashMap iteration order.
            mediaMap[it]?.also { list ->
                mMediaMapList.add(Album(File(it).name, it, ArrayList(list)))
            }
        }
    }

    /**
     * Gets the clicked album's name, its dirPath (empty for the recent album) and its media list.
     */
    var onSelectCallback: ((name: String, dir: String, data: ArrayList<Media>) -> Unit)? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setAdapter(adapter)
        adapter.setList(mMediaMapList)
        // Reads from mMediaMapList, the same list passed to setList, so pos matches the row that
        // was tapped.
        this.setOnItemClickListener { _, _, pos, _ ->
            val item = mMediaMapList[pos]
            onSelectCallback?.invoke(item.name, item.dirPath, item.medias)
        }
        this.setDividerHeight(0)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Only shrinks the view, never grows it. A maxHeight of -1 or below turns the cap off, and
        // the width comes from the spec size.
        if (measuredHeight > maxHeight && maxHeight > -1) {
            setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), maxHeight)
        }
    }

    inner class RecentMediaListHolder(itemView: View) : CommonListAdapter.BaseListViewHolder() {

        /**
         * Declared before imageLoader so it is already bound when .view(imageView) runs in that
         * initializer.
         */
        private var imageView: ImageView = itemView.findViewById(R.id.iv_cover)

        var dirNameView: TextView = itemView.findViewById(R.id.dirNameView)

        var itemNumView: TextView = itemView.findViewById(R.id.itemNumView)


        /**
         * Each holder has its own loader, set to a 50 dp square target, that shows a solid colour
         * drawable when loading fails.
         */
        var imageLoader: ImageLoader = ImageLoader.with(context, TopicSDK.instance().topicSDKConfig.imageLoader)
                .size(DisplayUtils.toPx(50f, context), DisplayUtils.toPx(50f, context))
                .error(ColorDrawable(ContextCompat.getColor(context, R.color.tkdp_url_drawable_fail_color)))
                .view(imageView)
    }

    /**
     * One row's data: the label shown, the directory path (empty for the recent album) and the
     * media passed to the callback.
     */
    data class Album(
        val name: String,
        val dirPath: String,
        val medias: ArrayList<Media>
    )
}

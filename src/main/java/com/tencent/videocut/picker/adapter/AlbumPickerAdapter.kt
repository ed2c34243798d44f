/*
 * Shows a list of albums in which each row displays the album's name, media count and cover image,
 * and reports a tapped album to one listener. updateData replaces the whole list and rebinds every
 * row. Each row's click handler is attached once, when the holder is created. At click time it
 * reads the album that the holder was last bound to, so recycled rows report their current album.
 */
package com.tencent.videocut.picker.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tencent.tavcut.app.R
import com.tencent.videocut.imageloader.ImageLoader
import com.tencent.videocut.picker.data.AlbumData

class AlbumPickerAdapter : RecyclerView.Adapter<AlbumPickerAdapter.AlbumViewHolder>() {

    private val albumDatas = mutableListOf<AlbumData>()
    /**
     * Only one listener is kept, and addOnAlbumSelectListener replaces any earlier one instead of
     * adding to it.
     */
    private var albumSelectListener: OnAlbumSelectListener? = null

    fun interface OnAlbumSelectListener {
        fun onAlbumSelected(albumData: AlbumData?)
    }

    fun addOnAlbumSelectListener(listener: OnAlbumSelectListener) {
        albumSelectListener = listener
    }

    override fun getItemCount(): Int {
        return albumDatas.size
    }

    /**
     * The elements are copied into the adapter's own list, so later changes to the caller's list
     * don't show until the next call.
     */
    fun updateData(datas: List<AlbumData>) {
        albumDatas.clear()
        albumDatas.addAll(datas)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
        val data = albumDatas[position]
        // Stored on the holder so that the click handler set in onCreateViewHolder reports the
        // album this row shows now, not the one it showed before recycling.
        holder.albumData = data
        holder.tvAlbumName?.text = data.displayName
        holder.tvAlbumMediaCount?.text = data.mediaCount.toString()
        holder.ivAlbumThumbnail?.let {
            ImageLoader.load(it.context, data.coverPath)
                .centerCrop()
                .placeholder(R.color.black)
                .into(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.album_item_view, parent, false)
        return AlbumViewHolder(itemView).apply {
            // The listener is looked up when the row is clicked, so a listener set after the rows
            // were created is still called.
            itemView.setOnClickListener {
                albumSelectListener?.onAlbumSelected(this.albumData)
            }
        }
    }

    class AlbumViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var albumData: AlbumData? = null
        var tvAlbumName: TextView? = itemView.findViewById(R.id.tv_album_name)
        var tvAlbumMediaCount: TextView? = itemView.findViewById(R.id.tv_album_media_count)
        var ivAlbumThumbnail: ImageView? = itemView.findViewById(R.id.iv_album_thumbnail)
    }
}

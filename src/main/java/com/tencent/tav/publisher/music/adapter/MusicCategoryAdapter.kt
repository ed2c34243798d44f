/*
 * Supplies music categories to an AdapterView, binding each row's thumbnail and name and reporting
 * taps through onClickListener. Rows are recycled by keeping their view binding in the view's tag,
 * and setDataAndRefresh replaces the list and notifies the view.
 */
package com.tencent.tav.publisher.music.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.tencent.tav.publisher.databinding.MusicCategoryItemBinding
import com.tencent.videocut.entity.MusicCategory
import com.tencent.videocut.imageloader.ImageLoader

class MusicCategoryAdapter(private val context: Context) : BaseAdapter() {

    /**
     * This stays null until setDataAndRefresh is called; while it is null, getCount reports 0 and
     * getItem returns null.
     */
    private var musicCategoryList: List<MusicCategory>? = null
    var onClickListener: ((MusicCategory) -> Unit)? = null

    override fun getCount(): Int {
        return musicCategoryList?.size ?: 0
    }

    override fun getItem(position: Int): MusicCategory? {
        return musicCategoryList?.get(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        val binding: MusicCategoryItemBinding
        val view: View
        if (convertView == null) {
            binding = MusicCategoryItemBinding.inflate(LayoutInflater.from(context), null, false)
            view = binding.root
            // A new row stores its binding in its tag, so a recycled convertView can skip
            // inflation and reuse that binding.
            view.tag = binding
        } else {
            view = convertView
            binding = view.tag as MusicCategoryItemBinding
        }

        ImageLoader.load(context, getItem(position)?.categoryThumbURL)
            .into(binding.categoryView)

        binding.nameView.text = getItem(position)?.categoryName

        // The listener is set again on every bind and looks up the item only when tapped, so it
        // reads whatever list is current at click time.
        binding.root.setOnClickListener {
            getItem(position)?.let { musicCategory ->
                onClickListener?.invoke(musicCategory)
            }
        }
        return view
    }

    fun setDataAndRefresh(list: List<MusicCategory>) {
        musicCategoryList = list
        notifyDataSetChanged()
    }
}

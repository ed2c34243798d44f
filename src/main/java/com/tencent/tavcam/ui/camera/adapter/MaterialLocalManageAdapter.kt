/*
 * Shows local magic materials as thumbnails that the user toggles for deletion. setData replaces
 * the whole list. Each holder binds a thumbnail and the checked state, and a click flips the check
 * view, reports the new value to deleteListener and toggles isChecked on the holder's mData.
 */
package com.tencent.tavcam.ui.camera.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tencent.tavcam.ui.R
import com.tencent.tavcam.uibusiness.camera.data.MagicData

class MaterialLocalManageAdapter : RecyclerView.Adapter<MaterialLocalManageAdapter.MaterialLocalManageHolder>() {

    private val dataList = mutableListOf<MagicData>()
    var deleteListener: MaterialLocalDeleteListener? = null

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: MaterialLocalManageHolder, position: Int) {
        holder.onBindViewHolder(dataList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MaterialLocalManageHolder {
        return MaterialLocalManageHolder(parent, R.layout.tavcam_camera_magic_manage_list_item)
    }

    /**
     * Copies the elements into the internal list, so later changes to the caller's list are not
     * seen until setData is called again.
     */
    fun setData(dataList: List<MagicData>) {
        this.dataList.clear()
        this.dataList.addAll(dataList)
        notifyDataSetChanged()
    }

    inner class MaterialLocalManageHolder(viewGroup: ViewGroup, res: Int) :
        BaseRecyclerHolder<MagicData>(viewGroup, res){

        private val ivThumb: ImageView = itemView.findViewById(R.id.iv_thumb)

        private val ivChecked: ImageView = itemView.findViewById(R.id.iv_checked)

        override fun updateData(data: MagicData, position: Int) {
            Glide.with(ivThumb).load(data.iconUrl).into(ivThumb)
            ivThumb.setOnClickListener {
                // The new state comes from the check view's selected flag rather than from data.
                // For example, an unselected view leads to onSelected(data, true).
                val toCheck = !ivChecked.isSelected
                ivChecked.isSelected = toCheck
                deleteListener?.onSelected(data, toCheck)
                mData.isChecked = !mData.isChecked
            }
            // Set on every bind so that a recycled holder shows this item's state rather than the
            // previous item's.
            ivChecked.isSelected = data.isChecked
        }
    }

    interface MaterialLocalDeleteListener {
        fun onSelected(data: MagicData, selected: Boolean)
    }
}

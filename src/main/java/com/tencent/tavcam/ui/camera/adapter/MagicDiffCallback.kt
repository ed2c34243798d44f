package com.tencent.tavcam.ui.camera.adapter

import android.text.TextUtils
import androidx.recyclerview.widget.DiffUtil
import com.tencent.tavcam.uibusiness.camera.data.MagicData

/**
 * Compares the magic list before and after a refresh: the same material is the same id; its
 * content is unchanged while its icon, name, download and check state are.
 */
class MagicDiffCallback(private val oldList: List<MagicData>, private val newList: List<MagicData>) :
    DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        TextUtils.equals(oldList[oldItemPosition].id, newList[newItemPosition].id)

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        return TextUtils.equals(old.iconUrl, new.iconUrl) && TextUtils.equals(old.name, new.name) &&
            old.isResDownload == new.isResDownload && old.isChecked == new.isChecked
    }
}

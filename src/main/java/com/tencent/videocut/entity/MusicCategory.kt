/*
 * Describes a tree of music categories and stores it in a Parcel depth first. Each node writes its
 * scalar fields, then its child count, then each child in full, then musicCount. createFromParcel
 * reads in that same order recursively, so both sides must change together.
 */
package com.tencent.videocut.entity

import android.os.Parcel
import android.os.Parcelable


data class MusicCategory(
        /**
         * 优先级
         */
        val priority: Int,
        /**
         * 分类id
         */
        val categoryId: String,
        /**
         * 分类名称
         */
        val categoryName: String,
        /**
         * 分类封面
         */
        val categoryThumbURL: String,
        /**
         * 子分类
         */
        val subCategories: List<MusicCategory>,
        /**
         * 该类别下的素材个数
         */
        val musicCount: Int
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(priority)
            writeString(categoryId)
            writeString(categoryName)
            writeString(categoryThumbURL)
            // This count tells the reader how many nested categories to read before musicCount.
            writeInt(subCategories.size)
            // Each child is written in full by recursion. A category with two leaf children writes
            // its own fields, then 2, then child one, then child two, then its own musicCount.
            subCategories.forEach { item -> item.writeToParcel(parcel, flags) }
            writeInt(musicCount)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MusicCategory> {
        override fun createFromParcel(parcel: Parcel): MusicCategory {
            val priority = parcel.readInt()
            val categoryId = parcel.readString()!!
            val categoryName = parcel.readString()!!
            val categoryThumbURL = parcel.readString()!!
            val subCategorySize = parcel.readInt()
            // Reads all children before musicCount, matching the write order. A count of zero
            // gives an empty list.
            val subCategories = ArrayList<MusicCategory>(subCategorySize).apply {
                repeat(subCategorySize) { add(MusicCategory.CREATOR.createFromParcel(parcel)) }
            }
            return MusicCategory(
                    priority = priority,
                    categoryId = categoryId,
                    categoryName = categoryName,
                    categoryThumbURL = categoryThumbURL,
                    subCategories = subCategories,
                    musicCount = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MusicCategory?> {
            return arrayOfNulls(size)
        }
    }
}

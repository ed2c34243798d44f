/*
 * Records one resource's download state in the Room table download, keyed by URL plus version, and
 * carries it through a Parcel by hand. writeToParcel writes the fields in a fixed order, and
 * createFromParcel reads them back in that same order, so any added or reordered field must change
 * on both sides together.
 */
package com.tencent.videocut.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import java.util.LinkedHashMap
import parcel.annotation.model.ModelMarker

/**
 * 资源下载情况
 */
@Entity(tableName = "download", primaryKeys = ["resDownloadUrl", "version"])
@ModelMarker
data class ResourceDownloadEntity(
    val resDownloadUrl: String,
    val lastModified: Long = 0L, //最后一次更新的时间戳
    val unzipLastModified: Long = 0L, //解压缩包的最后一次更新的时间戳
    val filePath: String = "",
    val unzipPath: String = "",
    val downloadStatus: Int = 0,
    val relativeDownloadMap: Map<String, String> = emptyMap(),
    val isAllRelativeDownloadSuccess: Boolean = true, // 关联中间产物是否已经下载完成
    val version: Int = ResVersion.DEFAULT
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(resDownloadUrl)
        out.writeLong(lastModified)
        out.writeLong(unzipLastModified)
        out.writeString(filePath)
        out.writeString(unzipPath)
        out.writeInt(downloadStatus)
        // The count goes first so the reader knows how many key/value pairs follow; an empty map
        // writes only 0.
        out.writeInt(relativeDownloadMap.size)
        for ((key, value) in relativeDownloadMap) {
            out.writeString(key)
            out.writeString(value)
        }
        // The flag is stored as 1 or 0 and read back by the != 0 check.
        out.writeInt(if (isAllRelativeDownloadSuccess) 1 else 0)
        out.writeInt(version)
    }

    companion object CREATOR : Parcelable.Creator<ResourceDownloadEntity> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ResourceDownloadEntity {
            // The !! makes reading throw if a null was written in this string slot.
            val resDownloadUrl = parcel.readString()!!
            val lastModified = parcel.readLong()
            val unzipLastModified = parcel.readLong()
            val filePath = parcel.readString()!!
            val unzipPath = parcel.readString()!!
            val downloadStatus = parcel.readInt()
            // Pair count from writeToParcel, so a size of 2 means four strings follow.
            val size = parcel.readInt()
            // entries are stored as read, without null checks
            val relativeDownloadMap = LinkedHashMap<String?, String?>(size)
            for (i in 0 until size) {
                val key = parcel.readString()
                val value = parcel.readString()
                relativeDownloadMap[key] = value
            }
            // Any nonzero value reads as true.
            val isAllRelativeDownloadSuccess = parcel.readInt() != 0
            val version = parcel.readInt()
            return ResourceDownloadEntity(
                resDownloadUrl,
                lastModified,
                unzipLastModified,
                filePath,
                unzipPath,
                downloadStatus,
                relativeDownloadMap as Map<String, String>,
                isAllRelativeDownloadSuccess,
                version
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ResourceDownloadEntity?> {
            return Array(size) { null }
        }
    }
}

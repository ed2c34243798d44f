/*
 * Holds one album's id, cover path, name and media count, and carries it between Android
 * components as a Parcelable. writeToParcel writes the fields in a fixed order that CREATOR reads
 * back in the same order. Equality and hashing use all four fields.
 */
package com.tencent.videocut.picker.data

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

class AlbumData(var albumID: String, var coverPath: String, var displayName: String, var mediaCount: Long = 0) : Parcelable {

    companion object {
        const val COLUMN_ID = "bucket_id"

        const val COLUMN_NAME = "bucket_display_name"
        const val COLUMN_COUNT = "count"
        const val ALBUM_ID_ALL = "-1"

        @JvmField
        val CREATOR = object : Parcelable.Creator<AlbumData> {
            override fun createFromParcel(parcel: Parcel): AlbumData {
                // Reads three strings then a long, matching writeToParcel's order; changing either
                // side alone misaligns the fields.
                return AlbumData(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readLong())
            }

            override fun newArray(size: Int): Array<AlbumData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is AlbumData) {
            return false
        }
        return albumID == other.albumID && coverPath == other.coverPath && displayName == other.displayName && mediaCount == other.mediaCount
    }

    override fun hashCode(): Int {
        // The album id is a numeric bucket id and is hashed as a number.
        var result = albumID.toLong().hashCode().toLong() + 31
        // Empty strings add nothing, which keeps equal objects hashing equally.
        if (!TextUtils.isEmpty(coverPath)) {
            result = 31 * result + coverPath.hashCode()
        }
        if (!TextUtils.isEmpty(displayName)) {
            result = 31 * result + displayName.hashCode()
        }
        result = 31 * result + mediaCount.hashCode()
        // The long accumulator is truncated to its low 32 bits.
        return result.toInt()
    }

    fun isEmpty(): Boolean {
        // A negative count does not count as empty.
        return mediaCount == 0L
    }

    override fun toString(): String {
        return "AlbumData{" +
                "albumID='" + albumID + '\'' +
                ", coverPath='" + coverPath + '\'' +
                ", displayName='" + displayName + '\'' +
                ", count=" + mediaCount +
                '}'
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        with(parcel)
        {
            writeString(albumID)
            writeString(coverPath)
            writeString(displayName)
            writeLong(mediaCount)
        }
    }
}

/*
 * Stores a material as a Room row keyed by id plus three category ids, and moves it across a
 * Parcel. writeToParcel and CREATOR.createFromParcel share one field order: the scalar fields,
 * then reserve as a count plus pairs, then the MaterialExtra block, then version. downloadInfo is
 * runtime-only state, and nonNullDownloadInfo falls back to a NOT_STARTED entry built from
 * packageUrl and version.
 */
package com.tencent.videocut.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import com.tencent.videocut.download.DownloadInfo
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.download.DownloadableRes

@Entity(
    tableName = "material",
    primaryKeys = ["id", "categoryId", "subCategoryId", "thirdCategoryId"]
)
data class MaterialEntity(
    val id: String,
    val name: String,
    val packageUrl: String,
    val icon: String,
    val priority: Int,
    val categoryId: String,
    val subCategoryId: String,
    val thirdCategoryId: String,
    val desc: String,
    val reserve: Map<@JvmSuppressWildcards Int, String>,
    val extra: MaterialExtra,
    val version: Int = 0
) : Parcelable {
    /**
     * Not stored by Room and not written to the Parcel, so it is null after loading or
     * unparcelling.
     */
    @Ignore
    var downloadInfo: DownloadInfo<DownloadableRes>? = null

    /**
     * Builds a fresh NOT_STARTED info each time downloadInfo is null; the result is not stored
     * back.
     */
    val nonNullDownloadInfo: DownloadInfo<DownloadableRes>
        get() = downloadInfo ?: DownloadInfo(
            DownloadStatus.NOT_STARTED,
            DownloadableRes(
                ResType.TYPE_MATERIAL,
                packageUrl,
                version
            )
        )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(packageUrl)
        parcel.writeString(icon)
        parcel.writeInt(priority)
        parcel.writeString(categoryId)
        parcel.writeString(subCategoryId)
        parcel.writeString(thirdCategoryId)
        parcel.writeString(desc)
        // The size goes first so the reader knows how many key/value pairs follow.
        parcel.writeInt(reserve.size)
        reserve.forEach { (k, v) ->
            parcel.writeInt(k)
            parcel.writeString(v)
        }
        // MaterialExtra writes its own fields here; its reader must consume exactly what this
        // writes, or version below is read from the wrong position.
        extra.writeToParcel(parcel, flags)
        parcel.writeInt(version)
    }

    companion object CREATOR : Parcelable.Creator<MaterialEntity> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): MaterialEntity {
            // Reads must mirror the writeToParcel order exactly; a null string at any of these
            // fields throws through !!.
            val id = parcel.readString()!!
            val name = parcel.readString()!!
            val packageUrl = parcel.readString()!!
            val icon = parcel.readString()!!
            val priority = parcel.readInt()
            val categoryId = parcel.readString()!!
            val subCategoryId = parcel.readString()!!
            val thirdCategoryId = parcel.readString()!!
            val desc = parcel.readString()!!
            val reserveSize = parcel.readInt()
            val reserve = mutableMapOf<Int, String?>().apply {
                repeat(reserveSize) {
                    put(parcel.readInt(), parcel.readString())
                }
            }
            val extra = MaterialExtra.CREATOR.createFromParcel(parcel)
            val version = parcel.readInt()

            return MaterialEntity(
                id = id,
                name = name,
                packageUrl = packageUrl,
                icon = icon,
                priority = priority,
                categoryId = categoryId,
                subCategoryId = subCategoryId,
                thirdCategoryId = thirdCategoryId,
                desc = desc,
                reserve = reserve as Map<Int, String>,
                extra = extra,
                version = version
            )
        }

        /**
         * Required by Parcelable.Creator for unparcelling arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<MaterialEntity?> {
            return arrayOfNulls(size)
        }
    }

}

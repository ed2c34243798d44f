/*
 * Carries a material's id, name, version, type and package URLs keyed by integer package type, as
 * a parcelable value. packageType and availableUrl both choose the first of keys 0, 1, 2 that has
 * a URL, and isSameMaterial compares by id, version and that URL. writeToParcel and
 * CREATOR.createFromParcel must handle fields in the same order: id, name, map size, key/value
 * pairs, version, materialType.
 */
package com.tencent.videocut.entity.template

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import marker.annotation.model.ModelMarker

@Keep
@ModelMarker
data class BriefMetaMaterial(
    val id: String,
    val name: String,

    val packageUrls: Map<Int, String>,

    val version: Int,
    val materialType: String
) : Parcelable {

    /**
     * Keys are tried in order 0, 1, 2, so a map holding keys 2 and 1 yields 1; with none of them
     * present it still returns 0, so 0 does not prove key 0 exists.
     */
    val packageType: Int
        get() = when {
            packageUrls[0] != null -> 0
            packageUrls[1] != null -> 1
            packageUrls[2] != null -> 2
            else -> 0
        }

    /**
     * Null when keys 0, 1 and 2 are all absent.
     */
    val availableUrl: String?
        get() = packageUrls[0] ?: packageUrls[1] ?: packageUrls[2]

    /**
     * Name, materialType and other URLs are ignored; two materials lacking keys 0 to 2 match on id
     * and version alone, since null equals null.
     */
    fun isSameMaterial(other: BriefMetaMaterial?): Boolean {
        if (other == null) {
            return false
        }
        return id == other.id && version == other.version && availableUrl == other.availableUrl
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(name)
            // The count comes first so the reader knows how many key/value pairs follow.
            writeInt(packageUrls.size)
            for ((key, value) in packageUrls) {
                writeInt(key)
                writeString(value)
            }
            writeInt(version)
            writeString(materialType)
        }
    }

    companion object CREATOR : Parcelable.Creator<BriefMetaMaterial> {

        // Map values are taken as read from the parcel, without null filtering.
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): BriefMetaMaterial = with(parcel) {
            // Reads mirror writeToParcel's order exactly; any mismatch shifts every later field.
            val id = readString()!!
            val name = readString()!!
            val __packageUrlsSize = parcel.readInt()
            val _packageUrls = LinkedHashMap<Int, String?>(__packageUrlsSize)
            for (_i in 0 until __packageUrlsSize) {
                readInt().let {
                    val key = it
                    val value = readString()
                    _packageUrls[key] = value
                }
            }
            BriefMetaMaterial(
                id = id,
                name = name,
                packageUrls = _packageUrls as Map<Int, String>,
                version = readInt(),
                materialType = readString()!!
            )
        }

        override fun newArray(size: Int): Array<BriefMetaMaterial?> = arrayOfNulls(size)
    }
}

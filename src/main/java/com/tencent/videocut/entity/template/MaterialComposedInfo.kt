/*
 * Summarises a composed template as a parcelable: a duration, id and ability string lists, a
 * thumbnail resolution, slot details and a map from id to BriefMetaMaterial. writeToParcel writes
 * each nested SlotDetail and BriefMetaMaterial inline after a count, with no type marker.
 * createFromParcel reads them back in the same order, using parcelableCreator for slots and
 * BriefMetaMaterial.CREATOR for map values. A change to the field order on one side must be
 * matched on the other.
 */
package com.tencent.videocut.entity.template

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.parcelableCreator
import marker.annotation.model.ModelMarker

@Keep
@ModelMarker
data class MaterialComposedInfo(
    val videoDurationUs: Int,
    val includeMIDList: List<String>,
    val abilityList: List<String>,
    val thumbResolution: String,
    val slotInfoList: List<SlotDetail>,
    val includeMaterialInfo: Map<String, BriefMetaMaterial>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(videoDurationUs)
            writeStringList(includeMIDList)
            writeStringList(abilityList)
            writeString(thumbResolution)
            // Each slot writes itself straight into this parcel, so the reader must already know
            // the type and count.
            writeInt(slotInfoList.size)
            slotInfoList.forEach {
                it.writeToParcel(dest, flags)
            }
            writeInt(includeMaterialInfo.size)
            // Each entry is the key string followed by the material's own fields.
            for ((mid, metaMaterial) in includeMaterialInfo) {
                writeString(mid)
                metaMaterial.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<MaterialComposedInfo> {

        // Map keys are taken as read from the parcel, without null filtering.
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): MaterialComposedInfo = with(parcel) {
            val videoDurationUs = readInt()
            // The double-bang throws if the parcel held a null list here.
            val includeMIDList = createStringArrayList()!!
            val abilityList = createStringArrayList()!!
            val thumbResolution = readString()!!

            val slotInfoSize = readInt()
            val slotInfoList = ArrayList<SlotDetail>(slotInfoSize)
            repeat(slotInfoSize) {
                // The creator reads from the parcel's current position, so every slot must be
                // consumed before the map count is read.
                slotInfoList.add(parcelableCreator<SlotDetail>().createFromParcel(parcel))
            }

            val includeMaterialInfoSize = readInt()
            // LinkedHashMap keeps the written entry order; a repeated key keeps its first position
            // but takes the later material.
            val includeMaterialInfo = LinkedHashMap<String?, BriefMetaMaterial>(includeMaterialInfoSize)
            repeat(includeMaterialInfoSize) {
                includeMaterialInfo[readString()] = BriefMetaMaterial.CREATOR.createFromParcel(parcel)
            }

            MaterialComposedInfo(
                videoDurationUs,
                includeMIDList,
                abilityList,
                thumbResolution,
                slotInfoList,
                includeMaterialInfo as Map<String, BriefMetaMaterial>
            )
        }

        override fun newArray(size: Int): Array<MaterialComposedInfo?> = arrayOfNulls(size)
    }
}

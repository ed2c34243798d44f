/*
 * Turns a protocol composed-material record into MaterialComposedInfo, storing the video duration
 * as videoDurationUs; the included-material map keeps its keys while each value becomes a
 * BriefMetaMaterial.
 */
package com.tencent.videocut.resource.ext

import com.tencent.trpcprotocol.weishi.common.MetaFeed.stMaterialComposedInfo
import com.tencent.videocut.entity.template.MaterialComposedInfo

/**
 * Slot infos and included materials are converted one element at a time.
 */
fun stMaterialComposedInfo.toMaterialComposedInfo(): MaterialComposedInfo {
    return MaterialComposedInfo(
        videoDurationUs = videoDuration,
        includeMIDList = includeMIDListList,
        abilityList = abilityListList,
        thumbResolution = thumbResolution,
        slotInfoList = slotInfoListList.map { it.toSlotDetail() },
        includeMaterialInfo = includeMaterialInfoMap.mapValues { it.value.toBriefMetaMaterial() },
    )
}

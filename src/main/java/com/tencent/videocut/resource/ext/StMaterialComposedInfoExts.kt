package com.tencent.videocut.resource.ext

import com.tencent.trpcprotocol.weishi.common.MetaFeed.stMaterialComposedInfo
import com.tencent.videocut.entity.template.MaterialComposedInfo

/**
 * includeMIDList becomes validPeriods and abilityList becomes meidaInfo. Slot infos and included
 * materials are converted one element at a time.
 */
fun stMaterialComposedInfo.toMaterialComposedInfo(): MaterialComposedInfo {
    return MaterialComposedInfo(
        videoDuration = videoDuration,
        validPeriods = includeMIDListList,
        meidaInfo = abilityListList,
        thumbResolution = thumbResolution,
        slotInfos = slotInfoListList.map { it.toSlotDetail() },
        includeMaterialInfoMap = includeMaterialInfoMap.mapValues { it.value.toBriefMetaMaterial() },
    )
}

package com.tencent.videocut.resource.ext

import com.tencent.trpcprotocol.weishi.common.MetaFeed.stSlotDetail
import com.tencent.videocut.entity.template.SlotDetail

/**
 * 模板信息
 */
fun stSlotDetail.toSlotDetail(): SlotDetail =
    SlotDetail(
        slotID,
        slotType,
        isReplace,
        duration,
        resourceURL,
        desc,
        videoID
    )

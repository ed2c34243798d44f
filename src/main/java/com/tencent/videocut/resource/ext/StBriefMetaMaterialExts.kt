package com.tencent.videocut.resource.ext

import com.tencent.trpcprotocol.weishi.common.MetaFeed.stBriefMetaMaterial
import com.tencent.videocut.entity.template.BriefMetaMaterial

/**
 * Copies the protocol fields one to one, renaming id and name to materialID and materialName.
 */
fun stBriefMetaMaterial.toBriefMetaMaterial(): BriefMetaMaterial {
    return BriefMetaMaterial(
        materialID = id,
        materialName = name,
        packageUrls = packageUrlsMap,
        version = version,
        materialType = materialType
    )
}

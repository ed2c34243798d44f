/*
 * Turns a protocol brief material into the app's BriefMetaMaterial, passing the protocol's package
 * URL map through as it is.
 */
package com.tencent.videocut.resource.ext

import com.tencent.trpcprotocol.weishi.common.MetaFeed.stBriefMetaMaterial
import com.tencent.videocut.entity.template.BriefMetaMaterial

/**
 * Copies the protocol fields one to one.
 */
fun stBriefMetaMaterial.toBriefMetaMaterial(): BriefMetaMaterial {
    return BriefMetaMaterial(
        id = id,
        name = name,
        packageUrls = packageUrlsMap,
        version = version,
        materialType = materialType
    )
}

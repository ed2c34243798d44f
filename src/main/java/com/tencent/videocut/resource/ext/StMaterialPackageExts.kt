/*
 * Wraps a protocol material package into MaterialPackage, keeping its package URL and converting
 * its SDK info.
 */
package com.tencent.videocut.resource.ext

import com.tencent.trpcprotocol.weishi.common.MetaFeed.stMaterialPackage
import com.tencent.videocut.entity.template.MaterialPackage

fun stMaterialPackage.toMaterialPackage(): MaterialPackage {
    return MaterialPackage(
        packageUrl = this.packageUrl,
        sdkInfo = this.sdkInfo.toMetaMaterialSdkInfo()
    )
}

package com.tencent.videocut.resource.ext

import com.tencent.trpcprotocol.weishi.common.MetaFeed.stMetaMaterialSdkInfo
import com.tencent.videocut.entity.template.MetaMaterialSdkInfo

/**
 * SDK信息
 */
fun stMetaMaterialSdkInfo.toMetaMaterialSdkInfo(): MetaMaterialSdkInfo =
    MetaMaterialSdkInfo(
        isSdk,
        sdkMinVersion,
        sdkMaxVersion,
        sdkMinSptVersion,
        sdkAndroidGraysList,
        sdkMinVersionStr,
        sdkMaxVersionStr
    )

package com.tencent.videocut.resource.ext

import com.tencent.trpcprotocol.weishi.common.MetaFeed.stShareInfo
import com.tencent.videocut.entity.template.ShareInfo

/**
 * 分享信息
 */
fun stShareInfo.toShareInfo(): ShareInfo =
    ShareInfo(
        jumpUrl,
        bodyMapMap.mapValues { it.value.toShareBody() }.toMutableMap(),
        shareIconUrl,
        shareIconTitle,
        backgroundUrl,
        activityType,
        haibaoJumpUrl,
        haibaoBodyMapMap.mapValues { it.value.toShareBody() }.toMutableMap(),
        backgroundTitleColor,
        haibaoDesc,
        shareNum,
        feedCoverUpdtime
    )

/*
 * Builds a MaterialPageResult from a page response and an already converted material list.
 */
package com.tencent.videocut.resource.ext

import com.tencent.trpcprotocol.weishi.common.MaterialServer.MaterialServer
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.entity.MaterialPageResult

/**
 * isFinish must be exactly 1 to mark the last page.
 */
fun MaterialServer.stWSGetMaterialPageByCategroyRsp.toMaterialPageResult(materialList: List<MaterialEntity>): MaterialPageResult =
    MaterialPageResult(
        materialList,
        attachInfo,
        isFinish == 1
    )

/*
 * Builds a thumbnail asset from a resource's path, source duration and type, passed as enum
 * ordinal.
 */
package com.tencent.videocut.base.edit.extension

import com.tencent.videocut.model.ResourceModel
import com.tencent.videocut.thumbnail.ThumbAssetModel

fun ResourceModel.toThumbAssetModel(): ThumbAssetModel = ThumbAssetModel(
    path,
    type.ordinal,
    sourceDuration,
)

/*
 * Converts a LightAsset into a LightAssetModel. It maps the movie config to a MaterialConfig and
 * copies the font, background music and bounds tracker data into lists.
 */
package com.tencent.tavcut.extentions

import com.tencent.tavcut.model.LightAssetModel
import org.light.LightAsset

fun LightAsset.covertToLightAssetModel(): LightAssetModel {
    // Type 0 maps to video only, 1 to photo only, and any other value to multi media.
    val mediaType = when(this.movieConfig.type){
        0 -> LightAssetModel.MediaType.VIDEO_ONLY
        1 -> LightAssetModel.MediaType.PHOTO_ONLY
        else -> LightAssetModel.MediaType.MULTI_MEDIA
    }
    val materialConfig = LightAssetModel.MaterialConfig(
        mediaType,
        minClipAssetCount = this.movieConfig.minClipAssetCount,
        maxClipAssetCount = this.movieConfig.maxClipAssetCount,
        minVideoDuration = this.movieConfig.minVideoDuration,
        minImageDuration = this.movieConfig.minImageDuration,
        maxImageDuration = this.movieConfig.maxImageDuration,
        preferredCoverTime = this.movieConfig.preferredCoverTime,
    )
    return LightAssetModel(
        fontAssets = this.fontAssets?.map {
            LightAssetModel.FontAsset(
                fontFamily = it.fontFamily,
                fontStyle = it.fontStyle
            )
        } ?: emptyList(),
        bgmMusicIDs = bgmMusicIDs.toList(),
        materialConfig = materialConfig,
        boundsTrackerPlaceHolders = boundsTrackerPlaceHolders.toList(),
    )
}
